package net.zalralia.elmedex.util

import android.util.Log

/** The app's logger: writes to the Android log. */
object AppLogger {

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
