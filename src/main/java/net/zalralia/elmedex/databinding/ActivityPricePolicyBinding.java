/*
 * Binds the activity_price_policy layout, a CoordinatorLayout holding an included app bar and a
 * FrameLayout for content. bind finds each child by ID, wraps the app bar in its own
 * AppbarAlignLeftWithCloseNoUnderlineBinding, and builds the binding only when both are present.
 * inflate inflates without a parent and then calls bind.
 */
package net.zalralia.elmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

/** View Binding implementation of {@code R.layout.activity_price_policy}*/
public final class ActivityPricePolicyBinding implements ViewBinding {

    /** The backing CoordinatorLayout of View Binding class*/
    public final CoordinatorLayout rootView;

    /** logical property of {@code R.id.layout_app_bar}*/
    public final AppbarAlignLeftWithCloseNoUnderlineBinding layoutAppBar;

    /** logical property of {@code R.id.price_policy_layout}*/
    public final FrameLayout pricePolicyLayout;

    public ActivityPricePolicyBinding(CoordinatorLayout rootView,
            AppbarAlignLeftWithCloseNoUnderlineBinding layoutAppBar, FrameLayout pricePolicyLayout) {
        this.rootView = rootView;
        this.layoutAppBar = layoutAppBar;
        this.pricePolicyLayout = pricePolicyLayout;
    }

    public static ActivityPricePolicyBinding bind(View view) {
        int id = R.id.layout_app_bar;
        View layout_app_bar = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_app_bar);
        if (layout_app_bar != null) {
            // The nested bind runs before price_policy_layout is checked. A missing toolbar, close
            // button or title inside the app bar therefore throws from the nested bind first,
            // naming that inner ID.
            AppbarAlignLeftWithCloseNoUnderlineBinding layoutAppBar = AppbarAlignLeftWithCloseNoUnderlineBinding.bind(layout_app_bar);
            id = R.id.price_policy_layout;
            FrameLayout pricePolicyLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.price_policy_layout);
            if (pricePolicyLayout != null) {
                return new ActivityPricePolicyBinding((CoordinatorLayout) view, layoutAppBar, pricePolicyLayout);
            }
        }
        // Reached only when a lookup returned null; id then names the view that was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityPricePolicyBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_price_policy, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
