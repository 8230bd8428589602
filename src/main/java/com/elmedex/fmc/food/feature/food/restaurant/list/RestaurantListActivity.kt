/*
 * Base screen for a single restaurant list: it sets the layout, the subclass's title and the back
 * button. showList puts a fresh RestaurantsResultFragment into the container and starts its load.
 * Subclasses call showList only after super.onCreate, because the container exists only once the
 * layout is set.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.RestaurantsResultFragment
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel.RestaurantsResultViewModel
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.base.Navigator

/** A titled screen of one restaurant list; a tap on an open restaurant opens its page. */
abstract class RestaurantListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restaurant_list)
        // screenTitle runs inside this onCreate, before the body of the subclass's own onCreate.
        findViewById<TextView>(R.id.restaurant_list_title).text = screenTitle()
        findViewById<View>(R.id.restaurant_list_back).setOnClickListener { finish() }
    }

    abstract fun screenTitle(): String

    /** Shows the list for [param], replacing the one shown, and loads it. */
    fun showList(param: RestaurantsResultViewModel.Param) {
        val fragment = RestaurantsResultFragment().apply {
            arguments = bundleOf(RestaurantsResultFragment.ARG_PARAM to param)
            listener = object : RestaurantsResultFragment.Listener {
                override fun onItemClick(view: View, position: Int, data: RestaurantItem?, imgRes: String?) {
                    // Only open rows reach here; the restaurant id is null when data is null.
                    Navigator().openRestaurant(this@RestaurantListActivity, data?.restaurantId)
                }

                // Taps on closed rows end here and do nothing.
                override fun onActionClick(view: View, position: Int, data: RestaurantItem?, msg: String?) {}

                override fun onSortChanged(sortType: SortOption) {}
            }
        }
        // commitNow attaches the fragment before loadIfNeeded runs; if the fragment's view isn't
        // made yet, the load waits for onViewCreated.
        supportFragmentManager.beginTransaction().replace(R.id.restaurant_list_container, fragment).commitNow()
        fragment.loadIfNeeded()
    }
}
