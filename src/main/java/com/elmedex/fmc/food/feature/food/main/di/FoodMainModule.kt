package com.elmedex.fmc.food.feature.food.main.di

import com.elmedex.fmc.food.common.analytics.ts.main.AnalyticsTracker
import com.elmedex.fmc.food.common.analytics.ts.main.TrackFoodUserLocationUseCase
import com.elmedex.fmc.food.common.analytics.ts.main.TrackingFoodScreenViewUseCase
import org.koin.dsl.module

/** What the food home (FoodMainActivity) takes from Koin. */
val foodMainModule = module {
    factory { TrackingFoodScreenViewUseCase(get()) }
    factory { TrackFoodUserLocationUseCase(get()) }
    factory { AnalyticsTracker(get()) }
}
