package net.zalralia.elmedex.view.taxi.rating.loader

import com.google.gson.annotations.SerializedName

/** The user's rating of the driver of a completed trip. */
class DriverRate {

    class DriverRateRequest(
        @SerializedName("tripId") val tripId: String?,
        @SerializedName("driverId") val driverId: String?,
        @SerializedName("rating") val rating: Float,
        @SerializedName("tip") val tip: String,
        @SerializedName("note") val note: String?,
    )
}
