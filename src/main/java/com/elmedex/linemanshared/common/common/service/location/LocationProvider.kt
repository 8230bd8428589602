/*
 * A single shared instance wraps the platform LocationManager. getLastLocation checks permission
 * and returns the newest fix from the enabled GPS and network providers. requestLocation reuses
 * that fix, or asks the first enabled provider for one update delivered on the main looper. The
 * permission and provider checks come first, so missing permission or location turned off reach
 * onError at once.
 */
package com.elmedex.linemanshared.common.common.service.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat

/**
 * The device's location through the platform LocationManager. A request answers the last known
 * fix when it is recent enough (or when no age limit is given and one exists), otherwise it waits
 * for one fresh fix.
 */
class LocationProvider private constructor(context: Context) {

    interface LocationCallback {
        fun onLocation(location: Location)
        fun onError(throwable: Throwable)
    }

    private val appContext = context.applicationContext
    private val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Either fine or coarse permission is enough.
     */
    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * GPS is listed first, so requestLocation prefers it. A provider whose enabled check throws
     * counts as disabled.
     */
    private fun providers(): List<String> =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { runCatching { locationManager.isProviderEnabled(it) }.getOrDefault(false) }

    /** The newest fix any enabled provider knows; null without permission or fix. */
    @SuppressLint("MissingPermission")
    fun getLastLocation(): Location? {
        if (!hasPermission()) return null
        // With both providers enabled, a GPS fix at time 1000 and a network fix at time 2000 give
        // the network fix.
        return providers().mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    fun requestLocation(callback: LocationCallback, lastUpdatedIntervalMinutes: Long?) =
        requestLocation({ callback.onLocation(it) }, { callback.onError(it) }, lastUpdatedIntervalMinutes)

    @SuppressLint("MissingPermission")
    fun requestLocation(onSuccess: (Location) -> Unit, onError: (Throwable) -> Unit, lastUpdatedIntervalMinutes: Long?) {
        if (!hasPermission()) return onError(SecurityException("Location permission is not granted"))
        val provider = providers().firstOrNull() ?: return onError(IllegalStateException("Location is turned off"))
        val last = getLastLocation()
        // Minutes become milliseconds, so 5 gives 300,000; null accepts a fix of any age.
        val maxAgeMillis = lastUpdatedIntervalMinutes?.let { it * 60_000L }
        // With a limit of 5, a fix 4 minutes old is returned at once, while one 6 minutes old
        // falls through to a fresh request.
        if (last != null && (maxAgeMillis == null || System.currentTimeMillis() - last.time <= maxAgeMillis)) {
            return onSuccess(last)
        }
        // The fresh fix is delivered once, on the main thread, to onSuccess.
        locationManager.requestSingleUpdate(provider, { onSuccess(it) }, Looper.getMainLooper())
    }

    companion object {
        @Volatile
        private var instance: LocationProvider? = null

        @JvmStatic
        fun getInstance(context: Context): LocationProvider =
            instance?.takeIf { it.appContext === context.applicationContext } ?: synchronized(this) {
                instance?.takeIf { it.appContext === context.applicationContext } ?: LocationProvider(context).also { instance = it }
            }
    }
}
