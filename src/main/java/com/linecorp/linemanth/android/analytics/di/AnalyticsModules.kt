package com.linecorp.linemanth.android.analytics.di

import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsTracker
import com.elmedex.linemanshared.common.common.library.analytics.ts.di.tsTrackingModule
import com.linecorp.linemanth.android.analytics.tracking.di.trackingModule
import org.koin.core.module.Module
import org.koin.dsl.module

/** Every analytics module: the tracking event API, the TS trackers, attribution, the AnalyticsTracker. */
val analyticsModules: List<Module> = listOf(
    trackingModule,
    tsTrackingModule,
    attributionModule,
    module { single { AnalyticsTracker } },
)
