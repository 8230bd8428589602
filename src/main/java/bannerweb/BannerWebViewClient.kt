package bannerweb

import android.webkit.WebView
import android.webkit.WebViewClient
import net.zalralia.elmedex.view.main.banners.BannerWebViewActivity

/** Web client of the banner page: app links open in the app, other pages load in place. */
class BannerWebViewClient(private val activity: BannerWebViewActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        activity.service.openInApp(activity, url, activity.deepLinkMatcher)
}
