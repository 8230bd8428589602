/*
 * Adds a search box to the restaurant list screen. Each text change cancels the previous
 * suggestion request and, from two characters on, asks the list endpoint for matching restaurants
 * whose names fill the suggestion view. Pressing search or tapping a suggestion cancels any
 * pending suggestion, clears the suggestions and shows a new nearest-first list for the keyword.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.search.presentation

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.elmedex.fmc.food.feature.food.restaurant.list.RestaurantListActivity
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.data.RestaurantsResultRemoteDataSource
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel.RestaurantsResultViewModel
import com.elmedex.fmc.food.feature.food.restaurant.list.model.RestaurantListType
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.presentation.food.search.keyword.KeywordItemUiModel
import keywordsuggestion.KeywordSuggestionType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Restaurant search: while typing, the names of the restaurants matching the text are suggested;
 * a search (or a suggestion's tap) lists the restaurants, dishes or cuisines matching it, nearest first.
 */
class RestaurantSearchActivity : RestaurantListActivity() {

    private val dataSource: RestaurantsResultRemoteDataSource by inject()
    private val deliveryInfo: FoodDeliveryInfoRepositoryImpl by inject()
    /**
     * Set in onCreate before the listeners that use it are attached.
     */
    private lateinit var suggestions: ViewKeywordSuggestion
    private var suggestJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val box = findViewById<EditText>(R.id.restaurant_list_search)
        box.visibility = View.VISIBLE
        suggestions = findViewById(R.id.restaurant_list_suggestions)
        suggestions.keywordSuggestionType = KeywordSuggestionType.AUTO_COMPLETE
        // setText fires the text listener and starts a suggestion request; search, called after
        // it, cancels that request.
        suggestions.onKeywordClick = { model, _ ->
            box.setText(model.keyword)
            search(model.keyword)
        }
        box.doAfterTextChanged { suggest(it?.toString().orEmpty().trim()) }
        // Only the search action with non-blank text is handled; other actions return false and
        // keep their default handling.
        box.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH || v.text.isBlank()) return@setOnEditorActionListener false
            search(v.text.toString().trim())
            true
        }
    }

    private fun search(keyword: String) {
        suggestJob?.cancel()
        suggestions.setKeywords(emptyList())
        // Each search replaces the list fragment with a new one for this keyword.
        showList(RestaurantsResultViewModel.Param(RestaurantListType.SEARCH, SortOption.NEAREST, keyword))
    }

    /** Two letters or more ask the backend for the restaurants around the delivery address that match them. */
    private fun suggest(keyword: String) {
        // Only the request for the newest text can fill the list: typing pi then piz drops the pi
        // request.
        suggestJob?.cancel()
        // One character or none just clears the list.
        if (keyword.length < MIN_SUGGEST_LENGTH) {
            suggestions.setKeywords(emptyList())
            return
        }
        val address = deliveryInfo.currentDeliveryAddress
        suggestJob = lifecycleScope.launch {
            // A failed request gives an empty list, which clears the suggestions.
            val found = runCatching { dataSource.getRestaurants(address.lat, address.lng, SortOption.NEAREST.type, keyword, null) }
                .getOrNull()?.data.orEmpty()
            // Null names are dropped, and a repeated name is shown once.
            suggestions.setKeywords(found.mapNotNull { it.name }.distinct().map { KeywordItemUiModel(it) })
        }
    }

    override fun screenTitle(): String = getString(R.string.food_search_rest_title)

    private companion object {
        const val MIN_SUGGEST_LENGTH = 2
    }
}
