/*
 * List cell that shows one frequent destination and, when tapped, offers it as the trip's
 * drop-off. bind finds the entry at the adapter position in the holder's frequent list and caches
 * its destination. onClick checks that location is enabled and a pickup is chosen, logs an
 * analytics event, then posts a TxGeoBus event on the default EventBus carrying the destination as
 * TAXI_TO data. The cached destination is the state shared by bind and onClick.
 */
package net.zalralia.elmedex.view.taxi.makeorder.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.view.BaseViewHolders;
import com.elmedex.taxi.common.model.TxLocationData;
import com.elmedex.taxi.common.model.TxLocationMode;
import com.elmedex.taxi.trip.analytics.TripAnalyticsTracker;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.view.taxi.common.TaxiDialogs;
import net.zalralia.elmedex.view.taxi.common.bus.TxGeoBus;
import net.zalralia.elmedex.view.taxi.makeorder.MakeOrderHolder;
import net.zalralia.elmedex.view.taxi.makeorder.data.TxFrequentOrderListData;

public class TxMakeOrderFrequent extends BaseViewHolders.ItemViewHolder<MakeOrderHolder> {
    @BindView(R.id.tx_frequent_order_text)
    protected LmTextView order;

    /**
     * Set in bind and read in onClick; it stays null until the first bind.
     */
    private TxFrequentOrderListData.TxFrequentResult selectedResult;
    /**
     * Resolved from the Koin container when the holder is created.
     */
    private TripAnalyticsTracker tripTracker = org.koin.java.KoinJavaComponent.get(TripAnalyticsTracker.class);

    public TxMakeOrderFrequent(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.tx_mo_cell_frequent_order);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(int position, MakeOrderHolder holder) {
        super.bind(position, holder);
        // position indexes the destination list directly, so it must be within that list's bounds.
        selectedResult = holder.getFrequentOrderList().getDestinationList().get(position).getDestination();
        order.setText(StringUtils.toDisplayText(TaxiDialogs.formatPlace(selectedResult.getLocationTitle(), selectedResult.getLocationAddress())));
    }

    @OnClick(R.id.tx_frequent_order_text)
    public void onClick(View view) {
        int id = view.getId();
        // Repeats the id already named in @OnClick, so only the order text view takes this path.
        if (id == R.id.tx_frequent_order_text) {
            // The location check runs first, so with location off and no pickup only the location
            // toast appears. Each failed check returns before tracking or posting.
            if (!item.isLocationEnabled()) {
                Toast.makeText(getActivity(), getString(R.string.tx_locationoff_toast), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!item.isPickupSelected()) {
                Toast.makeText(getActivity(), getString(R.string.tx_selectpickup_toast), Toast.LENGTH_SHORT).show();
                return;
            }
            // Tracking runs before the event is posted; it is recorded as a RECENT_TRIP click on
            // TAXI_HOME.
            trackFrequentOrder(selectedResult.getPlaceId());
            // Post the chosen frequent place as the destination location
            TxGeoBus bus = new TxGeoBus();
            bus.fromFrequentLocation = true;
            bus.locationType = TxLocationMode.TAXI_TO;
            TxLocationData locationData = new TxLocationData();
            locationData.setLocationTitle(selectedResult.getLocationTitle());
            locationData.setAddress(selectedResult.getLocationAddress());
            // Coordinates are copied into a new TxLatLngData, so the destination must have a
            // latLng here.
            locationData.setLatLng(new TxLocationData.TxLatLngData(selectedResult.getLatLng().getLat(), selectedResult.getLatLng().getLng()));
            locationData.setPlaceId(selectedResult.getPlaceId());
            bus.placeData = locationData;
            // fromFrequentLocation is set to true to mark where this location came from.
            EventBus.getDefault().post(bus);
        }
    }

    private void trackFrequentOrder(String placeId) {
        tripTracker.track(new TripAnalyticsTracker.RecentAddressEvent(placeId, TSClickTarget.RECENT_TRIP, TSScreen.TAXI_HOME));
    }
}
