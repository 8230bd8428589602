/*
 * Koin binding that keeps one PendingDeeplinkInteractor per container, built with the application
 * context.
 */
package com.elmedex.linemanshared.feature.pendingdeeplink.di

import com.elmedex.linemanshared.feature.pendingdeeplink.domain.PendingDeeplinkInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val pendingDeeplinkModule = module {
    single { PendingDeeplinkInteractor(androidContext()) }
}
