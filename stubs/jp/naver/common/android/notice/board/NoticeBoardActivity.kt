// Stand-in for the LINE notice SDK's NoticeBoardActivity (not served): a screen that shows the
// subclass's header above a web view of the notice board page the intent names (extra
// "extra_notice_key"), loaded from the app's backend (system property lineman.api.baseUrl).
package jp.naver.common.android.notice.board

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

open class NoticeBoardActivity : Activity() {

    /** The web view client the board's page loads through. */
    open class a_2 : WebViewClient()

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        a(container)
        webView = WebView(this).apply { webViewClient = b() }
        container.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(container)
        val key = intent.getStringExtra("extra_notice_key") ?: "notice"
        webView.loadUrl(System.getProperty("lineman.api.baseUrl", "http://127.0.0.1/") + "web/notice/" + key)
    }

    /** Adds the screen's header above the board. */
    open fun a(parentLayout: LinearLayout) {}

    open fun b(): a_2 = a_2()
}
