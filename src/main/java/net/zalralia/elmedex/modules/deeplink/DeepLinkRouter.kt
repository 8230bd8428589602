package net.zalralia.elmedex.modules.deeplink

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elmedex.linemanshared.data.deeplink.DeepLinkCommand
import org.koin.java.KoinJavaComponent

/**
 * Routes a link to the first deep-link command (every DeepLinkCommand that Koin provides) that
 * matches it.
 */
class DeepLinkRouter private constructor() {

    private fun commandFor(uri: Uri?): DeepLinkCommand? =
        uri?.let { KoinJavaComponent.getKoin().getAll<DeepLinkCommand>().firstOrNull { it.matches(uri) } }

    fun canHandle(uri: Uri?): Boolean = commandFor(uri) != null

    /** Runs the matching command; the activity's task already holds the app's screens unless it is the root. */
    fun handle(activity: FragmentActivity, uri: Uri?) {
        val command = commandFor(uri) ?: return
        command.execute(uri.toString(), activity, !activity.isTaskRoot, uri!!)
    }

    /** Opens a link given as text (a section's or banner's deep link). */
    fun openDeepLink(activity: FragmentActivity, deepLink: String) = handle(activity, Uri.parse(deepLink))

    /** A link that a command opens waits, as a pending link, until the app permission is granted. */
    fun requiresPending(uri: Uri): Boolean = canHandle(uri)

    companion object {
        private val INSTANCE = DeepLinkRouter()

        @JvmStatic
        fun getInstance(): DeepLinkRouter = INSTANCE
    }
}
