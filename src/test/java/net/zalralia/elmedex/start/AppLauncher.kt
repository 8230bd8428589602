package net.zalralia.elmedex.start

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import net.zalralia.elmedex.view.main.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor
import java.io.File

/**
 * Starts the app in its host the way a device does: the launcher activity (or, as a tapped link, a VIEW
 * intent at the activity whose intent filter takes it), then every activity each screen starts, until one stays.
 */
object AppLauncher {

    /** What a start did: the intents of the screens opened in turn, the screen it landed on, and why
     *  the next screen, if any, could not open. */
    class Launch(val intents: List<Intent>, val screen: Activity, val failure: Throwable?)

    /** [user]: start signed in as that account of the backend stand-in (see [signIn]). */
    fun launch(link: Uri? = null, user: String? = null): Launch {
        BackendStandIn.start()
        testsupport.ButterKnifeClicks.enable() // a fresh start takes the first tap
        user?.let(::signIn)
        reportTask()
        val first = if (link == null) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.linecorp.linemanth", SplashActivity::class.java.name)
        } else {
            // A tapped link opens the activity whose intent filter (the manifest's) takes it.
            Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).apply {
                component = resolveActivity(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
                    ?: throw AssertionError("no activity of the app takes $link")
            }
        }
        val intents = mutableListOf(first)
        var activity: Activity = start(first)
        repeat(10) {
            // The splash hands on once the remote config has answered; the main screen may route a link off the main thread.
            if (activity is SplashActivity || activity.intent.getParcelableExtra<Uri>("extra_deep_link") != null)
                waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity ?: return Launch(intents, activity, null)
            intents += next
            activity = try {
                start(next)
            } catch (e: Exception) {
                return Launch(intents, activity, e)
            }
        }
        return Launch(intents, activity, null)
    }

    /**
     * Signs [userId] in before the start, as a sign-in from the More tab would: asks the backend stand-in to
     * sign [userId] in and stores what a sign-in stores, the credential and the user's profile.
     */
    fun signIn(userId: String) {
        fun call(method: String, path: String, body: String?): String {
            val connection = java.net.URL(BackendStandIn.url() + path).openConnection() as java.net.HttpURLConnection
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            return connection.inputStream.bufferedReader().readText()
        }
        val gson = com.google.gson.Gson()
        val credential = gson.fromJson(call("POST", "account/v1/users/login", """{"userId":"$userId"}"""),
            com.linecorp.linemanth.android.base.data.model.auth.LineManCredential::class.java)
        com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao(
            org.robolectric.RuntimeEnvironment.getApplication()).save(credential)
        val profile = com.google.gson.JsonParser.parseString(call("GET", "account/v1/user/$userId", null)).asJsonObject
        com.elmedex.linemanshared.data.model.realms.RealmHelper.save(com.elmedex.linemanshared.data.model.api.user.UserProfile().apply {
            this.userId = profile["userId"].asString
            displayName = profile["displayName"]?.asString
            referenceId = profile["referenceId"]?.asString
        })
    }

    /** As a device does, the host reports the app's own task, its top activity the screen resumed last. */
    private fun reportTask() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val task = ActivityManager.RunningTaskInfo()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(task))
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { task.topActivity = activity.componentName }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Lets the screen finish what it asked the backend for: runs the main looper until its texts stop changing (at most ~5 s). */
    fun settle(activity: Activity) {
        var last = emptyList<String>()
        var stable = 0
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = visibleTexts(activity)
            if (now == last) {
                if (++stable >= 5) return
            } else {
                stable = 0
                last = now
            }
            Thread.sleep(50)
        }
    }

    /** The texts a user sees on the screen, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
