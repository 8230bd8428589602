package com.elmedex.linemanshared.common.common.library.analytics.tracker

import com.elmedex.linemanshared.common.common.library.analytics.events.TaxiRetryTracker

/** Stamps when a taxi was requested; the same request time [TaxiRetryTracker] measures from. */
class RequestTimeTracker {
    companion object {
        var requestTime: Long
            get() = TaxiRetryTracker.requestTime
            set(value) {
                TaxiRetryTracker.requestTime = value
            }
    }
}
