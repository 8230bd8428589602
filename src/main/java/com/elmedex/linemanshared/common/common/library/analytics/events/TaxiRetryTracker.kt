package com.elmedex.linemanshared.common.common.library.analytics.events

/** The current taxi request: when it was (last) sent and how often it was retried. */
object TaxiRetryTracker {
    var requestTime: Long = 0

    var retryCount: Int = 0

    val requestDuration: Long get() = System.currentTimeMillis() - requestTime
}
