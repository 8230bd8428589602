/*
 * Binds fragment_food_order_detail: toolbar, RecyclerView, bottom MaterialButton and a
 * tooltip-blocker overlay under a ConstraintLayout root. bind checks each child right after
 * looking it up and throws at once through missing, so no later views are searched after a
 * failure. The root is exposed twice, as rootView for getRoot and as
 * constraintlayoutFoodOrderDetailRootView, and both are the same object.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;

/** View binding of layout/fragment_food_order_detail.xml. */
public final class FragmentFoodOrderDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout constraintlayoutFoodOrderDetailRootView;
    public final ElmedexToolbar toolbarFoodOrderDetail;
    public final RecyclerView recyclerviewFoodOrderDetail;
    public final MaterialButton bottomButtonFoodOrderDetail;
    public final View viewOverlayTooltipBlocker;

    private FragmentFoodOrderDetailBinding(ConstraintLayout rootView, ElmedexToolbar toolbarFoodOrderDetail, RecyclerView recyclerviewFoodOrderDetail,
            MaterialButton bottomButtonFoodOrderDetail, View viewOverlayTooltipBlocker) {
        this.rootView = rootView;
        // This is a second name for the root. No lookup is done for it, so it is set whenever bind
        // succeeds.
        this.constraintlayoutFoodOrderDetailRootView = rootView;
        this.toolbarFoodOrderDetail = toolbarFoodOrderDetail;
        this.recyclerviewFoodOrderDetail = recyclerviewFoodOrderDetail;
        this.bottomButtonFoodOrderDetail = bottomButtonFoodOrderDetail;
        this.viewOverlayTooltipBlocker = viewOverlayTooltipBlocker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentFoodOrderDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_food_order_detail, null, false));
    }

    public static FragmentFoodOrderDetailBinding bind(View rootView) {
        // id tracks the current lookup so that missing can report which view failed.
        int id;
        id = R.id.toolbar_food_order_detail;
        ElmedexToolbar toolbarFoodOrderDetail = ViewBindings.findChildViewById(rootView, id);
        // Throws the exception that missing builds. For example, with no toolbar the message names
        // R.id.toolbar_food_order_detail and no other view is looked up.
        if (toolbarFoodOrderDetail == null) throw missing(rootView, id);
        id = R.id.recyclerview_food_order_detail;
        RecyclerView recyclerviewFoodOrderDetail = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewFoodOrderDetail == null) throw missing(rootView, id);
        id = R.id.bottom_button_food_order_detail;
        MaterialButton bottomButtonFoodOrderDetail = ViewBindings.findChildViewById(rootView, id);
        if (bottomButtonFoodOrderDetail == null) throw missing(rootView, id);
        id = R.id.view_overlay_tooltip_blocker;
        View viewOverlayTooltipBlocker = ViewBindings.findChildViewById(rootView, id);
        if (viewOverlayTooltipBlocker == null) throw missing(rootView, id);
        // The cast happens last, after all four children are found, and a root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new FragmentFoodOrderDetailBinding((ConstraintLayout) rootView, toolbarFoodOrderDetail, recyclerviewFoodOrderDetail,
                bottomButtonFoodOrderDetail, viewOverlayTooltipBlocker);
    }

    /**
     * Returns the exception rather than throwing it, so the throw statement at each call site ends
     * that path of bind. The message uses the id's full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
