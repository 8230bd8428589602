/*
 * Butter Knife binding for TxMakeOrderFrequent. The constructor finds the required order text
 * view, assigns it to the holder's field and routes its clicks through a debouncing listener to
 * onClick. unbind undoes both, and it may run only once; a second call throws
 * IllegalStateException.
 */
package net.zalralia.elmedex.view.taxi.makeorder.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxMakeOrderFrequent_ViewBinding implements Unbinder {
    private TxMakeOrderFrequent target;

    private View orderTextView;

    public TxMakeOrderFrequent_ViewBinding(final TxMakeOrderFrequent target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout; the string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.tx_frequent_order_text, "field 'order' and method 'onClick'");
        target.order = Utils.castView(view, R.id.tx_frequent_order_text, "field 'order'", LmTextView.class);
        orderTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TxMakeOrderFrequent target = this.target;
        // target doubles as the bound flag and is cleared first, so a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.order = null;

        orderTextView.setOnClickListener(null);
        orderTextView = null;
    }
}
