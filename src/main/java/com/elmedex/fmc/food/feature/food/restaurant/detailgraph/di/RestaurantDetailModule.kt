/*
 * Declares the restaurant screen's Koin bindings. It holds the page view models, a shared
 * UserPrefsResolver, an analytics use case, and three Retrofit endpoint interfaces built from the
 * shared ApiClient. Each get() is resolved by type, either from this module or from others loaded
 * with it, so a missing binding fails when the view model is first requested.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import restaurantdetail.DetailViewModel
import restaurantviewmodel.RestaurantDetailViewModel
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.presentation.UserPrefsResolver
import com.elmedex.linemanshared.common.view.bottomsheet.featuredetails.FeatureDetailsViewModel
import promotion.PromotionViewModel
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menuoption.presentation.RestaurantDetailMenuOptionViewModel
import host.HostActivityViewModel
import snackbar.SnackbarViewModel
import analytics.TrackAnalyticsUseCase
import restaurantinfo.RestaurantDetailInfoViewModel
import photomenu.PhotoMenuRemoteDataSource
import menusearch.MenuSearchRemoteDataSource
import manualmenu.ManualMenuViewModel
import menusearch.RestaurantDetailMenuSearchViewModel
import org.koin.android.ext.koin.androidApplication
import com.elmedex.linemanshared.data.repository.api.ApiClient
import photomenu.RestaurantDetailPhotoMenuViewModel
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantProxyRemoteDataSource

/** The restaurant screen's view models (the restaurant and cart come from foodCartModule). */
val restaurantDetailModule = module {
    // The four dependencies are resolved by constructor parameter type, in the order Koin's get()
    // is called.
    viewModel { RestaurantDetailViewModel(get(), get(), get(), get()) }
    viewModel { DetailViewModel(get(), get(), get(), get()) }
    viewModel { PromotionViewModel() }
    viewModel { FeatureDetailsViewModel() }
    // A single instance, so pendingRestaurantIds outlives any one screen and is seen by every view
    // model that takes it.
    single { UserPrefsResolver() }
    viewModel { RestaurantDetailMenuOptionViewModel() }
    viewModel { HostActivityViewModel() }
    viewModel { SnackbarViewModel() }
    viewModel { RestaurantDetailInfoViewModel(get(), get(), get()) }
    // factory builds a new use case at each injection; it holds no shared state between screens.
    factory { TrackAnalyticsUseCase(get()) }
    // The endpoint interface is created once by Retrofit and reused.
    single { ApiClient.getInstance().retrofit().create(PhotoMenuRemoteDataSource::class.java) }
    viewModel { RestaurantDetailPhotoMenuViewModel(get()) }
    single { ApiClient.getInstance().retrofit().create(MenuSearchRemoteDataSource::class.java) }
    // androidApplication() requires Koin to have been started with an Android context.
    viewModel { RestaurantDetailMenuSearchViewModel(androidApplication(), get(), get()) }
    viewModel { ManualMenuViewModel() }
    // The review preview sheet looks this data source up directly through KoinJavaComponent.
    single { ApiClient.getInstance().retrofit().create(RestaurantProxyRemoteDataSource::class.java) }
}
