package com.elmedex.linemanshared.data.model.api.location

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only routes[0].legs[0] is ever read; any later routes or legs are ignored.
 */
data class OpenMapDistanceData(
    @SerializedName("routes")
    var routes: ArrayList<Routes> = arrayListOf()
) {
    data class Routes(
        @SerializedName("legs")
        var legs: ArrayList<Legs> = arrayListOf()
    )

    data class Legs(
        @SerializedName("distance")
        var distance: Float = 0F,
        @SerializedName("duration")
        var duration: Float = 0F
    )


    // Duration of the first leg of the first route, or 0 when there is none
    fun getDuration(): Int {
        var result = 0
        try {
            // toInt drops the fraction, so 59.9 gives 59. An empty routes or legs list throws, the
            // catch swallows it and 0 is returned.
            result = routes[0].legs[0].duration.toInt()
        } catch (e: Exception) {
        }

        return result
    }

    // Distance of the first leg of the first route, or 0 when there is none
    fun getDistance(): Int {
        var result = 0
        try {
            result = routes[0].legs[0].distance.toInt()
        } catch (e: Exception) {
        }

        return result
    }
}
