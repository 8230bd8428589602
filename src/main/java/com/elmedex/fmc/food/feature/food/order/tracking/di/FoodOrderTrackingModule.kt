package com.elmedex.fmc.food.feature.food.order.tracking.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tracking.FoodOrderTrackingVm

/** The food order tracking screen's view model; it reads the order's status from the BFF. */
val foodOrderTrackingModule = module {
    viewModel { FoodOrderTrackingVm(get()) }
}
