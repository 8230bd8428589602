package com.linecorp.linemanth.android.analytics.tracking.di

import com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.VisitSourceDao
import com.linecorp.linemanth.android.analytics.tracking.HttpTrackingSender
import com.linecorp.linemanth.android.analytics.tracking.TrackingService
import com.linecorp.linemanth.android.analytics.tracking.data.TrackEvent
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackEventUseCase
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackingUseCase
import com.linecorp.linemanth.android.base.config.AppConfiguration
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The tracking event API: TS, Jitsu and elmeDexPop events go to their collectors under the app's
 * base URL. Firebase, Facebook, Leanplum and Wongnai have no sender here, so their events are
 * dropped.
 */
val trackingModule = module {
    single { VisitSourceDao(androidContext()) }
    single<TrackingUseCase<TrackEvent>> {
        val client = OkHttpClient()
        val baseUrl = { AppConfiguration.baseUrl(androidContext()) }
        TrackEventUseCase(
            mapOf(
                TrackingService.TS to HttpTrackingSender(client, baseUrl, "ts/events"),
                TrackingService.Jitsu to HttpTrackingSender(client, baseUrl, "jitsu/events"),
                TrackingService.ElmeDexPop to HttpTrackingSender(client, baseUrl, "pop/events"),
            ),
            get(),
        )
    }
}
