/*
 * Fetches the cancel reasons from the "cancel-reasons" endpoint through TxBaseLoader.request and
 * keeps them. getReasons stays null until the request's callback has stored a list.
 */
package net.zalralia.elmedex.view.taxi.summary.loader;

import com.elmedex.taxi.common.model.TxCancelReasonList;

import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater;
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader;

/** Loads the reasons a user can give for cancelling a trip. */
public class CancelReasonLoader extends TxBaseLoader {

    private TxCancelReasonList reasons;

    public void loadReasons() {
        request(TaxiEndpointUpdater.INSTANCE.getDataSource().getTxCancelReasonList(TaxiEndpointUpdater.INSTANCE.url("cancel-reasons")),
                list -> {
                    reasons = list;
                    // The callback is a Kotlin function returning Unit, so Java has to return
                    // Unit.INSTANCE.
                    return kotlin.Unit.INSTANCE;
                });
    }

    public TxCancelReasonList getReasons() {
        return reasons;
    }
}
