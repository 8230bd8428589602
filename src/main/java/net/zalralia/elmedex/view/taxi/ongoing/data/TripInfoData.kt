package net.zalralia.elmedex.view.taxi.ongoing.data

import com.google.gson.annotations.SerializedName

/** A message that asks the user to confirm cancelling a trip, with its two buttons. */
class TripInfoData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("confirmButton") val confirmButton: String? = null,
    @SerializedName("cancelButton") val cancelButton: String? = null,
)
