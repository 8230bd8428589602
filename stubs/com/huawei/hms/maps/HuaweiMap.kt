/*
 * Stand-in for Huawei Map Kit's HuaweiMap (not served): the map of a Huawei map view; clearing it
 * removes the markers its view shows.
 */
package com.huawei.hms.maps

class HuaweiMap(private val onClear: () -> Unit) {
    fun clear() = onClear()

    class UiSettings {
        var isZoomControlsEnabled = true
        var isAllGesturesEnabled = true
    }

    val uiSettings = UiSettings()

    /** Told of a tap on a marker; true when the tap was handled. */
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: com.huawei.hms.maps.model.Marker): Boolean
    }

    var markerClickListener: OnMarkerClickListener? = null
        private set

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    /** Where the camera looks; the stand-in moves at once. */
    var cameraTarget: com.huawei.hms.maps.model.LatLng? = null
        private set
    var isMyLocationEnabled = false

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: Any?) {
        cameraTarget = update.target
    }

    fun interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    /** The stand-in has no tiles to load: the callback runs at once. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        callback?.onMapLoaded()
    }
}

class CameraUpdate internal constructor(val target: com.huawei.hms.maps.model.LatLng?, val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: com.huawei.hms.maps.model.LatLng?, zoom: Float) = CameraUpdate(latLng, zoom)
}
