/*
 * Binds the fragment's annotated view fields from the inflated layout, and sends clicks on the
 * see-more layout and the current-location image to the fragment's onClick through debounced
 * listeners. unbind() reverses this by nulling the fields, detaching the listeners, and refusing a
 * second call.
 */
package net.zalralia.elmedex.fragments.grocery;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class GroceryMapFragment_ViewBinding implements Unbinder {
    private GroceryMapFragment target;

    private View seeMoreLayoutView;
    private View currentLocationImgView;

    /**
     * Each lookup is required, so a missing id or a view of the wrong type fails while binding
     * rather than leaving a null field.
     */
    public GroceryMapFragment_ViewBinding(final GroceryMapFragment target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.grocery_map_view, "field 'mMapView'", CenterZoomMapView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.grocery_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSlidingUpLayout = Utils.findRequiredViewAsType(source, R.id.grocery_sliding_layout, "field 'mSlidingUpLayout'", SlidingUpPanelLayout.class);
        target.mSeeMoreTv = Utils.findRequiredViewAsType(source, R.id.grocery_seeMore_tv, "field 'mSeeMoreTv'", LmTextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.grocery_progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mNoShopAvailableTv = Utils.findRequiredViewAsType(source, R.id.grocery_noShop_tv, "field 'mNoShopAvailableTv'", LmTextView.class);
        target.mSelectShopTv = Utils.findRequiredViewAsType(source, R.id.grocery_selectShop_tv, "field 'mSelectShopTv'", LmTextView.class);
        // Both click targets are kept in fields so unbind can detach their listeners.
        seeMoreLayoutView = Utils.findRequiredView(source, R.id.grocery_seeMore_layout, "method 'onClick'");
        seeMoreLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        currentLocationImgView = Utils.findRequiredView(source, R.id.grocery_currentLocation_img, "method 'onClick'");
        currentLocationImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GroceryMapFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mRecyclerView = null;
        target.mSlidingUpLayout = null;
        target.mSeeMoreTv = null;
        target.mProgressBar = null;
        target.mNoShopAvailableTv = null;
        target.mSelectShopTv = null;

        // Listeners are detached so the views no longer reference the fragment.
        seeMoreLayoutView.setOnClickListener(null);
        seeMoreLayoutView = null;
        currentLocationImgView.setOnClickListener(null);
        currentLocationImgView = null;
    }
}
