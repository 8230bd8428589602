/*
 * Binds the activity_price_service layout, whose one required child is the FrameLayout that
 * PriceServiceActivity fills with its fragment. bind looks up that frame and throws a
 * NullPointerException naming its resource when it is absent; otherwise it wraps the frame with
 * the root. inflate creates the tree without a parent and passes it to bind.
 */
package net.zalralia.elmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

/** View Binding implementation of {@code R.layout.activity_price_service}*/
public final class ActivityPriceServiceBinding implements ViewBinding {

    /** The backing CoordinatorLayout of View Binding class*/
    public final CoordinatorLayout rootView;

    /** logical property of {@code R.id.framelayout_price_service_content}*/
    public final FrameLayout framelayoutPriceServiceContent;

    public ActivityPriceServiceBinding(CoordinatorLayout rootView, FrameLayout framelayoutPriceServiceContent) {
        this.rootView = rootView;
        this.framelayoutPriceServiceContent = framelayoutPriceServiceContent;
    }

    public static ActivityPriceServiceBinding bind(View view) {
        FrameLayout framelayout_price_service_content = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.framelayout_price_service_content);
        if (framelayout_price_service_content == null) {
            String resourceName = view.getResources().getResourceName(R.id.framelayout_price_service_content);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast, not checked, so a root that is not a CoordinatorLayout fails with a
        // ClassCastException after the child lookup has passed.
        return new ActivityPriceServiceBinding((CoordinatorLayout) view, framelayout_price_service_content);
    }

    public static ActivityPriceServiceBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_price_service, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
