package com.elmedex.linemanshared.feature.main.di

import com.elmedex.linemanshared.feature.main.viewmodel.MainSharedViewModel
import com.elmedex.linemanshared.feature.main.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The main screen's own view model and the one its tabs share. */
val mainModule = module {
    viewModel { MainViewModel() }
    viewModel { MainSharedViewModel() }
}
