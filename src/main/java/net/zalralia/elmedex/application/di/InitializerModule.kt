package net.zalralia.elmedex.application.di

import analytics.SetUserIdUseCase
import android.preference.PreferenceManager
import com.linecorp.linemanth.android.base.local.LineManProfileProvider
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexProfileDao
import eventlog.PreferenceStorage
import eventtracking.EventTrackingManager
import firebase.SyncFirebaseInfoIfNeededUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import tracking.TrackingManager

/** What the start-up initializers inject: the TS and Wongnai tracking settings, the stored profile, the analytics id use cases. */
val initializerModule = module {
    single { TrackingManager(get()) }
    single { EventTrackingManager(PreferenceStorage(PreferenceManager.getDefaultSharedPreferences(androidContext())), get()) }
    single { LineManProfileProvider(ElmeDexProfileDao(androidContext())) }
    factory { SetUserIdUseCase(androidContext()) }
    factory { SyncFirebaseInfoIfNeededUseCase(androidContext()) }
}
