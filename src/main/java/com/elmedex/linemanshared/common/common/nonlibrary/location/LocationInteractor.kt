package com.elmedex.linemanshared.common.common.nonlibrary.location

import android.location.Location
import tj.LocationAnalytics
import tj.LocationPreferences
import tj.LocationProvider

class LocationInteractor(
    private val locationProvider: LocationProvider,
    private val locationPreferences: LocationPreferences,
    private val analytics: LocationAnalytics,
) {

    interface Callback {
        fun onSuccess(location: Location)
        fun onError(t: Throwable)
    }

    /**
     * Splits the callback into separate success and error functions. lastUpdatedIntervalMinutes
     * reaches the provider unchanged, including null.
     */
    fun requestLocation(callback: Callback, lastUpdatedIntervalMinutes: Long?) {
        locationProvider.requestLocation(
            LocationSuccessHandler(callback),
            LocationErrorHandler(callback),
            lastUpdatedIntervalMinutes,
        )
    }
}
