/*
 * A parcelable place search result with an id, optional coordinates, a name and an optional
 * address, serialized under the same names as its properties.
 */
package com.elmedex.linemanshared.feature.addressbook.selection.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the CREATOR, so the lint warning about a missing creator does not apply.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AddressSearchResultModel(
        @SerializedName("placeId") val placeId: String,
        @SerializedName("latLng") val latLng: LatLng?,
        @SerializedName("placeName") val placeName: String,
        @SerializedName("address") val address: String?,
) : Parcelable
