package com.elmedex.fmc.food.feature.food.summary.di

import com.elmedex.fmc.food.feature.common.deletemenuItem.DeleteMenuItemOnRecycleViewHelper
import foodsummaryerror.FoodSummaryEmptyMenuViewModel
import multiplepickup.MultiplePickupViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import summary.FoodSummaryViewModel

/** The food summary screen (FoodSummaryActivity) and its empty-menu page. */
val foodSummaryModule = module {
    viewModel { params -> FoodSummaryEmptyMenuViewModel(params.getOrNull()) }
    viewModel { FoodSummaryViewModel(get(), get(), get(), get()) }
    viewModel { MultiplePickupViewModel(get()) }
    factory { DeleteMenuItemOnRecycleViewHelper() }
}
