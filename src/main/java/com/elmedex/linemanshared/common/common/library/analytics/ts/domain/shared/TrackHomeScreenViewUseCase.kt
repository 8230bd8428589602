/*
 * Sends a TS view event for the HOME_SERVICE_SELECTION screen through TsScreenTracker.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.domain.shared

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker.TsScreenTracker

/** Tracks that the home (service selection) screen was shown. */
class TrackHomeScreenViewUseCase(private val screenTracker: TsScreenTracker) {

    /**
     * Carries no data and execute ignores it, so every call tracks the same screen.
     */
    class Event

    fun execute(event: Event) = screenTracker.track(TsScreenTracker.ScreenEvent(TSScreen.HOME_SERVICE_SELECTION))
}
