/* Stand-in for Google Maps SDK's CameraPosition (not served): where the map looks and how close. */
package com.google.android.gms.maps.model

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
