package com.linecorp.linemanth.android.feature.multiplepickup.di

import extendrestaurantlist.ExtendRestaurantListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The multiple-pickup screens: the list of restaurants that can join an order. */
val multiplePickupModule = module {
    viewModel { ExtendRestaurantListViewModel() }
}
