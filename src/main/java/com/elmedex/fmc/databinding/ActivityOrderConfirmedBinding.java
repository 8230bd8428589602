/*
 * Holds references to the toolbar, Lottie animation and progress bar of activity_order_confirmed.
 * inflate creates the layout without a parent, and bind looks up each child by id and casts the
 * root to LinearLayout.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

/** Holds the views of activity_order_confirmed. */
public final class ActivityOrderConfirmedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ElmedexToolbar toolbar;
    public final LottieAnimationView lodOrderConfirmed;
    public final ProgressBar pgbOrderConfirmed;

    private ActivityOrderConfirmedBinding(LinearLayout rootView, ElmedexToolbar toolbar, LottieAnimationView lodOrderConfirmed, ProgressBar pgbOrderConfirmed) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.lodOrderConfirmed = lodOrderConfirmed;
        this.pgbOrderConfirmed = pgbOrderConfirmed;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrderConfirmedBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_order_confirmed, null, false));
    }

    public static ActivityOrderConfirmedBinding bind(View view) {
        // findViewById returns null for an id that is not in the layout, so a field can end up
        // null instead of bind failing. Only a root that is not a LinearLayout fails, with
        // ClassCastException.
        return new ActivityOrderConfirmedBinding((LinearLayout) view, view.findViewById(R.id.toolbar),
            view.findViewById(R.id.lod_order_confirmed), view.findViewById(R.id.pgb_order_confirmed));
    }
}
