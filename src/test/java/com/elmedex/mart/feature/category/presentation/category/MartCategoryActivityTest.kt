/*
 * Follows MartCategoryActivity from three entry points: a direct intent with a tag, a lineman link
 * launched through AppLauncher, and a link on the grocery web page reached from Home's Mart tile
 * through SchemeActivity. Each test waits with waitForRunningClock until the tiles are bound. It
 * then checks the tile names and the tag query of GET /mart/v1/categories. Taps are followed by
 * reading the next started intent, which leads either to another category screen or to the
 * restaurant detail.
 */
package com.elmedex.mart.feature.category.presentation.category

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.fmc.groceries.presenter.GroceriesWebViewActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.view.main.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.await
import testsupport.clickText
import testsupport.sent
import testsupport.waitForRunningClock
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class MartCategoryActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun theCategoriesOfTheTagShowAndATileOpensItsLink() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(MartCategoryActivity::class.java,
            MartCategoryActivity.createIntent(context, "fresh")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_mart_category)
        fun names() = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        // Waits for three adapter items and three attached children with non-empty text, because
        // children can be attached before they are bound. names() reads only attached children.
        waitForRunningClock { list.adapter?.itemCount == 3 && list.childCount == 3 && names().none { it.isEmpty() } }
        assertEquals(listOf("Fruit", "Vegetables", "Ready meals"), names())
        assertEquals("fresh", sent("GET", "/mart/v1/categories").query["tag"])
        assertEquals("Categories", activity.findViewById<com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar>(R.id.toolbar).title.toString())

        // The third tile, Ready meals, is expected to open the restaurant detail rather than
        // another category list.
        list.getChildAt(2).performClick()
        var opened: android.content.Intent? = null
        // Polls until the activity has started something and keeps that intent in opened.
        // nextStartedActivity removes the intent it returns, so each started intent is read once.
        waitForRunningClock { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(NavigationBuilder.RESTAURANT_DETAIL, opened?.component?.className)
    }

    /** A mart category link, tapped outside the app, opens the categories of its tag; Fruit and Vegetables each open their own, Fruit's kinds of fruit. */
    @Test
    fun aCategoryLinkOpensItsCategoriesAndFruitAndVegetablesOpenTheirOwn() {
        // Launches the app with the link as data. screen is the activity the launch ended on,
        // expected here to be the category screen.
        val start = net.zalralia.elmedex.start.AppLauncher.launch(android.net.Uri.parse("lineman://app/mart/store/category/fresh"))
        val activity = start.screen as MartCategoryActivity
        val list = activity.findViewById<RecyclerView>(R.id.rv_mart_category)
        waitForRunningClock { list.childCount == 3 && (list.getChildAt(0) as TextView).text.isNotEmpty() }
        assertEquals("Fruit", (list.getChildAt(0) as TextView).text.toString())
        assertEquals("fresh", sent("GET", "/mart/v1/categories").query["tag"])

        // Each tile tap must start the category screen again; the intent it returns carries the
        // tile's own tag in EXTRA_TAG.
        fun tap(tile: Int): android.content.Intent {
            list.getChildAt(tile).performClick()
            var opened: android.content.Intent? = null
            waitForRunningClock { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
            assertEquals(NavigationBuilder.MART_CATEGORY, opened?.component?.className)
            return opened!!
        }
        assertEquals("vegetables", tap(1).getStringExtra("EXTRA_TAG"))
        // The Fruit tile's intent is used as it is to build a second category screen, which is
        // expected to show two tiles.
        val fruit = Robolectric.buildActivity(MartCategoryActivity::class.java, tap(0)).setup().get()
        val kinds = fruit.findViewById<RecyclerView>(R.id.rv_mart_category)
        waitForRunningClock { kinds.childCount == 2 && (kinds.getChildAt(0) as TextView).text.isNotEmpty() }
        assertEquals(listOf("Tropical fruit", "Citrus"), (0 until kinds.childCount).map { (kinds.getChildAt(it) as TextView).text.toString() })
        // Both a fresh and a fruit request have been made by now, so sent must return the most
        // recent one here.
        assertEquals("fruit", sent("GET", "/mart/v1/categories").query["tag"])
    }

    /** Home's Mart tile opens the grocery page; the user taps a category link the page lists, and the app opens those categories. */
    @Test
    fun fromHomesMartTileACategoryLinkOnTheGroceryPageOpensItsCategories() {
        val home = net.zalralia.elmedex.start.AppLauncher.launch().screen
        waitForText(home, "Mart")
        clickText(home.window.decorView, "Mart")
        // The intent started by the Mart tile is awaited and used to build the grocery web page
        // activity.
        val mart = Robolectric.buildActivity(GroceriesWebViewActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup().get()
        val web = mart.findViewById<WebView>(R.id.webview_groceries)
        // the page as the stand-in serves it to the web view; its first link is a tap on the page
        val link = Regex("href=\"(lineman:[^\"]+)\"").find(java.net.URL(shadowOf(web).lastLoadedUrl).readText())!!.groupValues[1]
        // Calls the web view client's override directly with a main-frame GET request that has a
        // gesture, as a tap on the link would produce.
        web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        // the link opens in the app's task, over the grocery page
        val view = shadowOf(mart).nextStartedActivity
        // The started intent is resolved through the package manager, so it must be an implicit
        // intent that SchemeActivity handles.
        assertEquals(SchemeActivity::class.java.name, view.resolveActivity(mart.packageManager).className)
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, view)
        // Marked as not the task root before setup, as for a link opened over the grocery page in
        // the same task.
        shadowOf(scheme.get()).setIsTaskRoot(false)
        scheme.setup()
        // The intent SchemeActivity starts builds the category screen, which must request the
        // fresh tag taken from the link.
        val categories = Robolectric.buildActivity(MartCategoryActivity::class.java, await { shadowOf(scheme.get()).nextStartedActivity }).setup().get()
        val list = categories.findViewById<RecyclerView>(R.id.rv_mart_category)
        waitForRunningClock { list.childCount == 3 && (list.getChildAt(2) as TextView).text.isNotEmpty() }
        assertEquals(listOf("Fruit", "Vegetables", "Ready meals"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        assertEquals("fresh", sent("GET", "/mart/v1/categories").query["tag"])
    }
}
