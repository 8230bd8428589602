package net.zalralia.elmedex.view.taxi.ongoing.loader

import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader
import net.zalralia.elmedex.view.taxi.ongoing.data.ShareResultData

/** Gets the message that shares a trip over LINE, with the link that follows the trip. */
class ShareTripLoader : TxBaseLoader() {
    var resultData = ShareResultData()
        private set

    fun share(tripId: String) = request(TaxiEndpointUpdater.dataSource.getTxLineShareMessage(TaxiEndpointUpdater.url("trips/share"), LineShareMessageRequest(tripId))) {
        if (it != null) resultData = it
    }

    class LineShareMessageRequest(@SerializedName("tripId") val tripId: String?)
}
