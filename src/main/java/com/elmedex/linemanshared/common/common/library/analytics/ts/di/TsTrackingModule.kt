/*
 * Wires the TS tracking chain in Koin. One shared TsEventSender wraps the tracking use case that
 * get() resolves, and the screen, click and impression trackers all share that sender. The two
 * home use cases are built anew at each injection around their tracker.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.di

import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.shared.TrackHomeScreenViewUseCase
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.shared.TrackHomeServiceSelectionUseCase
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker.ImpressionTracker
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker.TsScreenTracker
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker
import org.koin.dsl.module

/** The TS screen, click and impression trackers and the home screen's tracking use cases; they send through trackingModule's tracking event API. */
val tsTrackingModule = module {
    // Only the use case is injected, so the sender keeps its default IO scope, and every tracker's
    // events launch there.
    single { TsEventSender(get()) }
    single { TsScreenTracker(get()) }
    single { ClickTracker(get()) }
    single { ImpressionTracker(get()) }
    factory { TrackHomeScreenViewUseCase(get()) }
    factory { TrackHomeServiceSelectionUseCase(get()) }
}
