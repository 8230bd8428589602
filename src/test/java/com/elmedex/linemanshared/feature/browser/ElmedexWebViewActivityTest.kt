/*
 * Drives the in-app browser activity under Robolectric and checks how it reacts to page events.
 * Each test builds the activity through open. It then calls the WebView's shadowed WebViewClient,
 * WebChromeClient or registered JavaScript interface directly, as the page would. Finally it
 * asserts on the loaded URL, user agent, toolbar title, finishing state, result code or started
 * activity. BackendStandIn.start() runs before every test, and relative paths such as web/help are
 * expected to resolve against BackendStandIn.url(). Work posted to the main looper runs only when
 * a test idles it, so every step that expects a reaction idles first.
 */
package com.elmedex.linemanshared.feature.browser

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.feature.browser.presentation.ElmedexWebViewActivity
import com.elmedex.linemanshared.feature.browser.presentation.JsBridge
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ElmedexWebViewActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Passes a fixed set of boolean flags and the optional bundle to newIntent. It then runs
     * setup() (create, start, resume), so the first URL is already loaded when the caller asserts.
     */
    private fun open(url: String, title: String?, bundle: Bundle? = null): ElmedexWebViewActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = ElmedexWebViewActivity.newIntent(context, url, title, true, true, false, true, true, bundle)
        return Robolectric.buildActivity(ElmedexWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun backendPageOpensInsideTheAppAndAnAppLinkOnItOpensItsScreen() {
        val browser = open("web/help", null)
        val webView = browser.findViewById<WebView>(R.id.webViewElmedex)

        // The relative path comes back with android version, app version and platform query
        // parameters appended in this order. The comparison is exact, so any change in order or
        // spelling fails it.
        assertEquals(BackendStandIn.url() + "web/help?androidVersion=10.0.1&appVersion=10.0.1&platform=android", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.userAgentString.endsWith(" ElmeDex/10.0.1"))
        // Simulates the page reporting its title. Because open was given a null title, the toolbar
        // shows the page's title.
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Help centre")
        assertEquals("Help centre", browser.findViewById<TextView>(R.id.textview_toolbar_title).text.toString())

        // A true return means the WebView does not load the app link itself. The activity finishes
        // and starts the screen the link maps to.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "lineman://app/food/restaurant/detail/r5"))
        assertTrue(browser.isFinishing)
        var opened: android.content.Intent? = null
        // The screen is started asynchronously, so this polls up to 100 rounds of 50 ms looper
        // time plus 10 ms real sleep each. return@repeat only ends the current round, and the
        // elvis operator keeps the first intent found.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            opened = opened ?: shadowOf(browser).nextStartedActivity
            if (opened != null) return@repeat
            Thread.sleep(10)
        }
        assertEquals(NavigationBuilder.RESTAURANT_DETAIL, opened?.component?.className)
    }

    @Test
    fun callbackLinkClosesThePageWithItsResultAndThePageCanCloseItself() {
        // The bundle given to open comes back as extras on the result intent, so orderId F1 is
        // expected after a successful callback.
        val paid = open("https://pay.example/checkout", "Pay", Bundle().apply { putString("orderId", "F1") })
        val webView = paid.findViewById<WebView>(R.id.webViewElmedex)
        assertEquals("Pay", paid.findViewById<TextView>(R.id.textview_toolbar_title).text.toString())
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "lineman://app/callback?success=true")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(paid).resultCode)
        assertEquals("F1", shadowOf(paid).resultIntent.getStringExtra("orderId"))

        val failed = open("https://pay.example/checkout", "Pay")
        val failedView = failed.findViewById<WebView>(R.id.webViewElmedex)
        shadowOf(failedView).webViewClient.shouldOverrideUrlLoading(failedView, "lineman://app/callback?success=false")
        shadowOf(Looper.getMainLooper()).idle()
        // A callback with success=false sets result code 3, not RESULT_CANCELED.
        assertEquals(3, shadowOf(failed).resultCode)

        // The page closes itself by posting a JSON message whose action is closeWebView through
        // the interface registered under the name android.
        val page = open("web/help", null)
        (shadowOf(page.findViewById<WebView>(R.id.webViewElmedex)).getJavascriptInterface("android") as JsBridge)
            .postMessage("{\"action\":\"closeWebView\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aMalformedIntentLinkOnThePageLeavesThePageOpen() {
        val page = open("web/help", null)
        val webView = page.findViewById<WebView>(R.id.webViewElmedex)
        // The malformed intent link is still reported as handled (true), yet after idling the page
        // must not be finishing.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "intent://scan/#Intent;bogus;end"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!page.isFinishing)
    }
}
