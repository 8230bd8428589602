package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmedexSeparator;

import androidx.viewbinding.ViewBinding;

/**
 * One menu line of the host's group cart summary; all eight children are required and kept.
 */
public final class ItemGroupCartSummaryHostMenuItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View bottomSpacingView;
    public final TextView descriptionText;
    public final TextView editText;
    public final TextView menuNameText;
    public final TextView priceText;
    public final TextView quantityText;
    public final ElmedexSeparator separator;
    public final View separatorBottomSpacingView;

    /**
     * Five TextViews and two plain Views share types, so a swapped argument compiles silently. The
     * order is description, edit, menu name, price, quantity, then bottom spacing, separator, and
     * separator bottom spacing.
     */
    public ItemGroupCartSummaryHostMenuItemBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view, ElmedexSeparator elmedexSeparator, View view2) {
        this.rootLayout = constraintLayout;
        this.descriptionText = textView;
        this.editText = textView2;
        this.menuNameText = textView3;
        this.priceText = textView4;
        this.quantityText = textView5;
        this.bottomSpacingView = view;
        this.separator = elmedexSeparator;
        this.separatorBottomSpacingView = view2;
    }

    /**
     * Lookups run in the order written and stop at the first null. i is set before each one, so
     * the exception names that view.
     */
    public static ItemGroupCartSummaryHostMenuItemBinding bind(View view) {
        int i = R.id.tvDescription;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
        if (textView != null) {
            i = R.id.tvEdit;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvEdit);
            if (textView2 != null) {
                i = R.id.tvMenuName;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvMenuName);
                if (textView3 != null) {
                    i = R.id.tvPrice;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                    if (textView4 != null) {
                        i = R.id.tvQty;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvQty);
                        if (textView5 != null) {
                            i = R.id.viewBottomSpacing;
                            // Spacing views are looked up as plain View, so a view of any type
                            // with this ID satisfies the check.
                            View bottomSpacing = ViewBindings.findChildViewById(view, R.id.viewBottomSpacing);
                            if (bottomSpacing != null) {
                                i = R.id.viewSeparator;
                                ElmedexSeparator elmedexSeparator = (ElmedexSeparator) ViewBindings.findChildViewById(view, R.id.viewSeparator);
                                if (elmedexSeparator != null) {
                                    i = R.id.viewSeparatorBottomSpacing;
                                    View separatorBottomSpacing = ViewBindings.findChildViewById(view, R.id.viewSeparatorBottomSpacing);
                                    if (separatorBottomSpacing != null) {
                                        // The root must be a ConstraintLayout or the cast throws.
                                        return new ItemGroupCartSummaryHostMenuItemBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, bottomSpacing, elmedexSeparator, separatorBottomSpacing);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflated without a parent; root layout params apply once it is attached.
     */
    public static ItemGroupCartSummaryHostMenuItemBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_group_cart_summary_host_menu_item, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
