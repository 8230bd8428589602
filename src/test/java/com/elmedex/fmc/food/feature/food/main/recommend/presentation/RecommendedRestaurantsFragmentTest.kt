/*
 * Drives RecommendedRestaurantsFragment inside a bare AppCompatActivity with a listener that
 * records its calls, and checks the order of names shown for each sort option and which callback a
 * tap reaches. setUp starts the backend routes and saves a delivery address, which the NEAREST
 * order depends on. open adds the fragment, starts loading, polls until the adapter has items,
 * then measures and lays out the list so its rows exist as children. names reads the name text of
 * each laid-out row, while clicked and messages collect what onItemClick and onActionClick
 * received.
 */
package com.elmedex.fmc.food.feature.food.main.recommend.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.RestaurantsResultFragment
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel.RestaurantsResultViewModel
import com.elmedex.fmc.food.feature.food.restaurant.list.model.RestaurantListType
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.sent

/** Rules of the food home's recommended list, held by a plain activity so its listener's calls can be seen (FoodMainActivityTest opens it in the food home). */
@RunWith(RobolectricTestRunner::class)
class RecommendedRestaurantsFragmentTest {
    /**
     * Restaurant ids passed to onItemClick, in call order; JUnit makes a new test instance per
     * test, so each test starts with an empty list.
     */
    private val clicked = mutableListOf<String?>()
    /**
     * Messages passed to onActionClick, which the closed-restaurant case expects instead of an
     * item click.
     */
    private val messages = mutableListOf<String?>()

    @Before
    fun setUp() {
        BackendStandIn.start()
        // Near Noodle Corner (r2), far from Sweet Mango (r3).
        KoinJavaComponent.get<FoodDeliveryInfoRepositoryImpl>(FoodDeliveryInfoRepositoryImpl::class.java)
            .saveDeliveryAddress("Phra Nakhon", 13.7560, 100.5020, "p1", "BKK")
    }

    /**
     * commitNow attaches the fragment at once so requireView works on the next lines, and
     * loadIfNeeded is called by hand to start the request.
     */
    private fun open(sort: SortOption): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RecommendedRestaurantsFragment.newInstance(
            RestaurantsResultViewModel.Param(RestaurantListType.RECOMMEND, sort),
            object : RestaurantsResultFragment.Listener {
                override fun onItemClick(view: View, position: Int, data: RestaurantItem?, imgRes: String?) { clicked += data?.restaurantId }
                override fun onActionClick(view: View, position: Int, data: RestaurantItem?, msg: String?) { messages += msg }
                override fun onSortChanged(sortType: SortOption) {}
            })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.loadIfNeeded()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.restaurants_result_list)
        // Polls up to 250 times with 20 ms sleeps, about 5 s, draining the main looper each round
        // so posted results get applied; return@repeat only skips the rest of one round, so once
        // items exist the remaining rounds do nothing, and if none arrive the loop just ends and
        // the assertions fail.
        repeat(250) {
            if ((list.adapter?.itemCount ?: 0) > 0) return@repeat
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // Without measure and layout the list has no children, so names would return an empty
        // list; width is exactly 1080 px and height at most 4000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Reads only attached children, so it reflects the rows laid out, not every adapter item.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        (list.getChildAt(it) as ViewGroup).findViewById<TextView>(R.id.restaurant_item_name).text.toString()
    }

    @Test
    fun nearestTabListsTheBackendsRestaurantsNearestFirstAndOpensAnOpenOne() {
        val list = open(SortOption.NEAREST)
        assertEquals(listOf("Noodle Corner", "Basil Kitchen", "Sweet Mango"), names(list))
        // The chosen sort option reaches the backend as the sort.type query value.
        assertEquals("nearest", sent("GET", "/lm-restaurant/api/v2/restaurants").query["sort.type"])
        // Row 1 is Basil Kitchen; its tap reaches onItemClick with id r1.
        list.getChildAt(1).performClick()
        assertEquals(listOf<String?>("r1"), clicked)
    }

    @Test
    fun popularTabListsByRatingAndAClosedRestaurantOnlyShowsItsMessage() {
        val list = open(SortOption.POPULAR)
        assertEquals(listOf("Sweet Mango", "Basil Kitchen", "Noodle Corner"), names(list))
        // Sweet Mango tops the POPULAR list, but its tap goes to onActionClick with the closed
        // message and never to onItemClick.
        list.getChildAt(0).performClick()
        assertEquals(emptyList<String?>(), clicked)
        assertEquals(listOf<String?>("Closed now. Please order later."), messages)
    }
}
