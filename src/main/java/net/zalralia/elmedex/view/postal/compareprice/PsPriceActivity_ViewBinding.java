/*
 * Binds PsPriceActivity's pager, tab layout and close button from the given root view, and clears
 * them again on unbind.
 */
package net.zalralia.elmedex.view.postal.compareprice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.linecorp.linemanth.R;

public class PsPriceActivity_ViewBinding implements Unbinder {
    private PsPriceActivity target;

    private View viewBtnClose;

    public PsPriceActivity_ViewBinding(PsPriceActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the view is missing or of another type, so the layout must contain
        // viewPager and tabLayout.
        target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onBtnClose'");
        viewBtnClose = view;
        // Clicks on btnClose are debounced and forwarded to onBtnClose, which finishes the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClose();
            }
        });
    }

    @Override
    public void unbind() {
        PsPriceActivity target = this.target;
        // A repeated unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabLayout = null;

        // Removing the listener ends the close button's reference to this binding and its
        // activity.
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;

    }
}
