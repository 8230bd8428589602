/*
 * Opens RestaurantDetailActivity for r1 from an intent carrying the navigation class name and a
 * restaurant_id extra, then waits for the photo strip's entries. It taps the first entry, reads
 * the texts inside the photo menu's view pager, and checks that BackendStandIn recorded a
 * photo-menus request for r1.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.photomenu

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.requests
import testsupport.textView
import testsupport.texts
import testsupport.waitFor

/** A photo of the restaurant page's photo menu strip opens the photo menu, whose pages come from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RestaurantDetailPhotoMenuFragmentTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun photoTappedOnRestaurantPageShowsThePhotoMenuPages() {
        val intent = Intent().setClassName(app, NavigationBuilder.RESTAURANT_DETAIL).putExtra("restaurant_id", "r1")
        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        val root = detail.window.decorView
        // Entries in the photo strip show texts beginning with a category such as "Curry: ", which
        // is how the entry to tap is found.
        waitFor { texts(root).any { it.startsWith("Curry: ") } }

        textView(root, texts(root).first { it.startsWith("Curry: ") })!!.performClick()
        // A lambda, so each call reads the pager again. Before the pager exists it yields an empty
        // list, which keeps waitFor polling instead of throwing.
        val pages = { root.findViewById<View>(R.id.view_pager_food_restaurant_detail_photo_menu)?.let { texts(it) }.orEmpty() }
        waitFor { pages().isNotEmpty() }

        assertTrue(pages().toString(), pages().contains("Rice: Pad Kra Pao 60"))
        assertTrue(requests().any { it.path == "/mobile/food/restaurants/r1/photo-menus" })
    }
}
