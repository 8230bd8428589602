/*
 * Requests the device location through LocationProvider and reports it through Callback, wrapping
 * each provider outcome in a small handler. fetchLocation adapts a LocationListener to that
 * Callback.
 */
package com.elmedex.linemanshared.common.common.nonlibrary.location

import android.location.Location
import com.elmedex.linemanshared.common.common.service.location.LocationProvider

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
     * lastUpdatedIntervalMinutes is passed to the provider unchanged; fetchLocation passes null
     * for it.
     */
    fun requestLocation(callback: Callback, lastUpdatedIntervalMinutes: Long?) {
        locationProvider.requestLocation(
            LocationSuccessHandler(callback),
            LocationErrorHandler(callback),
            lastUpdatedIntervalMinutes,
        )
    }

    interface LocationListener {
        fun onLocation(location: Location)
        fun onError(throwable: Throwable)
    }

    /** The current location for a listener, from a fix of any age. */
    fun fetchLocation(listener: LocationListener) {
        // Each Callback method forwards straight to the matching listener method.
        requestLocation(object : Callback {
            override fun onSuccess(location: Location) = listener.onLocation(location)
            override fun onError(t: Throwable) = listener.onError(t)
        }, null)
    }
}
