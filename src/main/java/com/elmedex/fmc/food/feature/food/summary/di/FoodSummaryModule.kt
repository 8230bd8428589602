package com.elmedex.fmc.food.feature.food.summary.di

import com.elmedex.fmc.food.feature.common.deletemenuItem.DeleteMenuItemOnRecycleViewHelper
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.model.ContactlessDao
import com.elmedex.fmc.food.feature.food.summary.data.repository.FoodSummaryRepository
import com.elmedex.fmc.food.feature.food.summary.data.repository.FoodSummaryRepositoryImpl
import foodsummaryerror.FoodSummaryEmptyMenuViewModel
import multiplepickup.MultiplePickupViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import summary.FoodSummaryViewModel

/** The food summary screen (FoodSummaryActivity) and its empty-menu page. */
val foodSummaryModule = module {
    viewModel { params -> FoodSummaryEmptyMenuViewModel(params.getOrNull()) }
    viewModel { FoodSummaryViewModel(get(), get(), get(), get()) }
    viewModel { MultiplePickupViewModel(get(), get()) }
    factory { DeleteMenuItemOnRecycleViewHelper() }
    single<FoodSummaryRepository> { FoodSummaryRepositoryImpl(get(), ContactlessDao(androidContext())) }
}
