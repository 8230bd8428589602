package com.elmedex.mart.di

import com.elmedex.mart.feature.category.presentation.category.MartCategoryViewModel
import com.elmedex.mart.feature.maininstore.feature.listing.MartStoresListingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** What the mart screens take from Koin. */
val martModule = module {
    viewModel { MartCategoryViewModel(get()) }
    viewModel { MartStoresListingViewModel(get()) }
}
