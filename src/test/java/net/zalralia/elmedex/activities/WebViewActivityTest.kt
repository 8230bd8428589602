/*
 * Checks that WebViewActivity.start passes a title and a URL so that the started activity shows
 * the title in its toolbar, loads the URL in its WebView, and uses a user agent that contains the
 * app's package name between slashes.
 */
package net.zalralia.elmedex.activities

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import backend.BackendStandIn
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun startShowsTheTitleAndLoadsThePageWithTheAppsUserAgent() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = BackendStandIn.url() + "help"
        WebViewActivity.start(host, "Customer service", url)
        // start only records the intent on the host's shadow; the activity is built from that
        // intent on the next line.
        val intent = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        assertEquals("Customer service", activity.findViewById<TextView>(R.id.toolbar_title_textView).text.toString())
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The user agent string is also the failure message, so a mismatch prints the whole agent;
        // the check passes only if "/<packageName>/" appears somewhere in it.
        assertTrue(webView.settings.userAgentString, webView.settings.userAgentString.contains("/" + host.packageName + "/"))
    }
}
