/*
 * Koin bindings for the restaurant lists: one Retrofit data source shared by all of them, and a
 * view model made for each list from the Param passed in.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.di

import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.data.RestaurantsResultRemoteDataSource
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel.RestaurantsResultViewModel
import com.elmedex.linemanshared.data.repository.api.ApiClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The food restaurant lists: their data source and one view model per list. */
val restaurantListModule = module {
    single { ApiClient.getInstance().retrofit().create(RestaurantsResultRemoteDataSource::class.java) }
    // The Param comes from parametersOf in RestaurantsResultFragment.
    viewModel { (param: RestaurantsResultViewModel.Param) -> RestaurantsResultViewModel(param, get(), get()) }
}
