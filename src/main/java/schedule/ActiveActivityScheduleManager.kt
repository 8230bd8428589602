package schedule

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Runs work that needs a screen on the screen the user is looking at: at once when one is
 * resumed, else when the next one resumes (a link's command may finish before its screen opens).
 */
class ActiveActivityScheduleManager(application: Application) : Application.ActivityLifecycleCallbacks {

    private var active: FragmentActivity? = null
    private val pending = mutableListOf<(FragmentActivity) -> Unit>()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun schedule(block: (FragmentActivity) -> Unit) {
        active?.let(block) ?: pending.add(block)
    }

    fun execute(block: (FragmentActivity) -> Unit) = schedule(block)

    fun runOnActiveActivity(block: (FragmentActivity) -> Unit) = schedule(block)

    override fun onActivityResumed(activity: Activity) {
        if (activity !is FragmentActivity) return
        active = activity
        val work = pending.toList()
        pending.clear()
        work.forEach { it(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        if (active === activity) active = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
