/*
 * Wraps the host header row of the group cart summary, holding its root, the add-menu container
 * and two texts. bind requires four children but keeps three, because the add-menu image is only
 * checked. inflate builds the row unattached and binds it.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGroupCartSummaryHostHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout addMenuLayout;
    public final TextView addMenuText;
    public final TextView titleText;

    /**
     * Unlike the field order, the root constraint layout comes last here, after the add-menu
     * layout and the two texts. Callers must pass arguments in this order.
     */
    public ItemGroupCartSummaryHostHeaderBinding(LinearLayout linearLayout, TextView textView, TextView textView2, ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
        this.addMenuLayout = linearLayout;
        this.addMenuText = textView;
        this.titleText = textView2;
    }

    public static ItemGroupCartSummaryHostHeaderBinding bind(View view) {
        // The add-menu image must be present, yet no field holds it. It is checked first, so it is
        // the one named if it is absent.
        int i = R.id.imgAddMenu;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.imgAddMenu)) != null) {
            i = R.id.llAddMenu;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAddMenu);
            if (linearLayout != null) {
                i = R.id.tvAddMenu;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddMenu);
                if (textView != null) {
                    i = R.id.tvTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView2 != null) {
                        // The root view must be a ConstraintLayout, or this cast throws.
                        return new ItemGroupCartSummaryHostHeaderBinding(linearLayout, textView, textView2, (ConstraintLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemGroupCartSummaryHostHeaderBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_group_cart_summary_host_header, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
