/*
 * Opens the grocery web screen at a URL that points at the BackendStandIn server, and drives the
 * JavaScript bridge the activity registers under the name android. setUp writes the
 * GROCERY_WEB_URL remote config value before any activity is built, because the first test expects
 * the web view's last loaded URL to equal it exactly. Bridge calls answer later by evaluating a
 * named callback in the page. Each call is therefore followed by a waitFor on how the last
 * evaluated script starts, and because only the last script is kept, the calls are made one at a
 * time.
 */
package com.elmedex.fmc.groceries.presenter

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.MartRoutes
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.sent
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class GroceriesWebViewActivityTest {

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        BackendStandIn.start()
        RemoteConfigTools(context).setValue(RemoteConfigTools.RemoteConfigKey.GROCERY_WEB_URL, BackendStandIn.url() + "groceries/web")
    }

    @Test
    fun martOpensTheGrocerySiteAndItsBridgeGetsATokenAndTheDeliveryPoint() {
        // The delivery address is saved before the activity starts, so getCurrentLocation has a
        // point to report later; only its address text is checked.
        FoodDeliveryInfoRepositoryImpl(context).saveDeliveryAddress("1 Silom Rd", 13.729, 100.534, "pl-1", "BKK")
        val activity = Robolectric.buildActivity(GroceriesWebViewActivity::class.java,
            GroceriesWebViewActivity.createIntent(context)).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview_groceries)
        assertEquals(BackendStandIn.url() + "groceries/web", shadowOf(webView).lastLoadedUrl)
        assertEquals("Mart", activity.findViewById<ElmedexToolbar>(R.id.toolbar_groceries).title.toString())

        val bridge = shadowOf(webView).getJavascriptInterface("android") as GroceriesJsInterface
        // The account id arrives as text. "42" parses to the number that the token request must
        // carry as accountId.
        bridge.getAccessToken("42", "onToken", "onTokenError")
        waitFor { shadowOf(webView).lastEvaluatedJavascript?.startsWith("onToken(") == true }
        val request = sent("POST", "/groceries/v1/token").json()!!.asJsonObject
        assertEquals(42L, request.get("accountId").asLong)
        // The token MartRoutes issued for account 42 must appear in the callback's JSON under
        // accessToken.
        val token = MartRoutes.tokens.entries.last { it.value == 42L }.key
        assertTrue(shadowOf(webView).lastEvaluatedJavascript, shadowOf(webView).lastEvaluatedJavascript.contains("\"accessToken\":\"$token\""))

        // An id that does not parse as a number gets the error callback. The exact match below
        // shows the payload holds only the fixed message.
        bridge.getAccessToken("not-a-number", "onToken", "onTokenError")
        waitFor { shadowOf(webView).lastEvaluatedJavascript?.startsWith("onTokenError(") == true }
        assertEquals("onTokenError({\"message\":\"Invalid client id\"})", shadowOf(webView).lastEvaluatedJavascript)

        bridge.getCurrentLocation("onLocation", "onLocationError")
        waitFor { shadowOf(webView).lastEvaluatedJavascript?.startsWith("onLocation(") == true }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"address\":\"1 Silom Rd\""))
    }

    @Test
    fun backOnASubPageAsksThePageToCloseAndOnTheHomeLeavesTheScreen() {
        val activity = Robolectric.buildActivity(GroceriesWebViewActivity::class.java,
            GroceriesWebViewActivity.createIntent(context)).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview_groceries)
        val bridge = shadowOf(webView).getJavascriptInterface("android") as GroceriesJsInterface
        // pageLoaded takes a title and whether the page is the home page. The main looper is idled
        // before the toolbar is read.
        bridge.pageLoaded("Fruit", false)
        ShadowLooper.idleMainLooper()
        assertEquals("Fruit", activity.findViewById<ElmedexToolbar>(R.id.toolbar_groceries).title.toString())
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals("window.onAppClose && window.onAppClose()", shadowOf(webView).lastEvaluatedJavascript)
        assertTrue(!activity.isFinishing)

        // Once the page reports that it is the home page, the same back press finishes the
        // activity.
        bridge.pageLoaded("Mart", true)
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
