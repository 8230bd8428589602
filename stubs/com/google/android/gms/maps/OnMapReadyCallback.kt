/* Stand-in for Google Maps SDK's OnMapReadyCallback (not served). */
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
