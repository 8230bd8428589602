/*
 * Koin bindings for the favourite restaurants screen: the three row parts are factories, so every
 * injection gets a fresh instance, and the view model gets its remote data source and event sender
 * from the Koin graph.
 */
package com.elmedex.fmc.food.feature.food.restaurant.favorite.di

import com.elmedex.fmc.food.feature.food.restaurant.favorite.presentation.RestaurantFavoriteViewModel
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.binder.RestaurantsContentItemPresenter
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.binder.RestaurantsContentItemStore
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.binder.RestaurantsContentItemViewBinder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** What the favourite restaurants screen takes from Koin. */
val restaurantFavoriteModule = module {
    factory { RestaurantsContentItemViewBinder() }
    factory { RestaurantsContentItemPresenter() }
    // A factory store means two adapters never share one row list.
    factory { RestaurantsContentItemStore() }
    viewModel { RestaurantFavoriteViewModel(get(), get()) }
}
