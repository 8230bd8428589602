package com.elmedex.linemanshared.common.common.library.analytics.tracker

import android.content.Context
import com.appsflyer.AppsFlyerLib
import org.koin.java.KoinJavaComponent

/** The app's AppsFlyer ("af_") events, sent through the AppsFlyer SDK with the app's Context. */
object AnalyticsHub {

    val tracker: AnalyticsTracker get() = AnalyticsTracker

    @JvmStatic
    fun track(name: String, values: Map<String, Any?>?) = AnalyticsTracker.trackEvent(name, values)

    fun trackEvent(name: String, values: Map<String, Any?>?) = AnalyticsTracker.trackEvent(name, values)

    fun logEvent(name: String, values: Map<String, Any?>?) = AnalyticsTracker.trackEvent(name, values)

    object AnalyticsTracker {
        private val context: Context get() = KoinJavaComponent.get(Context::class.java)

        @JvmStatic
        fun startSession() = AppsFlyerLib.getInstance().start(context)

        @JvmStatic
        fun trackEvent(name: String, values: Map<String, Any?>?) =
            AppsFlyerLib.getInstance().logEvent(context, name, values)

        @JvmStatic
        fun logEvent(name: String, values: Map<String, Any?>?) = trackEvent(name, values)

        fun track(name: String, values: Map<String, Any?>?) = trackEvent(name, values)
    }
}
