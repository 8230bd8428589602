/*
 * Butter Knife binding that wires six views of TxMenuActivity to the activity's single onClick
 * method through debouncing listeners. The views are the close icon and the trip history, service
 * policy, price policy, cs and join driver items. It sets no activity fields; it keeps each view
 * only so unbind can detach its listener. unbind may run once after construction; a second call
 * throws IllegalStateException.
 */
package net.zalralia.elmedex.view.taxi.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public final class TxMenuActivity_ViewBinding implements Unbinder {
    /**
     * Held only to detect a repeated unbind; the first call sets it to null.
     */
    private TxMenuActivity target;

    private View closeIconView;

    private View tripHistoryView;

    private View servicePolicyView;

    private View pricePolicyView;

    private View csView;

    private View joinDriverView;

    public TxMenuActivity_ViewBinding(final TxMenuActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source layout. The string names
        // the bound method in that error message.
        view = Utils.findRequiredView(source, R.id.tx_close_icon, "method 'onClick'");
        closeIconView = view;
        // Every listener passes the tapped view to the same onClick, so that method can tell the
        // six items apart only by the view it gets, for example by its id. Debouncing suppresses
        // rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The local view variable is reused for each lookup. Each view is stored in its own field
        // before the listener is set, so unbind can reach it later.
        view = Utils.findRequiredView(source, R.id.tx_menu_trip_history, "method 'onClick'");
        tripHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_menu_service_policy, "method 'onClick'");
        servicePolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_menu_price_policy, "method 'onClick'");
        pricePolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_menu_cs, "method 'onClick'");
        csView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_menu_join_driver, "method 'onClick'");
        joinDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TxMenuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before the reference is dropped, so the views stop calling into
        // the released activity.
        closeIconView.setOnClickListener(null);
        closeIconView = null;
        tripHistoryView.setOnClickListener(null);
        tripHistoryView = null;
        servicePolicyView.setOnClickListener(null);
        servicePolicyView = null;
        pricePolicyView.setOnClickListener(null);
        pricePolicyView = null;
        csView.setOnClickListener(null);
        csView = null;
        joinDriverView.setOnClickListener(null);
        joinDriverView = null;
    }
}
