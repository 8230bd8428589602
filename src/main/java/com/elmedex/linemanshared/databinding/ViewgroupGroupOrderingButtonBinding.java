/*
 * Binds the group ordering button, which holds a collapsed and an expanded card, a lead icon for
 * each state, a shared title and a separate click area view. inflate builds the tree and hands it
 * to bind, which searches the six children in a fixed order and constructs the binding only if
 * every one is found; otherwise it throws naming the first one missing.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;
import com.sinaseyfi.advancedcardview.AdvancedCardView;

/**
 * The root field is public here, so callers can reach the ConstraintLayout directly as well as
 * through getRoot.
 */
public final class ViewgroupGroupOrderingButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AdvancedCardView acvGroupOrderCardCollapse;
    public final AdvancedCardView acvGroupOrderCardExpand;
    public final View groupButtonClickArea;
    public final ImageView ivGroupButtonLeadIconCollapse;
    public final ImageView ivGroupButtonLeadIconExpand;
    public final ElmeDexText tvGroupButtonTitleText;

    private ViewgroupGroupOrderingButtonBinding(ConstraintLayout rootView, AdvancedCardView acvGroupOrderCardCollapse, AdvancedCardView acvGroupOrderCardExpand, View groupButtonClickArea, ImageView ivGroupButtonLeadIconCollapse, ImageView ivGroupButtonLeadIconExpand, ElmeDexText tvGroupButtonTitleText) {
        this.rootView = rootView;
        this.acvGroupOrderCardCollapse = acvGroupOrderCardCollapse;
        this.acvGroupOrderCardExpand = acvGroupOrderCardExpand;
        this.groupButtonClickArea = groupButtonClickArea;
        this.ivGroupButtonLeadIconCollapse = ivGroupButtonLeadIconCollapse;
        this.ivGroupButtonLeadIconExpand = ivGroupButtonLeadIconExpand;
        this.tvGroupButtonTitleText = tvGroupButtonTitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewgroupGroupOrderingButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching so the layout root is what bind receives; it
        // is added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.viewgroup_group_ordering_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewgroupGroupOrderingButtonBinding bind(View rootView) {
        // id is reassigned before every lookup, so when any nested check fails it still holds the
        // id just searched: with both cards found but clickArea missing, id is
        // R.id.groupButtonClickArea when the throw is reached.
        int id = R.id.acvGroupOrderCardCollapse;
        AdvancedCardView collapse = ViewBindings.findChildViewById(rootView, id);
        if (collapse != null) {
            id = R.id.acvGroupOrderCardExpand;
            AdvancedCardView expand = ViewBindings.findChildViewById(rootView, id);
            if (expand != null) {
                id = R.id.groupButtonClickArea;
                View clickArea = ViewBindings.findChildViewById(rootView, id);
                if (clickArea != null) {
                    id = R.id.ivGroupButtonLeadIconCollapse;
                    ImageView iconCollapse = ViewBindings.findChildViewById(rootView, id);
                    if (iconCollapse != null) {
                        id = R.id.ivGroupButtonLeadIconExpand;
                        ImageView iconExpand = ViewBindings.findChildViewById(rootView, id);
                        if (iconExpand != null) {
                            id = R.id.tvGroupButtonTitleText;
                            ElmeDexText title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // Only reached when all six lookups are non-null; the root itself
                                // is cast to ConstraintLayout here.
                                return new ViewgroupGroupOrderingButtonBinding((ConstraintLayout) rootView, collapse, expand, clickArea, iconCollapse, iconExpand, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of whichever level of the nesting failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
