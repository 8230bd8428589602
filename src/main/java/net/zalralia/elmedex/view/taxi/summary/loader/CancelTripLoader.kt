package net.zalralia.elmedex.view.taxi.summary.loader

import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader

/** Cancels a trip and records the reason the user chose. */
class CancelTripLoader : TxBaseLoader() {

    class UpdateCancelReasonRequest(@SerializedName("tripId") val tripId: String?, @SerializedName("reason") val reason: String?)
}
