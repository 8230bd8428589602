package com.elmedex.linemanshared.feature.main.di

import com.elmedex.linemanshared.feature.main.page.home.presentation.HomeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The view models of the main screen's tabs. */
val mainTabsModule = module {
    viewModel { HomeViewModel(androidContext(), get()) }
}
