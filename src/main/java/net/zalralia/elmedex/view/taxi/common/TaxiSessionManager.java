package net.zalralia.elmedex.view.taxi.common;

import android.app.Activity;
import android.content.Context;

import com.elmedex.taxi.common.TaxiLocalStorage;
import com.elmedex.taxi.common.model.TxTripData;

/**
 * The trip a taxi screen works on: what it last heard of the trip (locations, state, driver).
 * getInstance gives the one the ride screens share in this process; a screen may also keep its
 * own.
 */
public class TaxiSessionManager {

    private static TaxiSessionManager shared;

    private TxTripData tripData = new TxTripData();

    public static synchronized TaxiSessionManager getInstance(Context context) {
        if (shared == null) shared = new TaxiSessionManager();
        return shared;
    }

    /** A screen takes the session over: what was kept of another trip than the stored one is dropped. */
    public void attach(Activity activity) {
        String stored = TaxiLocalStorage.getTripId();
        if (!tripData.getTripId().isEmpty() && !tripData.getTripId().equals(stored)) clear();
    }

    public TxTripData getTripData() {
        return tripData;
    }

    public void setTripData(TxTripData tripData) {
        if (tripData == null) tripData = new TxTripData();
        // A trip response without locations keeps the ones the screen already shows.
        if (tripData.getOrigin() == null) tripData.setOrigin(this.tripData.getOrigin());
        if (tripData.getDestination() == null) tripData.setDestination(this.tripData.getDestination());
        this.tripData = tripData;
    }

    public void clear() {
        tripData = new TxTripData();
    }
}
