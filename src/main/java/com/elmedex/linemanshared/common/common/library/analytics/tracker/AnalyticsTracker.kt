package com.elmedex.linemanshared.common.common.library.analytics.tracker

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import com.elmedex.linemanshared.common.common.library.analytics.appsflyer.AppsFlyerAnalytics
import org.koin.java.KoinJavaComponent

/**
 * The app's named analytics events (af_ events, taxi request, postal steps ...), sent through the
 * AppsFlyer SDK with the app's Context; a Bundle's entries become the event values. With the debug
 * toast switched on ([AppsFlyerAnalytics]) each event's name is also shown.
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

    private val context: Context get() = KoinJavaComponent.get(Context::class.java)

    fun startSession() = AppsFlyerLib.getInstance().start(context)

    fun trackEvent(name: String, values: Map<String, Any?>?) {
        AppsFlyerLib.getInstance().logEvent(context, name, values)
        if (AppsFlyerAnalytics.isToastEnabled()) Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
    }

    fun logEvent(name: String, values: Map<String, Any?>?) = trackEvent(name, values)

    fun logEvent(name: String, params: Bundle) =
        trackEvent(name, params.keySet().associateWith { @Suppress("DEPRECATION") params.get(it) })

    fun track(name: String, values: Map<String, Any?>?) = trackEvent(name, values)

    fun track(action: Action) = trackEvent(action.value, null)
}
