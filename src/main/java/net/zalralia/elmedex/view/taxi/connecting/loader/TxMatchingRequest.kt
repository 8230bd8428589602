package net.zalralia.elmedex.view.taxi.connecting.loader

import android.content.Context
import com.elmedex.taxi.common.TaxiLocalStorage
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader

/** Asks the taxi API to search for a driver again for the trip whose search ran out. */
class TxMatchingRequest : TxBaseLoader() {
    var errorTitle: String? = null
        private set

    fun load(context: Context) {
        errorTitle = context.getString(R.string.tx_finding_failed_title)
        request(TaxiEndpointUpdater.dataSource.retryTripMatching(TaxiEndpointUpdater.url("trips/retry"), TripDataLoader.TripIdRequest(TaxiLocalStorage.getTripId())))
    }
}
