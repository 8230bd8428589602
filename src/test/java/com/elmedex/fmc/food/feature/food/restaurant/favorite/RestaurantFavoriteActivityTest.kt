/*
 * Opens the favourite restaurants screen and checks the list order, the link a row opens, the
 * empty view, and the reload when the screen comes back to the foreground. The restaurant ids the
 * backend returns are read from the shared FoodRoutes.favorites map. Each test sets that map
 * first, so it decides what the screen loads.
 */
package com.elmedex.fmc.food.feature.food.restaurant.favorite

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.FoodRoutes
import com.elmedex.fmc.food.feature.food.restaurant.favorite.presentation.RestaurantFavoriteActivity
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
import testsupport.requests
import testsupport.texts
import testsupport.waitFor

/** The favourite restaurants screen, opened from its intent. */
@RunWith(RobolectricTestRunner::class)
class RestaurantFavoriteActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Polls at most 200 times with 20 ms sleeps, about 4 seconds in all, idling the main looper
     * between tries. It stops once the list has items or the empty view is visible. After the last
     * try it returns the activity anyway and leaves the failure to the test's asserts.
     */
    private fun open(): RestaurantFavoriteActivity {
        val intent = RestaurantFavoriteActivity.createIntent(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(RestaurantFavoriteActivity::class.java, intent).setup().get()
        repeat(200) {
            if ((activity.findViewById<RecyclerView>(R.id.rvFavorite).adapter?.itemCount ?: 0) > 0 ||
                activity.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE) return activity
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return activity
    }

    @Test
    fun showsTheFavouritesFromTheBackend_tapOpensTheRestaurantsLink() {
        // Replaces every entry with one list holding r3 then r1, so the screen's order can be
        // compared with the stored order.
        FoodRoutes.favorites.apply { clear(); put("", mutableListOf("r3", "r1")) }
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rvFavorite)
        // Other row texts are dropped, so only the two names and their order are compared.
        assertEquals(listOf("Sweet Mango", "Basil Kitchen"), texts(list).filter { it == "Sweet Mango" || it == "Basil Kitchen" })

        // Position 1 is Basil Kitchen, which is r1, so its link must end in r1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // clearQuery drops any query parameters, so only the scheme, host and path have to match.
        assertEquals("lineman://app/food/restaurant/detail/r1", started.data?.buildUpon()?.clearQuery()?.build().toString())
        assertTrue(requests().any { it.path == "/lm-restaurant/api/v2/favorites" })
    }

    @Test
    fun noFavouritesShowsTheEmptyView() {
        FoodRoutes.favorites.clear()
        val activity = open()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyView).visibility)
        assertTrue(texts(activity.window.decorView).contains("No favourite restaurants yet."))
    }

    @Test
    fun aFavouriteAddedWhileAwayShowsWhenTheEmptyScreenComesBack() {
        FoodRoutes.favorites.clear()
        val controller = Robolectric.buildActivity(RestaurantFavoriteActivity::class.java,
            RestaurantFavoriteActivity.createIntent(ApplicationProvider.getApplicationContext())).setup()
        val empty = controller.get().findViewById<View>(R.id.emptyView)
        val list = controller.get().findViewById<RecyclerView>(R.id.rvFavorite)
        waitFor { empty.visibility == View.VISIBLE }

        FoodRoutes.favorites[""] = mutableListOf("r1")
        // Moves the same activity through a full away-and-back lifecycle. The list must fill on
        // return without a new activity being built.
        controller.pause().stop().restart().start().resume()
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, empty.visibility)
    }
}
