package net.zalralia.elmedex.view.taxi.summary.loader;

import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater;
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader;
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader;
import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter;

/** Loads the order of a trip the user already asked for, by the trip's id, into the summary. */
public class TripByIdLoader extends TxBaseLoader {

    public void load(TxSummaryPresenter presenter, String tripId) {
        request(TaxiEndpointUpdater.INSTANCE.getDataSource().getTxSummaryTripQuote(TaxiEndpointUpdater.INSTANCE.url("trips/get"),
                        new TripDataLoader.TripIdRequest(tripId)),
                quote -> {
                    presenter.setQuote(quote);
                    return kotlin.Unit.INSTANCE;
                });
    }
}
