package com.elmedex.fmc.food.feature.food.main.di

import com.elmedex.fmc.food.common.analytics.ts.main.AnalyticsTracker
import com.elmedex.fmc.food.common.analytics.ts.main.TrackFoodUserLocationUseCase
import com.elmedex.fmc.food.common.analytics.ts.main.TrackingFoodMainPageUseCase
import com.elmedex.fmc.food.common.analytics.ts.main.TrackingFoodScreenViewUseCase
import com.elmedex.fmc.food.common.analytics.tracker.events.EventDispatcher
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.domain.GetRestaurantExpShowPopularUseCase
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.data.repository.api.experimentConfig.ExperimentRemoteConfigDataSource
import com.elmedex.linemanshared.feature.polygon.domain.CheckFoodPolygonDestinationUseCase
import net.zalralia.elmedex.fragments.restaurants.recent.presenter.RestaurantMainRecentBannerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** What the food home (FoodMainActivity) and its sections take from Koin. */
val foodMainModule = module {
    factory { TrackingFoodScreenViewUseCase(get()) }
    factory { TrackFoodUserLocationUseCase(get()) }
    factory { AnalyticsTracker(get()) }
    factory { TrackingFoodMainPageUseCase(get()) }
    factory { com.elmedex.fmc.food.common.analytics.tracker.events.AnalyticsTracker(get()) }
    factory { EventDispatcher(get()) }
    viewModel { RestaurantMainRecentBannerViewModel(ApiClient.getInstance().retrofit().create(RestaurantMainRecentBannerViewModel.Api::class.java)) }
    factory { CheckFoodPolygonDestinationUseCase(ApiClient.getInstance().retrofit()) }
    factory { GetRestaurantExpShowPopularUseCase(ApiClient.getInstance().retrofit().create(ExperimentRemoteConfigDataSource::class.java)) }
}
