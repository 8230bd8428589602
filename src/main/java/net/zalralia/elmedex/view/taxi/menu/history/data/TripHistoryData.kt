package net.zalralia.elmedex.view.taxi.menu.history.data

import com.elmedex.taxi.common.model.TxTripData
import com.google.gson.annotations.SerializedName

/** One page of trip history and the cursor of the next page (null on the last page). */
class TripHistoryData(
    @SerializedName("trips") val trips: List<TxTripData>? = null,
    @SerializedName("nextCursor") val nextCursor: String? = null,
)
