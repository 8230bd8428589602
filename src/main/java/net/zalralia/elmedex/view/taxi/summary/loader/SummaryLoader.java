package net.zalralia.elmedex.view.taxi.summary.loader;

import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater;
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader;
import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter;

/** Asks the taxi API for a quote for the summary's order (pickup, destination, payment) and gives it to the summary. */
public class SummaryLoader extends TxBaseLoader {

    public void load(TxSummaryPresenter presenter) {
        request(TaxiEndpointUpdater.INSTANCE.getDataSource().createTxSummaryQuote(TaxiEndpointUpdater.INSTANCE.url("quotes"), presenter.getOrder()),
                quote -> {
                    presenter.setQuote(quote);
                    return kotlin.Unit.INSTANCE;
                });
    }
}
