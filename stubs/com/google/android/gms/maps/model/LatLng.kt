/* Stand-in for Google Maps SDK's LatLng (not served): a point given by latitude and longitude. */
package com.google.android.gms.maps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Parcelable
