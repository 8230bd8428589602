package net.zalralia.elmedex.view.taxi.menu.history.data

import com.google.gson.annotations.SerializedName

/** One page of trip history and the cursor of the next page (null on the last page). */
class TripHistoryData(
    @SerializedName("trips") val trips: List<TripHistoryItem>? = null,
    @SerializedName("nextCursor") val nextCursor: String? = null,
) {
    /** One past trip as the history list shows it. */
    class TripHistoryItem(
        @SerializedName("tripId") val tripId: String? = null,
        @SerializedName("tripStatus") val status: String? = null,
        @SerializedName("tripStatusMessage") val statusText: String? = null,
        @SerializedName("date") val date: String? = null,
        @SerializedName("time") val time: String? = null,
        @SerializedName("pickupTitle") val pickupTitle: String? = null,
        @SerializedName("pickupAddress") val pickupAddress: String? = null,
        @SerializedName("destinationTitle") val destinationTitle: String? = null,
        @SerializedName("destinationAddress") val destinationAddress: String? = null,
        @SerializedName("totalFare") val price: String? = null,
    )
}
