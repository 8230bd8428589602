package scribeclient

import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/** Shares cookies with the app's web views: what the collector sets is kept in the WebView cookie store. */
class WebViewCookieJar : CookieJar {
    lateinit var cookieManager: CookieManager
    var syncManager: CookieSyncManager? = null

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { cookieManager.setCookie(url.toString(), it.toString()) }
        syncManager?.sync()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        cookieManager.getCookie(url.toString()).orEmpty().split(';').mapNotNull { Cookie.parse(url, it.trim()) }
}
