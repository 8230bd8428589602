/*
 * Wires the main tabs' view models to their sources through Koin. The BFF service gets its own
 * Retrofit, built from the shared ApiClient one, with a Gson that can read ComponentAction.
 * LeanplumManager is one instance for the app, and AppInboxViewModel reads its featureFlags each
 * time a view model is made.
 */
package com.elmedex.linemanshared.feature.main.di

import com.elmedex.linemanshared.bff.uicomponent.data.model.adapter.ComponentActionDeserializer
import com.elmedex.linemanshared.bff.uicomponent.data.remote.BffRemoteDataSource
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.main.page.home.presentation.HomeViewModel
import com.google.gson.GsonBuilder
import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction
import analytics.AnalyticsTracker
import appinbox.AppInboxDetailViewModel
import appinbox.AppInboxViewModel
import com.elmedex.linemanshared.feature.main.page.more.data.CscRemoteDataSource
import moreviewmodel.MoreViewModel
import leanplum.LeanplumManager
import org.koin.android.ext.koin.androidContext
import tracking.TrackingViewModel
import usecase.GetAppInboxTabsUseCase
import usecase.TrackAppInboxTabUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.converter.gson.GsonConverterFactory

/** The view models of the main screen's tabs, and the BFF they read (its component actions need their adapter). */
val mainTabsModule = module {
    single<BffRemoteDataSource> {
        val gson = GsonBuilder().registerTypeAdapter(ComponentAction::class.java, ComponentActionDeserializer()).create()
        // newBuilder copies the shared Retrofit, so the added converter affects only this service.
        // It goes in at index 0 because Retrofit tries converter factories in order and the first
        // one that can handle a type wins.
        ApiClient.getInstance().retrofit().newBuilder()
            .apply { converterFactories().add(0, GsonConverterFactory.create(gson)) }
            .build().create(BffRemoteDataSource::class.java)
    }
    viewModel { HomeViewModel(androidContext(), get()) }
    single { LeanplumManager(androidContext()) }
    viewModel { AppInboxViewModel(GetAppInboxTabsUseCase(get<LeanplumManager>().featureFlags), TrackAppInboxTabUseCase(get())) }
    viewModel { TrackingViewModel(get()) }
    viewModel { AppInboxDetailViewModel(get()) }
    single<CscRemoteDataSource> { ApiClient.getInstance().retrofit().create(CscRemoteDataSource::class.java) }
    viewModel { MoreViewModel(androidContext(), get()) }
    viewModel { AnalyticsTracker(get()) }
}
