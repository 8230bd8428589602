package com.elmedex.fmc.groceries.di

import com.elmedex.fmc.groceries.presenter.GroceriesWebViewPresenter
import com.elmedex.fmc.groceries.usecase.GroceriesApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** What the grocery web screen takes from Koin. */
val groceriesModule = module {
    factory { GroceriesApi() }
    viewModel { GroceriesWebViewPresenter() }
}
