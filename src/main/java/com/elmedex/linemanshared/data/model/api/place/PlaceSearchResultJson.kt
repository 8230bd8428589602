package com.elmedex.linemanshared.data.model.api.place

import com.google.gson.annotations.SerializedName

/** The places a search found, best match first. */
data class PlaceSearchResultJson(
    @SerializedName("result") val result: ArrayList<PlaceSearchJson> = ArrayList(),
)
