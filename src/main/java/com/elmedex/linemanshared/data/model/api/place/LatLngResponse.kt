/*
 * Holds a coordinate pair that Gson maps from the keys lat and lng, and each value stays null when
 * its key is missing.
 */
package com.elmedex.linemanshared.data.model.api.place

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LatLngResponse(
    @SerializedName("lat")
    var lat: Double? = null,

    @SerializedName("lng")
    var lng: Double? = null
): Parcelable
