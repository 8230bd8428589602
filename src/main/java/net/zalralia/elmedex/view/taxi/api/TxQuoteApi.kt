package net.zalralia.elmedex.view.taxi.api

import com.elmedex.linemanshared.data.model.api.LmResult
import com.elmedex.taxi.common.model.TxQuoteData
import net.zalralia.elmedex.view.taxi.common.TxResponseCallback
import net.zalralia.elmedex.view.taxi.summary.loader.TxSummaryUpdateQuoteLoader

/** Asks the taxi API for a new quote of an order that already has a quotation. */
object TxQuoteApi {
    fun postQuote(param: TxSummaryUpdateQuoteLoader.RequestParam, callback: TxResponseCallback<LmResult<TxQuoteData>>) =
        TaxiEndpointUpdater.dataSource.getTxSummaryQuoteUpdate(TaxiEndpointUpdater.url("quotes/update"), param).enqueue(callback)
}
