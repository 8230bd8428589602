package com.elmedex.linemanshared.feature.addressbook.selection.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import json.JsonName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AddressSearchResultModel(
        @JsonName("placeId") val placeId: String,
        @JsonName("latLng") val latLng: LatLng?,
        @JsonName("placeName") val placeName: String,
        @JsonName("address") val address: String?,
) : Parcelable
