package net.zalralia.elmedex.application.di

import com.elmedex.linemanshared.feature.pendingdeeplink.di.pendingDeeplinkModule
import com.linecorp.linemanth.android.analytics.tracking.di.trackingModule
import com.linecorp.linemanth.android.feature.voip.di.voipModule
import com.linecorp.linemanth.android.functional.navigation.navigationModule
import org.koin.core.module.Module

/** Every Koin module the app injects from. */
val appModules: List<Module> = listOf(
    trackingModule,
    pendingDeeplinkModule,
    voipModule,
    navigationModule,
)
