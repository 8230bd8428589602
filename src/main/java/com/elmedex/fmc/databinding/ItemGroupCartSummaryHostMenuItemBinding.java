/*
 * Wraps one host menu row of the group cart summary, holding five texts, two spacer views and a
 * separator under a constraint-layout root. bind requires all eight children, keeps every one, and
 * throws naming the first that is missing. inflate builds the row with no parent and then binds
 * it.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmedexSeparator;

import androidx.viewbinding.ViewBinding;

public final class ItemGroupCartSummaryHostMenuItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * The spacers are held as plain Views, so only View methods such as visibility changes apply
     * to them without a cast.
     */
    public final View bottomSpacingView;
    public final TextView descriptionText;
    public final TextView editText;
    public final TextView menuNameText;
    public final TextView priceText;
    public final TextView quantityText;
    public final ElmedexSeparator separator;
    public final View separatorBottomSpacingView;

    /**
     * The order is root, the five texts, bottom spacer, separator, then separator spacer. This
     * differs from the field declaration order, so arguments must follow this signature.
     */
    public ItemGroupCartSummaryHostMenuItemBinding(ConstraintLayout constraintLayout, TextView descriptionText, TextView editText, TextView menuNameText, TextView priceText, TextView quantityText, View bottomSpacingView, ElmedexSeparator elmedexSeparator, View separatorBottomSpacingView) {
        this.rootLayout = constraintLayout;
        this.descriptionText = descriptionText;
        this.editText = editText;
        this.menuNameText = menuNameText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.bottomSpacingView = bottomSpacingView;
        this.separator = elmedexSeparator;
        this.separatorBottomSpacingView = separatorBottomSpacingView;
    }

    /**
     * The lookups go description, edit, name, price, quantity, then the three non-text views. i is
     * updated before each one so the message matches the failed lookup.
     */
    public static ItemGroupCartSummaryHostMenuItemBinding bind(View view) {
        int i = R.id.tvDescription;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
        if (descriptionText != null) {
            i = R.id.tvEdit;
            TextView editText = (TextView) ViewBindings.findChildViewById(view, R.id.tvEdit);
            if (editText != null) {
                i = R.id.tvMenuName;
                TextView menuNameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvMenuName);
                if (menuNameText != null) {
                    i = R.id.tvPrice;
                    TextView priceText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                    if (priceText != null) {
                        i = R.id.tvQty;
                        TextView quantityText = (TextView) ViewBindings.findChildViewById(view, R.id.tvQty);
                        if (quantityText != null) {
                            i = R.id.viewBottomSpacing;
                            // No cast is needed here because the spacer is kept as a generic View.
                            View bottomSpacing = ViewBindings.findChildViewById(view, R.id.viewBottomSpacing);
                            if (bottomSpacing != null) {
                                i = R.id.viewSeparator;
                                ElmedexSeparator elmedexSeparator = (ElmedexSeparator) ViewBindings.findChildViewById(view, R.id.viewSeparator);
                                if (elmedexSeparator != null) {
                                    i = R.id.viewSeparatorBottomSpacing;
                                    View separatorBottomSpacing = ViewBindings.findChildViewById(view, R.id.viewSeparatorBottomSpacing);
                                    if (separatorBottomSpacing != null) {
                                        // Reaching this line means all eight children were found.
                                        // The root must also be a ConstraintLayout, or the cast
                                        // fails.
                                        return new ItemGroupCartSummaryHostMenuItemBinding((ConstraintLayout) view, descriptionText, editText, menuNameText, priceText, quantityText, bottomSpacing, elmedexSeparator, separatorBottomSpacing);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every text is present but viewSeparator is missing, i holds the
        // viewSeparator id and that name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemGroupCartSummaryHostMenuItemBinding inflate(LayoutInflater layoutInflater) {
        // The row is inflated without attaching, so the caller, for example a list adapter, adds
        // getRoot() itself.
        return bind(layoutInflater.inflate(R.layout.item_group_cart_summary_host_menu_item, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
