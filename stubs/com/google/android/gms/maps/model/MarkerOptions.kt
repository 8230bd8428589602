/* Stand-in for Google Maps SDK's MarkerOptions and Marker (not served): a titled point on the map. */
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }

    fun title(text: String?): MarkerOptions = apply { title = text }

    var icon: BitmapDescriptor? = null
        private set

    fun icon(descriptor: BitmapDescriptor?): MarkerOptions = apply { icon = descriptor }
}

class Marker(var position: LatLng, var title: String?, private val onRemove: (Marker) -> Unit) {
    /** The map's own name for the marker, unique on its map. */
    var id: String = ""
        internal set

    fun remove() = onRemove(this)

    /** Whether the marker's info window is open. */
    var isInfoWindowShown = false
        private set

    fun showInfoWindow() {
        isInfoWindowShown = true
    }
}
