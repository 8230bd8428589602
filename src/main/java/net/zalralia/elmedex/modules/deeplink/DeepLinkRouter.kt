package net.zalralia.elmedex.modules.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elmedex.linemanshared.data.deeplink.DeepLinkCommand
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import net.zalralia.elmedex.v2.feature.main.MainActivity
import net.zalralia.elmedex.view.main.SchemeActivity
import org.koin.java.KoinJavaComponent

/**
 * Routes a link to the deep-link commands (every DeepLinkCommand that Koin provides) that match
 * it: every matching action command ("Auto..." tags, which save or fetch something the link
 * carries) and then the first matching command that opens a screen.
 */
class DeepLinkRouter private constructor() {

    /** What a link inside the app's content is: a link the app opens itself, or a web page. */
    enum class LinkType { DEEPLINK, URL }

    /** Lets the screen that hands a link on be closed once the link has been opened. */
    fun interface DismissCallback {
        fun onDismiss()
    }

    private fun commandsFor(uri: Uri?): List<DeepLinkCommand> =
        uri?.let { KoinJavaComponent.getKoin().getAll<DeepLinkCommand>().filter { it.matches(uri) } }.orEmpty()

    fun canHandle(uri: Uri?): Boolean = commandsFor(uri).isNotEmpty()

    /**
     * Runs the matching commands. The app's screens are already below unless the activity is the
     * root of its task and not the main screen.
     */
    fun handle(activity: FragmentActivity, uri: Uri?) {
        val (actions, screens) = commandsFor(uri).partition { it.tag().startsWith(ACTION_TAG_PREFIX) }
        val noStack = activity.isTaskRoot && activity !is MainActivity
        (actions + screens.take(1)).forEach { it.execute(uri.toString(), activity, noStack, uri!!) }
    }

    /** Opens a link given as text (a section's or banner's deep link). */
    fun openDeepLink(activity: FragmentActivity, deepLink: String) = handle(activity, Uri.parse(deepLink))

    /** A link that a command opens waits, as a pending link, until the app permission is granted. */
    fun requiresPending(uri: Uri): Boolean = canHandle(uri)

    /** The route code of a link: [ROUTE_SELLER_BONUS], [ROUTE_COMMAND] when a command opens it, else [ROUTE_NONE]. */
    fun route(uri: Uri): Int = when {
        matcher().getUriType(uri) == DeepLinkMatcher.UriType.PARCEL_SELLER_BONUS -> ROUTE_SELLER_BONUS
        canHandle(uri) -> ROUTE_COMMAND
        else -> ROUTE_NONE
    }

    /** Opens a link tapped inside the app the way a tapped link opens: through SchemeActivity. */
    fun route(context: Context?, uri: Uri?, isExternal: Boolean) {
        if (context == null || uri == null) return
        val link = if (uri.isHierarchical && uri.getQueryParameter(QUERY_EXTERNAL_LINK) == null) {
            uri.buildUpon().appendQueryParameter(QUERY_EXTERNAL_LINK, isExternal.toString()).build()
        } else uri
        context.startActivity(Intent(Intent.ACTION_VIEW, link, context, SchemeActivity::class.java))
    }

    fun open(context: Context?, uri: Uri?, isExternal: Boolean) = route(context, uri, isExternal)

    /** A web address that is no app link (nor a short link the backend resolves) is a plain URL. */
    fun resolve(url: String?): LinkType {
        val uri = url?.let { Uri.parse(it) } ?: return LinkType.URL
        val isWeb = uri.scheme == "http" || uri.scheme == "https"
        return if (isWeb && matcher().getUriType(uri) == DeepLinkMatcher.UriType.UNKNOWN) LinkType.URL else LinkType.DEEPLINK
    }

    private fun matcher(): DeepLinkMatcher = KoinJavaComponent.get(DeepLinkMatcher::class.java)

    companion object {
        private val INSTANCE = DeepLinkRouter()

        const val ROUTE_NONE = 0
        const val ROUTE_COMMAND = 200
        const val ROUTE_SELLER_BONUS = 406
        private const val ACTION_TAG_PREFIX = "Auto"
        private const val QUERY_EXTERNAL_LINK = "external_link"

        @JvmStatic
        fun getInstance(): DeepLinkRouter = INSTANCE
    }
}
