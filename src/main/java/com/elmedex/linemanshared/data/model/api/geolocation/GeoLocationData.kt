/*
 * Wraps the list of geocoding results that Gson reads from the results key.
 */
package com.elmedex.linemanshared.data.model.api.geolocation

import com.google.gson.annotations.SerializedName

data class GeoLocationData(
    @SerializedName("results") var result: ArrayList<GeoResultData>? = arrayListOf()
)
