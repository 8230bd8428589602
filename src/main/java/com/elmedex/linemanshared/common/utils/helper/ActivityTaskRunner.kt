package com.elmedex.linemanshared.common.utils.helper

import android.app.Activity

/** Runs a task for a screen on its main thread, while the screen is still open. */
class ActivityTaskRunner {
    companion object {
        fun run(activity: Activity, task: Runnable) {
            activity.runOnUiThread {
                if (!activity.isFinishing && !activity.isDestroyed) task.run()
            }
        }
    }
}
