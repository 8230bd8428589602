/*
 * Builds a LocationInteractor from LocationProvider.getInstance plus new LocationPreferences and
 * LocationAnalytics. It is driven through Robolectric's shadows of the Application and
 * LocationManager. With fine location granted and a last known GPS fix set, fetchLocation must
 * hand that fix to onLocation before the assert runs. With both location permissions denied,
 * requestLocation must report a SecurityException through onError.
 */
package com.elmedex.linemanshared.common.common.nonlibrary.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.elmedex.linemanshared.common.common.service.location.LocationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationInteractorTest {

    /**
     * A getter, so each use reads the current application context rather than one captured when
     * the test object was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun interactor() = LocationInteractor(LocationProvider.getInstance(app), LocationPreferences(), LocationAnalytics())

    @Test
    fun answersTheDevicesLastFixOnceLocationIsAllowed() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // time is set to now, since a new Location's time is otherwise 0.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 13.7563; longitude = 100.5018; time = System.currentTimeMillis()
        })

        var found: Location? = null
        interactor().fetchLocation(object : LocationInteractor.LocationListener {
            override fun onLocation(location: Location) { found = location }
            // Rethrowing makes any error fail the test instead of being silently dropped.
            override fun onError(throwable: Throwable) = throw throwable
        })
        // found is set only if the callback ran before fetchLocation returned; otherwise the !!
        // throws and the test fails.
        assertEquals(100.5018, found!!.longitude, 1e-6)
    }

    @Test
    fun reportsAnErrorWithoutLocationPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        var error: Throwable? = null
        interactor().requestLocation(object : LocationInteractor.Callback {
            override fun onSuccess(location: Location) {}
            override fun onError(t: Throwable) { error = t }
        }, 5L)
        assertTrue(error is SecurityException)
    }
}
