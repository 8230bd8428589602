package com.elmedex.linemanshared.data.model.api.place

import com.google.gson.annotations.SerializedName

/** One place the place search found. */
data class PlaceSearchJson(
    @SerializedName("placeId") val placeId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("formattedAddress") val formattedAddress: String? = null,
    @SerializedName("coordinate") val coordinate: LatLngResponse? = null,
)
