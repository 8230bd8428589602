/*
 * Resolves the activity's RestaurantDetailViewModel through Koin as a function object, so the
 * activity can pass it directly to lazy. The instance lives in the activity's ViewModelStore,
 * built with the activity's default creation extras and Koin scope.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common

import androidx.activity.ComponentActivity

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

import restaurantviewmodel.RestaurantDetailViewModel

@OptIn(KoinInternalApi::class)
class RestaurantViewModelProvider(private val activity: ComponentActivity) : () -> RestaurantDetailViewModel {
    override operator fun invoke(): RestaurantDetailViewModel {
        val viewModelStore = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // Null key, qualifier and parameters mean the default key for RestaurantDetailViewModel is
        // used and no extra parameters are passed.
        return resolveViewModel(RestaurantDetailViewModel::class, viewModelStore, null, extras, null, scope, null)
    }

}
