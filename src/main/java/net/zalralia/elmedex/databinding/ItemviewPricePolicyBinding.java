/*
 * Binds the itemview_price_policy layout, a FrameLayout around one ImageView with ID
 * imageview_price_policy. bind requires the image view and throws a NullPointerException naming
 * its resource when it is absent; otherwise it wraps the image view with the root. inflate builds
 * the tree with no parent and then binds it.
 */
package net.zalralia.elmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

/** View Binding implementation of {@code R.layout.itemview_price_policy}*/
public final class ItemviewPricePolicyBinding implements ViewBinding {

    /** The backing FrameLayout of View Binding class*/
    public final FrameLayout rootView;

    /** logical property of {@code R.id.imageview_price_policy}*/
    public final ImageView imageviewPricePolicy;

    public ItemviewPricePolicyBinding(FrameLayout rootView, ImageView imageviewPricePolicy) {
        this.rootView = rootView;
        this.imageviewPricePolicy = imageviewPricePolicy;
    }

    public static ItemviewPricePolicyBinding bind(View view) {
        // findChildViewById looks among the descendants of view but not at view itself, so the
        // image view must be below the FrameLayout root.
        ImageView imageview_price_policy = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageview_price_policy);
        if (imageview_price_policy == null) {
            String resourceName = view.getResources().getResourceName(R.id.imageview_price_policy);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemviewPricePolicyBinding((FrameLayout) view, imageview_price_policy);
    }

    public static ItemviewPricePolicyBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.itemview_price_policy, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
