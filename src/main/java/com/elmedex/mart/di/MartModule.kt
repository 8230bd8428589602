package com.elmedex.mart.di

import com.elmedex.mart.feature.category.presentation.category.MartCategoryViewModel
import com.elmedex.mart.feature.item.presentation.detail.presentation.MartItemDetailViewModel
import com.elmedex.mart.feature.maininstore.feature.listing.MartStoresListingViewModel
import com.elmedex.mart.shared.view.CartService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** What the mart screens take from Koin. */
val martModule = module {
    viewModel { MartCategoryViewModel(get()) }
    viewModel { MartStoresListingViewModel(get()) }
    single { CartService(androidContext()) }
    viewModel { MartItemDetailViewModel(androidContext(), get(), get()) }
}
