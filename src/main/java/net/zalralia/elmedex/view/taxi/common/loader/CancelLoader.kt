package net.zalralia.elmedex.view.taxi.common.loader

import com.elmedex.taxi.common.TaxiLocalStorage
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.ongoing.data.TripInfoData

/** Gets the message that asks the rider to confirm cancelling the trip this device requested last. */
class CancelLoader : TxBaseLoader() {
    var tripInfo: TripInfoData? = null
        private set

    fun fetch() = request(TaxiEndpointUpdater.dataSource.getTxTripConvinceCancel(TaxiEndpointUpdater.url("trips/cancel-info?tripId=" + TaxiLocalStorage.getTripId()))) {
        tripInfo = it
    }
}
