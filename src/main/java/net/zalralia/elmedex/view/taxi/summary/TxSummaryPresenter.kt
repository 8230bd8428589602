package net.zalralia.elmedex.view.taxi.summary

import com.elmedex.taxi.common.model.TxQuoteData

/** The summary screen's order: the quote being confirmed. */
class TxSummaryPresenter {

    var order: TxQuoteData = TxQuoteData()
        private set

    fun setQuote(quote: TxQuoteData?) {
        if (quote != null) order = quote
    }
}
