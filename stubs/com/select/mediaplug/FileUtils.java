// Replacement for the mediaplug library, which no registry here serves: the calls the app makes.
package com.select.mediaplug;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class FileUtils {

    /**
     * The time to the second and a random number, so that names made one after another differ.
     */
    public static String getRandomFileName() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + new Random().nextInt(1000);
    }
}
