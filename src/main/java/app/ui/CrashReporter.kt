/*
 * Both methods log the throwable at error level under one tag, differing only in the message.
 */
package app.ui

import android.util.Log

object CrashReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Log.e("CrashReporter", "report", e)
    }

    @JvmStatic
    fun logException(e: Throwable) {
        Log.e("CrashReporter", "exception", e)
    }
}
