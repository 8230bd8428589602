package com.elmedex.taxi.payment.usecase

import com.elmedex.taxi.common.model.TxQuoteData
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater

/** Fetches a quote again by its id, as the taxi API has it now. */
class QuoteFetcher {

    interface QuoteCallback {
        fun onSuccess(data: TxQuoteData)
        fun onError(throwable: Throwable)
    }

    fun fetch(quoteId: String, callback: QuoteCallback) {
        TaxiEndpointUpdater.dataSource.getTxSummaryQuote(TaxiEndpointUpdater.url("quotes/$quoteId")).enqueueResult({ quote ->
            if (quote != null) callback.onSuccess(quote) else callback.onError(IllegalStateException("No quote $quoteId"))
        }, callback::onError)
    }
}
