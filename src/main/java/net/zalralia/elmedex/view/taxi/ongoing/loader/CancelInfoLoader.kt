package net.zalralia.elmedex.view.taxi.ongoing.loader

import com.elmedex.taxi.common.TaxiLocalStorage
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader

/** Reports that the driver did not pick the rider up, for the trip this device requested last. */
class CancelInfoLoader : TxBaseLoader() {

    fun fetch() = request(TaxiEndpointUpdater.dataSource.getTxTripReport(TaxiEndpointUpdater.url("trips/report"), TripDataLoader.TripIdRequest(TaxiLocalStorage.getTripId())))
}
