/*
 * Logs a named event with its values to AppsFlyer, taking the app Context from Koin at each call.
 */
package com.elmedex.linemanshared.common.common.library.analytics.appsflyer

import com.appsflyer.AppsFlyerLib
import android.content.Context
import org.koin.java.KoinJavaComponent

/** Sends in-app events to AppsFlyer. */
object AppsFlyerTracker {

    fun trackEvent(eventName: String, values: Map<String, Any>) {
        AppsFlyerLib.getInstance().logEvent(KoinJavaComponent.get(Context::class.java), eventName, values)
    }
}
