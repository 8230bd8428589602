package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import restaurantdetail.DetailViewModel
import restaurantviewmodel.RestaurantDetailViewModel

/** The restaurant screen's view models (the restaurant and cart come from foodCartModule). */
val restaurantDetailModule = module {
    viewModel { RestaurantDetailViewModel(get(), get()) }
    viewModel { DetailViewModel(get(), get()) }
}
