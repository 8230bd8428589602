package com.elmedex.linemanshared.common.common.library.analytics.tracker

/**
 * The app's AppsFlyer ("af_") events: the entry the screens use, sent by [AnalyticsTracker] through
 * the AppsFlyer SDK.
 */
object AnalyticsHub {

    @JvmField
    val AnalyticsTracker: AnalyticsTracker = com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsTracker

    val tracker: AnalyticsTracker get() = AnalyticsTracker

    @JvmStatic
    fun track(name: String, values: Map<String, Any?>?) = tracker.trackEvent(name, values)

    fun trackEvent(name: String, values: Map<String, Any?>?) = tracker.trackEvent(name, values)

    fun logEvent(name: String, values: Map<String, Any?>?) = tracker.trackEvent(name, values)
}
