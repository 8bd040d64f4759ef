// Replacement for the mediaplug library, which no registry here serves: a type the app names.
package com.select.mediaplug;

public class PickerMediaParameter {
}
