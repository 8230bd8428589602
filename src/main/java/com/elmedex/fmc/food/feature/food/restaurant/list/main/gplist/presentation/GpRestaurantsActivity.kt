/*
 * Shows the popular-sorted restaurant list, with no keyword, under a fixed title from resources.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.main.gplist.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elmedex.fmc.food.feature.food.restaurant.list.RestaurantListActivity
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel.RestaurantsResultViewModel
import com.elmedex.fmc.food.feature.food.restaurant.list.model.RestaurantListType
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption
import com.linecorp.linemanth.R

/** The food home's banner list: the best-rated restaurants around the delivery address. */
class GpRestaurantsActivity : RestaurantListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no keyword the request sends no q, so the list holds every restaurant around the
        // delivery address, in popular order.
        showList(RestaurantsResultViewModel.Param(RestaurantListType.RECOMMEND, SortOption.POPULAR))
    }

    override fun screenTitle(): String = getString(R.string.gp_restaurants_title)

    companion object {
        // Needs no extras; everything the list needs is fixed in onCreate.
        fun createIntent(context: Context): Intent = Intent(context, GpRestaurantsActivity::class.java)
    }
}
