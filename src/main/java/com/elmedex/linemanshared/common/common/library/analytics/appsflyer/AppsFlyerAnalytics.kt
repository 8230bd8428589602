package com.elmedex.linemanshared.common.common.library.analytics.appsflyer

import analytics.UserAnalyticsIds
import android.content.Context
import com.appsflyer.AppsFlyerLib
import org.koin.java.KoinJavaComponent

/**
 * The debug switch that shows each AppsFlyer event as a toast when it is sent (kept across starts);
 * the sync of this install's AppsFlyer id to the signed-in user.
 */
object AppsFlyerAnalytics {
    private const val KEY_TOAST = "toast_enabled"

    private val preferences
        get() = KoinJavaComponent.get<Context>(Context::class.java)
            .getSharedPreferences("appsflyer_analytics", Context.MODE_PRIVATE)

    fun isToastEnabled(): Boolean = preferences.getBoolean(KEY_TOAST, false)

    fun toggleToast() = preferences.edit().putBoolean(KEY_TOAST, !isToastEnabled()).apply()

    fun syncAppsFlyerIdIfNeeded() {
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        UserAnalyticsIds.syncIfNeeded(context, "appsFlyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(context))
    }
}
