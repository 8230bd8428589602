/*
 * Checks the restaurant info page inside RestaurantDetailActivity. It is reached either by tapping
 * the header on r1's page or through NavigationBuilder.buildRestaurantDetailInfoActivity with
 * displayTag "DETAIL_INFO" for r2. The tests count requests to "/mobile/food/restaurants/<id>"
 * before and after an action to show that the action fetched the restaurant again. They also count
 * how often "Noodle Corner" appears to check that a reload does not repeat the page's sections.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.info

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.clickText
import testsupport.requests
import testsupport.texts
import testsupport.waitFor

/** Tapping the restaurant page's header opens its info page with the backend stand-in's restaurant. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RestaurantDetailInfoFragmentTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun headerTapShowsRestaurantInfo() {
        val intent = Intent().setClassName(app, NavigationBuilder.RESTAURANT_DETAIL).putExtra("restaurant_id", "r1")
        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        val root = detail.window.decorView
        waitFor { texts(root).any { it.startsWith("Pad Kra Pao") } }
        // The request count before the tap is the baseline that the final assertion compares
        // against.
        val before = requests().count { it.path == "/mobile/food/restaurants/r1" }

        root.findViewById<View>(R.id.headerContainer).performClick()
        // "Open now" appears only once the info page has loaded, so the test waits for it.
        waitFor { texts(root).contains("Open now") }

        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Basil Kitchen", "Open now")))
        // The rating row's text starts with "Rating ", followed by the value.
        assertTrue(shown.toString(), shown.any { it.startsWith("Rating ") })
        // A higher count shows that the header tap fetched r1 again.
        assertTrue(requests().count { it.path == "/mobile/food/restaurants/r1" } > before)
    }

    @Test
    fun aRestaurantInfoLinkOpensTheInfoPage() {
        val data = FoodRestaurantDetailDeepLinkData(restaurantId = "r2", displayTag = "DETAIL_INFO")
        // The displayTag "DETAIL_INFO" makes the built intent open directly on the info page
        // instead of the menu.
        val intent = KoinJavaComponent.get<NavigationBuilder>(NavigationBuilder::class.java).buildRestaurantDetailInfoActivity(data, null)
        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        waitFor { texts(detail.window.decorView).any { it.startsWith("Rating ") } }

        val shown = texts(detail.window.decorView)
        assertTrue(shown.toString(), shown.contains("Noodle Corner") && shown.any { it.startsWith("Rating ") })
    }

    @Test
    fun tappingTheRatingLoadsThePageAgainWithItsSectionsOnce() {
        val data = FoodRestaurantDetailDeepLinkData(restaurantId = "r2", displayTag = "DETAIL_INFO")
        val intent = KoinJavaComponent.get<NavigationBuilder>(NavigationBuilder::class.java).buildRestaurantDetailInfoActivity(data, null)
        val root = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get().window.decorView
        waitFor { texts(root).any { it.startsWith("Rating ") } }
        // The name count and the request count are both taken before the tap, as baselines.
        val names = texts(root).count { it == "Noodle Corner" }
        val loads = requests().count { it.path == "/mobile/food/restaurants/r2" }

        // Taps the row whose text starts with "Rating ".
        clickText(root, texts(root).first { it.startsWith("Rating ") })
        waitFor { requests().count { it.path == "/mobile/food/restaurants/r2" } > loads && texts(root).count { it == "Noodle Corner" } > names }

        // A higher request count shows that the rating tap reloaded r2.
        assertTrue(requests().count { it.path == "/mobile/food/restaurants/r2" } > loads)
        // After the reload, the restaurant's name must appear as many times as before, so sections
        // are not added twice.
        assertEquals(texts(root).toString(), names, texts(root).count { it == "Noodle Corner" })
    }
}
