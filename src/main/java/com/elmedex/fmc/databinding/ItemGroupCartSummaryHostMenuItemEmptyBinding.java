/*
 * Wraps the empty-state row of the group cart summary host list, holding a text and a divider
 * under a constraint-layout root. bind requires both children, and inflate builds the row
 * unattached and binds it.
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

public final class ItemGroupCartSummaryHostMenuItemEmptyBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ElmedexSeparator divider;
    public final TextView emptyText;

    /**
     * The constructor takes the text before the divider. The fields are declared in the opposite
     * order.
     */
    public ItemGroupCartSummaryHostMenuItemEmptyBinding(ConstraintLayout constraintLayout, TextView textView, ElmedexSeparator elmedexSeparator) {
        this.rootLayout = constraintLayout;
        this.emptyText = textView;
        this.divider = elmedexSeparator;
    }

    /**
     * The text is looked up first and the divider second. The exception names whichever is missing
     * first.
     */
    public static ItemGroupCartSummaryHostMenuItemEmptyBinding bind(View view) {
        int i = R.id.tvEmpty;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmpty);
        if (textView != null) {
            i = R.id.vDivider;
            ElmedexSeparator elmedexSeparator = (ElmedexSeparator) ViewBindings.findChildViewById(view, R.id.vDivider);
            if (elmedexSeparator != null) {
                // The root must be a ConstraintLayout, or this cast throws.
                return new ItemGroupCartSummaryHostMenuItemEmptyBinding((ConstraintLayout) view, textView, elmedexSeparator);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemGroupCartSummaryHostMenuItemEmptyBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the caller must attach getRoot().
        return bind(layoutInflater.inflate(R.layout.item_group_cart_summary_host_menu_item_empty, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
