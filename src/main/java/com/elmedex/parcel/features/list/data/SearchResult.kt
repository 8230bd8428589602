package com.elmedex.parcel.features.list.data

import com.elmedex.parcel.features.common.data.PsSearchedParcel
import com.google.gson.annotations.SerializedName

/** Parcels whose courier tracking id matches the search (GET orders/parcels). */
class SearchResult(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("has_more_page") val hasMorePage: Boolean = false,
    @SerializedName("parcel_list") val parcelList: List<PsSearchedParcel>? = null,
)
