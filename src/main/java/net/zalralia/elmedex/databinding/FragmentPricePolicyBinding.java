/*
 * Binds the fragment_price_policy layout, a LinearLayout holding the RecyclerView with ID
 * recyclerview_price_policy. bind requires that list and throws a NullPointerException naming its
 * resource if the lookup returns null; otherwise it wraps the list and the cast root. inflate
 * builds the tree without a parent before binding.
 */
package net.zalralia.elmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

/** View Binding implementation of {@code R.layout.fragment_price_policy}*/
public final class FragmentPricePolicyBinding implements ViewBinding {

    /** The backing LinearLayout of View Binding class*/
    public final LinearLayout rootView;

    /** logical property of {@code R.id.recyclerview_price_policy}*/
    public final RecyclerView recyclerviewPricePolicy;

    public FragmentPricePolicyBinding(LinearLayout rootView, RecyclerView recyclerviewPricePolicy) {
        this.rootView = rootView;
        this.recyclerviewPricePolicy = recyclerviewPricePolicy;
    }

    public static FragmentPricePolicyBinding bind(View view) {
        RecyclerView recyclerview_price_policy = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerview_price_policy);
        if (recyclerview_price_policy == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerview_price_policy);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FragmentPricePolicyBinding((LinearLayout) view, recyclerview_price_policy);
    }

    public static FragmentPricePolicyBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout attributes have no parent to apply to, so a caller
        // adding the root to a container gets that container's default layout parameters.
        View view = inflater.inflate(R.layout.fragment_price_policy, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
