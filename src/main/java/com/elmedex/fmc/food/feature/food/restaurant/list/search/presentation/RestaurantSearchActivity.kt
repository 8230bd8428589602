package com.elmedex.fmc.food.feature.food.restaurant.list.search.presentation

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.elmedex.fmc.food.feature.food.restaurant.list.RestaurantListActivity
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel.RestaurantsResultViewModel
import com.elmedex.fmc.food.feature.food.restaurant.list.model.RestaurantListType
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption
import com.linecorp.linemanth.R

/** Restaurant search: the restaurants, dishes or cuisines matching the text typed, nearest first. */
class RestaurantSearchActivity : RestaurantListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val box = findViewById<EditText>(R.id.p4a_restaurant_list_search)
        box.visibility = View.VISIBLE
        box.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH || v.text.isBlank()) return@setOnEditorActionListener false
            showList(RestaurantsResultViewModel.Param(RestaurantListType.SEARCH, SortOption.NEAREST, v.text.toString().trim()))
            true
        }
    }

    override fun screenTitle(): String = getString(R.string.food_search_rest_title)
}
