/*
 * Trip history row used to pick a trip and return it to the screen that opened the list. bind
 * fills the time, pickup and destination text and shows either the price or the status text,
 * depending on the trip status. Tapping the row puts the trip id into the activity's own intent,
 * sets it as an OK result and finishes the activity.
 */
package net.zalralia.elmedex.view.taxi.menu.history.holder;

import android.app.Activity;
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
import net.zalralia.elmedex.view.taxi.menu.history.data.TripHistoryData;

public class TxCsHistoryViewHolder extends BaseViewHolders.ItemViewHolder<TripHistoryData.TripHistoryItem> {
    @BindView(R.id.tx_history_time)
    protected LmTextView time;
    @BindView(R.id.tx_history_price)
    protected LmTextView price;
    @BindView(R.id.tx_history_pick_up_addr)
    protected LmTextView pickupAddr;
    @BindView(R.id.tx_history_destination_addr)
    protected LmTextView destinationAddr;

    public TxCsHistoryViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.tx_menu_history_cell);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(int position, TripHistoryData.TripHistoryItem item) {
        super.bind(position, item);
        // The text takes the form "date, time"; a null part appears as the text null.
        time.setText(item.getDate() + ", " + item.getTime());
        // Raw addresses are shown here, without titles joined in through formatPlace.
        pickupAddr.setText(item.getPickupAddress());
        destinationAddr.setText(item.getDestinationAddress());

        TaxiDialogs.TripStatus tripStatus = TaxiDialogs.TripStatus.getStatus(item.getStatus());
        // Only COMPLETED shows the price, in color_0eca63; any other status shows the status text
        // in color_ff6458.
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

    // Hands the selected order id back to the calling screen
    @OnClick(R.id.tx_menu_history_cell_layout)
    public void onClickCell() {
        // Reusing the launching intent means its existing extras are returned alongside
        // extra_order_id.
        Intent intent = getActivity().getIntent();
        intent.putExtra("extra_order_id", item.getTripId());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
