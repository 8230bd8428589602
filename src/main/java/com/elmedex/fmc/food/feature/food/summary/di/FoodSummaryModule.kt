/*
 * Koin bindings for the food summary's view models, its delete helper and its repository. The
 * repository is a single, so the quote cache and flags it holds are shared by every screen that
 * injects it.
 */
package com.elmedex.fmc.food.feature.food.summary.di

import com.elmedex.fmc.food.feature.common.deletemenuItem.DeleteMenuItemOnRecycleViewHelper
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.model.ContactlessDao
import com.elmedex.fmc.food.feature.food.summary.data.repository.FoodSummaryRepository
import com.elmedex.fmc.food.feature.food.summary.data.repository.FoodSummaryRepositoryImpl
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.payment.data.PaymentRemoteDataSource
import foodsummaryerror.FoodSummaryEmptyMenuViewModel
import multiplepickup.MultiplePickupViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import summary.FoodSummaryViewModel

/** The food summary screen (the cart's CartSummaryActivity, FoodSummaryActivity) and its empty-menu page. */
val foodSummaryModule = module {
    // getOrNull yields the parameter of the expected type, or null when none was passed, so this
    // view model can also be created without parameters.
    viewModel { params -> FoodSummaryEmptyMenuViewModel(params.getOrNull()) }
    // The lambda delays creating the Retrofit PaymentRemoteDataSource until the view model calls
    // it; each call creates a new service from the shared ApiClient.
    viewModel { FoodSummaryViewModel(get(), get(), get(), get(), get()) { ApiClient.getInstance().retrofit().create(PaymentRemoteDataSource::class.java) } }
    viewModel { MultiplePickupViewModel(get(), get()) }
    // factory: each injection gets a new helper.
    factory { DeleteMenuItemOnRecycleViewHelper() }
    // ContactlessDao is built with the application context, so the repository does not hold an
    // Activity.
    single<FoodSummaryRepository> { FoodSummaryRepositoryImpl(get(), ContactlessDao(androidContext())) }
}
