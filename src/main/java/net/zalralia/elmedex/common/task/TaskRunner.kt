package net.zalralia.elmedex.common.task

import android.app.Activity
import java.util.concurrent.Executors

/** Runs a task's work off the main thread and reports its end on the activity's main thread. */
object TaskRunner {
    interface Callback<T> {
        fun createTask(): T
        fun doInBackground(t: T)
        fun onComplete(t: T)
        /** [hasNext] is 0: nothing runs after a failed task. */
        fun onError(t: T, hasNext: Int)
    }

    private val executor = Executors.newCachedThreadPool()

    /** Nothing is reported once the activity is finishing. */
    fun <T> run(activity: Activity, callback: Callback<T>) {
        val task = callback.createTask()
        executor.execute {
            val result = runCatching { callback.doInBackground(task) }
            activity.runOnUiThread {
                if (activity.isFinishing) return@runOnUiThread
                if (result.isSuccess) callback.onComplete(task) else callback.onError(task, 0)
            }
        }
    }
}
