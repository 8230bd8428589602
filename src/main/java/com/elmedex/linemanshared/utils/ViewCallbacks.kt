package com.elmedex.linemanshared.utils

/** What a screen is told about the app's task: it came back to the foreground or went to the background. */
object ViewCallbacks {
    interface ViewCallback {
        fun onTaskInForeground()
        fun onTaskInBackground()
    }
}
