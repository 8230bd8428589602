/*
 * Exposes the tab layout's ConstraintLayout root and its TabLayout. bind requires only tabGroup.
 * The root itself serves as both rootLayout and containerLayout, so the two fields refer to the
 * same view whenever bind creates the binding.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupTabBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout containerLayout;

    public final TabLayout tabGroup;

    /**
     * Constructor parameters come in a different order from the fields: tabGroup precedes
     * containerLayout.
     */
    public LmdsV3ViewgroupTabBinding(ConstraintLayout rootLayout, TabLayout tabGroup,
            ConstraintLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.tabGroup = tabGroup;
        this.containerLayout = containerLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static LmdsV3ViewgroupTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tabGroup;
            TabLayout tabGroup = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabGroup != null) {
                // The container is the cast root, not a looked-up child, so a root that is not a
                // ConstraintLayout throws ClassCastException rather than the missing-view error.
                ConstraintLayout containerLayout = (ConstraintLayout) rootView;
                return new LmdsV3ViewgroupTabBinding(containerLayout, tabGroup, containerLayout);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LmdsV3ViewgroupTabBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lmds_v3_viewgroup_tab, null, false);
        return bind(root);
    }
}
