/*
 * Writes debug messages to Logcat under the tag "App"; DebugLogger is this same object.
 */
package app.logging

import android.util.Log

object Logger {
    fun log(message: String) {
        Log.d("App", message)
    }
}

typealias DebugLogger = Logger
