package com.elmedex.linemanshared.common.common.library.analytics.ts.domain.shared

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker

/** Tracks which service tile the user picked on the home (service selection) screen. */
class TrackHomeServiceSelectionUseCase(private val clickTracker: ClickTracker) {

    class Event(val service: TSClickTarget)

    fun execute(event: Event) =
        clickTracker.track(ClickTracker.ClickEvent(event.service, TSScreen.HOME_SERVICE_SELECTION))
}
