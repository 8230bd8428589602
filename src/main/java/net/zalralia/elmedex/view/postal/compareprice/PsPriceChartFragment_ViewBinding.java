/*
 * Binds PsPriceChartFragment's RecyclerView and wires its retry text to onClickRetry, and undoes
 * both on unbind.
 */
package net.zalralia.elmedex.view.postal.compareprice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsPriceChartFragment_ViewBinding implements Unbinder {
    private PsPriceChartFragment target;

    private View viewTxtRetry;

    public PsPriceChartFragment_ViewBinding(final PsPriceChartFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Throws if the layout has no txtRetry, because a required click target must exist.
        view = Utils.findRequiredView(source, R.id.txtRetry, "method 'onClickRetry'");
        viewTxtRetry = view;
        // Debounced, so taps that come before the posted re-enable has run start only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRetry();
            }
        });
    }

    @Override
    public void unbind() {
        PsPriceChartFragment target = this.target;
        // The fragment's onDestroyView calls this; a second call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // The listener is removed so the retry view no longer reaches the fragment after its view
        // is destroyed.
        viewTxtRetry.setOnClickListener(null);
        viewTxtRetry = null;

    }
}
