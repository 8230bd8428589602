/*
 * Trip history row that opens the trip's detail screen. bind shows the date and time, and the
 * pickup and destination combined with their titles through TaxiDialogs.formatPlace. It also shows
 * either the price or the status text, depending on the trip status. Tapping the row starts
 * TxTripDetailActivity with the trip id and the same date string.
 */
package net.zalralia.elmedex.view.taxi.menu.history.holder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolders;

import net.zalralia.elmedex.view.taxi.common.TaxiDialogs;
import net.zalralia.elmedex.view.taxi.detail.TxTripDetailActivity;
import net.zalralia.elmedex.view.taxi.menu.history.data.TripHistoryData;

public class TxHistoryViewHolder extends BaseViewHolders.ItemViewHolder<TripHistoryData.TripHistoryItem> {

    @BindView(R.id.tx_history_time)
    protected LmTextView time;
    @BindView(R.id.tx_history_price)
    protected LmTextView price;
    @BindView(R.id.tx_history_pick_up_addr)
    protected LmTextView pickupAddr;
    @BindView(R.id.tx_history_destination_addr)
    protected LmTextView destinationAddr;

    public TxHistoryViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.tx_menu_history_cell);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(int position, TripHistoryData.TripHistoryItem item) {
        super.bind(position, item);
        // The text takes the form "date, time"; onClickCell builds the same string for the detail
        // screen.
        time.setText(item.getDate() + ", " + item.getTime());
        pickupAddr.setText(TaxiDialogs.formatPlace(item.getPickupTitle(), item.getPickupAddress()));
        destinationAddr.setText(TaxiDialogs.formatPlace(item.getDestinationTitle(), item.getDestinationAddress()));

        TaxiDialogs.TripStatus tripStatus = TaxiDialogs.TripStatus.getStatus(item.getStatus());
        // COMPLETED shows the price in color_0eca63; any other status shows the status text in
        // color_ff6458.
        switch (tripStatus) {
            case COMPLETED:
                price.setText(item.getPrice());
                price.setTextColor(getColor(R.color.color_0eca63));
                break;
            default:
                price.setText(item.getStatusText());
                price.setTextColor(getColor(R.color.color_ff6458));
                break;
        }
    }

    @OnClick(R.id.tx_menu_history_cell_layout)
    public void onClickCell() {
        // The list activity is not finished, so pressing back from the detail screen returns to
        // this list.
        Intent intent = new Intent(getActivity(), TxTripDetailActivity.class);
        intent.putExtra("trip_id", item.getTripId());
        // The date is passed already formatted, matching the text shown in this row.
        intent.putExtra(TxTripDetailActivity.dateExtraKey, item.getDate() + ", " + item.getTime());
        getActivity().startActivity(intent);

    }
}
