/*
 * Registers the food checkout with Koin: one order endpoint built from the shared Retrofit
 * instance, and one view model each for the graph's presenter, the empty-menu page and the
 * verified-phone error page. The two cart view models take FoodCartRepository from whatever module
 * provides it.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.di

import com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation.CartSummaryPresenter
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.CartSummaryRemoteDataSource
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.CartSummaryViewModel
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.error.ErrorVerifiedPhoneNumberViewModel
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.cs.CsUiModel
import com.linecorp.linemanth.R
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The food checkout: its presenter, the empty-menu page's view model and the order endpoint. */
val cartSummaryModule = module {
    // Because this is a single, the Retrofit proxy is created once and then shared for as long as
    // the Koin container lives.
    single { ApiClient.getInstance().retrofit().create(CartSummaryRemoteDataSource::class.java) }
    viewModel { CartSummaryPresenter(get()) }
    viewModel { CartSummaryViewModel(get()) }
    viewModel {
        val context = androidContext()
        // The support number and the no-number dialog's three texts are read from resources each
        // time this view model is built.
        ErrorVerifiedPhoneNumberViewModel(context.getString(R.string.food_cs_phone_number), CsUiModel(
            context.getString(R.string.food_cs_no_phone_title), context.getString(R.string.food_cs_no_phone_message), context.getString(R.string.food_cs_no_phone_ok)))
    }
}
