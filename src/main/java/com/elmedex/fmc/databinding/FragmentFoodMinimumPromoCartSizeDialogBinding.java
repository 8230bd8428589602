/*
 * Binds the views of fragment_food_minimum_promo_cart_size_dialog: three text views and a positive
 * button under a LinearLayout root. There is no inflate here, so callers inflate the layout
 * themselves and pass its root to bind. bind checks the children in a fixed order, stops at the
 * first one missing and reports that id by name.
 */
package com.elmedex.fmc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;

/** Binding for fragment_food_minimum_promo_cart_size_dialog. */
public final class FragmentFoodMinimumPromoCartSizeDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvCurrent;
    public final TextView tvRemain;
    public final TextView tvMessage;
    public final MaterialButton btnPositive;

    private FragmentFoodMinimumPromoCartSizeDialogBinding(LinearLayout rootView, TextView tvCurrent, TextView tvRemain,
            TextView tvMessage, MaterialButton btnPositive) {
        this.rootView = rootView;
        this.tvCurrent = tvCurrent;
        this.tvRemain = tvRemain;
        this.tvMessage = tvMessage;
        this.btnPositive = btnPositive;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentFoodMinimumPromoCartSizeDialogBinding bind(View rootView) {
        // id is reassigned before each lookup, so when the nested checks fall through it still
        // names the view that was not found. For example, it is R.id.tvMessage when tvCurrent and
        // tvRemain exist but tvMessage does not.
        int id = R.id.tvCurrent;
        TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
        if (tvCurrent != null) {
            id = R.id.tvRemain;
            TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
            if (tvRemain != null) {
                id = R.id.tvMessage;
                TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                if (tvMessage != null) {
                    id = R.id.btnPositive;
                    MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
                    if (btnPositive != null) {
                        return new FragmentFoodMinimumPromoCartSizeDialogBinding((LinearLayout) rootView, tvCurrent, tvRemain, tvMessage, btnPositive);
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
