package services

import android.app.Activity
import android.net.Uri
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter

/** Opens in the app the app links a banner's web page leads to. */
class BannerWebViewService {

    /** True when [url] is an app link (it is then opened in the app); false for a plain web page. */
    fun openInApp(activity: Activity, url: String, matcher: DeepLinkMatcher): Boolean {
        val uri = Uri.parse(url)
        if (matcher.getUriType(uri) == DeepLinkMatcher.UriType.UNKNOWN) return false
        DeepLinkRouter.getInstance().route(activity, uri, false)
        return true
    }
}
