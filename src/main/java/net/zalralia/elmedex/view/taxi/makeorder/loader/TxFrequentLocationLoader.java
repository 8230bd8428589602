package net.zalralia.elmedex.view.taxi.makeorder.loader;

import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater;
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader;
import net.zalralia.elmedex.view.taxi.makeorder.MakeOrderHolder;

/** Loads the places the user's trips went to most and hands them to the request screen's order. */
public class TxFrequentLocationLoader extends TxBaseLoader {

    private MakeOrderHolder orderHolder;

    public void setOrderHolder(MakeOrderHolder orderHolder) {
        this.orderHolder = orderHolder;
    }

    @Override
    public void start() {
        request(TaxiEndpointUpdater.INSTANCE.getDataSource().getTxFrequentDestination(TaxiEndpointUpdater.INSTANCE.url("frequent-destinations")),
                list -> {
                    orderHolder.setFrequentOrderList(list);
                    return kotlin.Unit.INSTANCE;
                });
    }
}
