/*
 * Declares the Koin bindings for the order history screens. It holds one shared remote data source
 * and a factory for each view model. Each get() is filled from the Koin graph by the parameter
 * type it stands in for, so every such type must be declared somewhere in the graph.
 */
package com.elmedex.linemanshared.feature.main.page.order.di

import com.elmedex.linemanshared.feature.main.page.order.data.OrderHistoryToolTipDao
import com.elmedex.linemanshared.feature.main.page.order.presentation.AnalyticsViewModel
import com.elmedex.linemanshared.feature.main.page.order.presentation.OrderListViewModel
import com.elmedex.linemanshared.feature.order.list.base.data.source.OrderListRemoteDataSource
import com.elmedex.linemanshared.data.repository.api.ApiClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import orderanalytics.FilterClickTracker
import orderanalytics.ScreenViewTracker
import orderanalytics.TabClickTracker
import orderviewmodel.OrderViewModel
import viewmodel.OrderSearchViewModel
import viewmodel.OrdersViewModel

/** The order history (the main screen's Orders tab and OrdersActivity). */
val orderModule = module {
    // Koin builds this once, on first request, from ApiClient's Retrofit instance, and every view
    // model below shares it.
    single<OrderListRemoteDataSource> { ApiClient.getInstance().retrofit().create(OrderListRemoteDataSource::class.java) }
    // Each OrderViewModel gets its own tooltip store, built with the application context from
    // androidContext().
    viewModel { OrderViewModel(OrderHistoryToolTipDao(androidContext()), get()) }
    // Each tracker is built new for each AnalyticsViewModel, and each takes its own dependency
    // from the graph.
    viewModel { AnalyticsViewModel(FilterClickTracker(get()), TabClickTracker(get()), ScreenViewTracker(get()), get()) }
    viewModel { OrderListViewModel() }
    viewModel { OrdersViewModel(get()) }
    viewModel { OrderSearchViewModel(androidContext(), get()) }
}
