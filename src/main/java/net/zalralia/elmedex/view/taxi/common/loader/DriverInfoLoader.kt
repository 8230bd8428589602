package net.zalralia.elmedex.view.taxi.common.loader

import com.elmedex.taxi.common.TaxiLocalStorage
import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater

/** Driver-side actions on a trip: cancels the trip this device requested last. */
class DriverInfoLoader : TxBaseLoader() {

    fun load() = fetch()

    fun fetch() = request(TaxiEndpointUpdater.dataSource.getTxTripCancel(TaxiEndpointUpdater.url("trips/cancel"), TripCancelRequest(TaxiLocalStorage.getTripId())))

    class TripCancelRequest(@SerializedName("tripId") val tripId: String?)
}
