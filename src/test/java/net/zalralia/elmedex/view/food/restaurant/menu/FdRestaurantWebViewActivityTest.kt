/*
 * Starts the restaurant web-page activity with "title" and "url" extras. It checks that the
 * toolbar shows the title and that the WebView loads exactly that url, with JavaScript on and a
 * user agent ending in " ElmeDex/1.0".
 */
package net.zalralia.elmedex.view.food.restaurant.menu

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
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

/** The restaurant web page opens its url under the given title, with the app marker in the user agent. */
@RunWith(RobolectricTestRunner::class)
class FdRestaurantWebViewActivityTest {

    @Before
    fun setUp() {
        // Runs before each test, so BackendStandIn.url() below gives the base that the page url is
        // built on.
        BackendStandIn.start()
    }

    @Test
    fun showsTitleAndLoadsUrl() {
        val url = BackendStandIn.url() + "lm-restaurant/restaurant/r1"
        val intent = Intent(ApplicationProvider.getApplicationContext(), FdRestaurantWebViewActivity::class.java)
            .putExtra("title", "Basil Kitchen").putExtra("url", url)
        val activity = Robolectric.buildActivity(FdRestaurantWebViewActivity::class.java, intent).setup().get()

        assertEquals("Basil Kitchen", activity.findViewById<TextView>(R.id.toolbar_title_textView).text.toString())
        val webView = activity.findViewById<WebView>(R.id.restaurantWebView_webView)
        // Robolectric's WebView shadow records the url passed to loadUrl instead of fetching it,
        // so this compares strings only.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.userAgentString.endsWith(" ElmeDex/1.0"))
        assertTrue(webView.settings.javaScriptEnabled)
    }
}
