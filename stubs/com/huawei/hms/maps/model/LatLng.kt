/* Stand-in for Huawei Map Kit's LatLng (not served): a point given by latitude and longitude. */
package com.huawei.hms.maps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Parcelable
