/*
 * Gives typed access to the views of the group-order cart summary layout: the item list, the total
 * and full price, the pay and reload buttons, the error panel and the toolbar. inflate builds the
 * view tree and hands its root to bind. bind resolves each child by id and calls the private
 * constructor only after all eight are found, so no binding is ever created with a missing view.
 * The first id that cannot be found ends the process with a NullPointerException that gives that
 * id's resource name.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

/**
 * Each public field is final and is set once in the constructor, so its reference stays tied to
 * this one view tree; binding a different tree needs a new instance.
 */
public final class FragmentGroupOrderCartSummaryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout bottomLayoutGroupOrderCartSummary;
    public final ElmeDexButton buttonGroupOrderProceedToPayment;
    public final ElmeDexButton buttonGroupSummaryReloadPage;
    public final ElmeDexText groupOrderCartFullPrice;
    public final TextView groupOrderCartTotalPrice;
    public final ConstraintLayout groupSummaryLayoutError;
    public final RecyclerView recyclerviewGroupOrderCartSummary;
    public final ElmedexToolbar toolbarGroupOrderCartSummary;

    private FragmentGroupOrderCartSummaryBinding(ConstraintLayout rootView, LinearLayout bottomLayoutGroupOrderCartSummary, ElmeDexButton buttonGroupOrderProceedToPayment, ElmeDexButton buttonGroupSummaryReloadPage, ElmeDexText groupOrderCartFullPrice, TextView groupOrderCartTotalPrice, ConstraintLayout groupSummaryLayoutError, RecyclerView recyclerviewGroupOrderCartSummary, ElmedexToolbar toolbarGroupOrderCartSummary) {
        this.rootView = rootView;
        this.bottomLayoutGroupOrderCartSummary = bottomLayoutGroupOrderCartSummary;
        this.buttonGroupOrderProceedToPayment = buttonGroupOrderProceedToPayment;
        this.buttonGroupSummaryReloadPage = buttonGroupSummaryReloadPage;
        this.groupOrderCartFullPrice = groupOrderCartFullPrice;
        this.groupOrderCartTotalPrice = groupOrderCartTotalPrice;
        this.groupSummaryLayoutError = groupSummaryLayoutError;
        this.recyclerviewGroupOrderCartSummary = recyclerviewGroupOrderCartSummary;
        this.toolbarGroupOrderCartSummary = toolbarGroupOrderCartSummary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentGroupOrderCartSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, and
        // that root is what bind expects. A non-null parent is still used to build the root's
        // layout params. Attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_group_order_cart_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGroupOrderCartSummaryBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails, the throw at the end reports
        // the view that was missing. For example, a missing reload button leaves id at
        // R.id.buttonGroupSummaryReloadPage.
        int id = R.id.bottomLayoutGroupOrderCartSummary;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout != null) {
            id = R.id.buttonGroupOrderProceedToPayment;
            ElmeDexButton proceedButton = ViewBindings.findChildViewById(rootView, id);
            if (proceedButton != null) {
                id = R.id.buttonGroupSummaryReloadPage;
                ElmeDexButton reloadButton = ViewBindings.findChildViewById(rootView, id);
                if (reloadButton != null) {
                    id = R.id.groupOrderCartFullPrice;
                    ElmeDexText fullPrice = ViewBindings.findChildViewById(rootView, id);
                    if (fullPrice != null) {
                        id = R.id.groupOrderCartTotalPrice;
                        TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
                        if (totalPrice != null) {
                            id = R.id.groupSummaryLayoutError;
                            ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
                            if (errorLayout != null) {
                                id = R.id.recyclerviewGroupOrderCartSummary;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.toolbarGroupOrderCartSummary;
                                    ElmedexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // eight children have been found; a root of any other type
                                        // fails here with ClassCastException.
                                        return new FragmentGroupOrderCartSummaryBinding((ConstraintLayout) rootView, bottomLayout, proceedButton, reloadButton, fullPrice, totalPrice, errorLayout, recyclerView, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of one of the nested null checks, never after the successful
        // return above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
