/*
 * Fetches the restaurants for one list using the current delivery address, the Param's sort and
 * keyword, and the open-only filter. It publishes them as rows, or as an error.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.fmc.food.common.presentation.view.FilterPopup
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.data.RestaurantsResultRemoteDataSource
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem
import com.elmedex.fmc.food.feature.food.restaurant.list.model.RestaurantListType
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption
import kotlinx.coroutines.launch
import java.io.Serializable

/** Loads the restaurants around the current delivery address in the list's preset order. */
class RestaurantsResultViewModel(
    private val param: Param,
    private val dataSource: RestaurantsResultRemoteDataSource,
    private val deliveryInfo: FoodDeliveryInfoRepositoryImpl,
) : ViewModel() {

    /**
     * Serializable so it can travel in fragment arguments; load reads only presetSort and keyword.
     */
    data class Param(val screenType: RestaurantListType, val presetSort: SortOption, val keyword: String? = null) : Serializable

    private val _restaurants = MutableLiveData<List<RestaurantItem>>()
    val restaurants: LiveData<List<RestaurantItem>> = _restaurants
    private val _error = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = _error

    /** A closed restaurant's row carries [closedMessage] under its name. */
    fun load(closedMessage: String) {
        // The address is read when load is called, not when the request runs.
        val address = deliveryInfo.currentDeliveryAddress
        viewModelScope.launch {
            // When the open-only filter is off, null is sent, so Retrofit leaves the parameter out
            // rather than sending false.
            runCatching { dataSource.getRestaurants(address.lat, address.lng, param.presetSort.type, param.keyword,
                if (FilterPopup.openOnly) true else null) }
                .onSuccess { response ->
                    _error.value = null
                    // The error is cleared first so the fragment drops its error text. Closed rows
                    // get their name as title and closedMessage as message; open rows get neither.
                    _restaurants.value = response.data.orEmpty().map {
                        RestaurantItem(it.id, it.name, it.category, it.distance, it.rating, it.isOpen,
                            if (it.isOpen) null else it.name, if (it.isOpen) null else closedMessage)
                    }
                }
                .onFailure { _error.value = it }
        }
    }
}
