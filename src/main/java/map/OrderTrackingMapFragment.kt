/*
 * Hosts a MapView inside a fragment. newInstance stores the callback, the kept camera and the
 * padding before any view exists. onCreateView then builds the MapView, and once the GoogleMap is
 * ready it restores that camera and starts reporting idle positions. Each lifecycle method
 * forwards its step to the MapView, which the Maps SDK requires for the map to render and release
 * its resources. The map field is non-null only from map readiness until onDestroyView, so
 * moveToCurrentLocation does nothing outside that window.
 */
package map

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elmedex.linemanshared.feature.tracking.map.OrderTrackingCallBack
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng

/**
 * The map of the order tracking screen. It starts at the camera its screen kept ([newInstance]'s
 * tempLocation) and reports every camera stop back, so a recreated map opens where the user left it.
 */
class OrderTrackingMapFragment : Fragment() {
    private var callback: OrderTrackingCallBack? = null
    /**
     * Holds latitude, longitude and zoom, in that order, as destructured when the camera is
     * restored and as built by the idle listener.
     */
    private var tempLocation: Triple<Double, Double, Float>? = null
    private var markerPadding = 0
    private var map: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context).also { view ->
            // Keeps markers clear of the map's edges.
            view.setPadding(markerPadding, markerPadding, markerPadding, markerPadding)
            // The MapView gets onCreate with the saved state before its map is requested.
            view.onCreate(savedInstanceState)
            view.getMapAsync { googleMap ->
                map = googleMap
                tempLocation?.let { (lat, lng, zoom) -> googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom)) }
                googleMap.setOnCameraIdleListener {
                    val camera = googleMap.cameraPosition
                    callback?.updateTempLocation(Triple(camera.target.latitude, camera.target.longitude, camera.zoom))
                }
            }
        }

    override fun onStart() {
        super.onStart()
        (view as? MapView)?.onStart()
    }

    override fun onResume() {
        super.onResume()
        (view as? MapView)?.onResume()
    }

    /**
     * Pause, stop and destroy reach the MapView before the super call, the reverse of start and
     * resume, where super runs first.
     */
    override fun onPause() {
        (view as? MapView)?.onPause()
        super.onPause()
    }

    override fun onStop() {
        (view as? MapView)?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (view as? MapView)?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        (view as? MapView)?.onDestroy()
        map = null
        super.onDestroyView()
    }

    /** Moves the camera to the device's last known position, when location may be read and one is known. */
    @SuppressLint("MissingPermission")
    fun moveToCurrentLocation() {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        // Takes the first enabled provider that has a cached fix. runCatching turns a failure such
        // as a SecurityException (no location permission) into no camera move.
        val last = runCatching { manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) } }.getOrNull() ?: return
        map?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(last.latitude, last.longitude)))
    }

    companion object {
        fun newInstance(
            callback: OrderTrackingCallBack,
            tempMarkerSize: Int?,
            tempLocation: Triple<Double, Double, Float>?,
            markerPadding: Int,
        ) = OrderTrackingMapFragment().also {
            it.callback = callback
            it.tempLocation = tempLocation
            it.markerPadding = markerPadding
            // The marker size goes straight to the callback, not to the fragment; null leaves the
            // callback untouched.
            tempMarkerSize?.let(callback::updateTempMarkerSize)
        }
    }
}
