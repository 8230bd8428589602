package net.zalralia.elmedex.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.base.Navigator

/**
 * Base of the older screens that name their app bar views by id (0 = none) and ask for the
 * device's location: the grant or denial arrives in [onLocationPermissionGranted] / [onLocationPermissionDenied].
 */
abstract class BaseActivity : com.elmedex.linemanshared.common.base.BaseActivity() {

    private val navigator = Navigator()
    /** The device's last known position, while location updates run. */
    var lastLocation: Location? = null
        private set
    private val locationListener = LocationListener { lastLocation = it; onLocationFix() }

    fun getNavigator(): Navigator = navigator

    abstract fun appBarLayoutId(): Int

    abstract fun toolbarId(): Int

    abstract fun titleViewId(): Int

    abstract fun backButtonId(): Int

    override fun getToolbarId(): Int = toolbarId()

    override fun getToolbarTitleId(): Int = titleViewId()

    override fun getBackButtonId(): Int = backButtonId()

    fun initToolbar() = initToolbar(false)

    fun setBackEnabled(enabled: Boolean) = setupToolbar(!enabled)

    /** True when the permission had to be asked for (the answer comes later); false when it is held. */
    fun requestLocationPermissionIfNeeded(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) return false
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
        return true
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        runCatching {
            lastLocation = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10_000L, 50f, locationListener)
        }
    }

    /** Tells why the location is needed and offers the app's settings, where it can be allowed. */
    fun showLocationPermissionDialog() {
        AlertDialog.Builder(this).setMessage(R.string.location_permission_message)
            .setPositiveButton(R.string.location_permission_settings) { _, _ ->
                startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", packageName, null)))
            }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    open fun onLocationPermissionGranted() {}

    open fun onLocationPermissionDenied() {}

    /** A position arrived from the location updates (now [lastLocation]). */
    open fun onLocationFix() {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_LOCATION) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates()
            onLocationPermissionGranted()
        } else onLocationPermissionDenied()
    }

    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.removeUpdates(locationListener)
    }

    private companion object {
        const val REQUEST_LOCATION = 4101
    }
}
