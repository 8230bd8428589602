package net.zalralia.elmedex.view.taxi.summary.loader

import com.elmedex.taxi.common.TaxiLocalStorage
import com.elmedex.taxi.common.model.TxCancelReasonList
import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader

/** Cancels a trip and records the reason the user chose. */
class CancelTripLoader : TxBaseLoader() {

    class UpdateCancelReasonRequest(@SerializedName("tripId") val tripId: String?, @SerializedName("reason") val reason: String?)

    /** Records why the user's trip was cancelled. */
    fun cancelTrip(reason: TxCancelReasonList.TxCancelReason) {
        request(TaxiEndpointUpdater.dataSource.getTxUpdateCancelReason(TaxiEndpointUpdater.url("trips/cancel-reason"),
            UpdateCancelReasonRequest(TaxiLocalStorage.getTripId(), reason.cancelReasonText)))
    }
}
