package com.elmedex.linemanshared.common.common.library.analytics.tracker

import android.os.Bundle

/**
 * The app's named analytics events (taxi request, postal steps ...), sent through the AppsFlyer
 * SDK like [AnalyticsHub]'s events; a Bundle's entries become the event values.
 */
object AnalyticsTracker {

    enum class AnalyticsAction(val value: String) {
        REQUEST_TAXI("request_taxi"),
        REQUEST_TAXI_CANCEL("request_taxi_cancel"),
        REQUEST_TAXI_RETRY("request_taxi_retry"),
    }

    enum class AnalyticsParam(val value: String) {
        DURATION("duration"),
        COUNT("count"),
    }

    enum class Action(val value: String) {
        TAXI_CREATE_TRIP("taxi_create_trip"),
    }

    fun trackEvent(name: String, values: Map<String, Any?>?) = AnalyticsHub.trackEvent(name, values)

    fun track(name: String, values: Map<String, Any?>?) = AnalyticsHub.trackEvent(name, values)

    fun track(action: Action) = AnalyticsHub.trackEvent(action.value, null)

    fun logEvent(name: String, params: Bundle) =
        AnalyticsHub.trackEvent(name, params.keySet().associateWith { @Suppress("DEPRECATION") params.get(it) })
}
