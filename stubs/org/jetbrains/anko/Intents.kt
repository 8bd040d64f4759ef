// Replacement for the Anko library, which no registry here serves: the one call the app makes.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

/**
 * Starts activity T with the pairs as extras.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Serializable>) {
    // Only Serializable values are accepted, where Anko takes any value.
    val intent = Intent(this, T::class.java)
    params.forEach { intent.putExtra(it.first, it.second) }
    startActivity(intent)
}
