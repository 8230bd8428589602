/*
 * Declares the Koin module that builds the shared data layer's objects. A single entry is created
 * once and reused for the app's life; a factory entry is built anew on each request.
 * AppConfiguration, RemoteConfigTools, LocationProvider, DebugPreferenceDao and CutoutInsets
 * receive the application context Koin was started with. ApiClient and LocationProvider come from
 * their own getInstance methods rather than constructors.
 */
package com.elmedex.linemanshared.data.di

import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.base.domain.executor.DefaultCoroutineDispatcherProvider
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import com.elmedex.linemanshared.common.common.nonlibrary.location.LocationAnalytics
import com.elmedex.linemanshared.common.common.nonlibrary.location.LocationInteractor
import com.elmedex.linemanshared.common.common.nonlibrary.location.LocationPreferences
import com.elmedex.linemanshared.common.common.service.location.LocationProvider
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.common.view.CutoutInsets
import com.elmedex.linemanshared.feature.preference.DebugPreferenceDao
import com.elmedex.linemanshared.utils.ViewImpressionHelper
import com.elmedex.linemanshared.utils.ViewImpressionHelperImpl
import com.linecorp.linemanth.android.base.config.AppConfiguration
import impression.HalfVisibleForOneSecond
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The shared data layer: build settings, remote config, dispatchers, the HTTP client and the location interactor. */
val sharedDataModule = module {
    single { AppConfiguration(androidContext()) }
    single { RemoteConfigTools(androidContext()) }
    single<CoroutineDispatcherProvider> { DefaultCoroutineDispatcherProvider() }
    // Because this is a factory, each request calls getInstance again and hands out whatever
    // instance it returns.
    factory { ApiClient.getInstance() }
    single { LocationProvider.getInstance(androidContext()) }
    single { LocationInteractor(get(), LocationPreferences(), LocationAnalytics()) }
    single { DebugPreferenceDao(androidContext()) }
    single { CutoutInsets(androidContext()) }
    // Built new for each injection with the HalfVisibleForOneSecond rule; its other three
    // arguments are resolved by type from the registered definitions.
    factory<ViewImpressionHelper> { ViewImpressionHelperImpl(listOf(HalfVisibleForOneSecond), get(), get(), get()) }
}
