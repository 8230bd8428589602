/*
 * Butter Knife binding for TxCsHistoryViewHolder. It assigns the four required text views to the
 * holder's fields and routes clicks on the cell layout through a debouncing listener to
 * onClickCell. unbind clears the fields, detaches the listener and may run only once.
 */
package net.zalralia.elmedex.view.taxi.menu.history.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxCsHistoryViewHolder_ViewBinding implements Unbinder {
    private TxCsHistoryViewHolder target;

    private View cellLayoutView;

    public TxCsHistoryViewHolder_ViewBinding(final TxCsHistoryViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not an LmTextView, so the row
        // layout must contain all four.
        target.time = Utils.findRequiredViewAsType(source, R.id.tx_history_time, "field 'time'", LmTextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tx_history_price, "field 'price'", LmTextView.class);
        target.pickupAddr = Utils.findRequiredViewAsType(source, R.id.tx_history_pick_up_addr, "field 'pickupAddr'", LmTextView.class);
        target.destinationAddr = Utils.findRequiredViewAsType(source, R.id.tx_history_destination_addr, "field 'destinationAddr'", LmTextView.class);
        // The cell layout is not stored on the holder; it is kept here only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.tx_menu_history_cell_layout, "method 'onClickCell'");
        cellLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCell();
            }
        });
    }

    @Override
    public void unbind() {
        TxCsHistoryViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.price = null;
        target.pickupAddr = null;
        target.destinationAddr = null;

        // The listener is removed so the recycled view no longer calls onClickCell on a released
        // holder.
        cellLayoutView.setOnClickListener(null);
        cellLayoutView = null;
    }
}
