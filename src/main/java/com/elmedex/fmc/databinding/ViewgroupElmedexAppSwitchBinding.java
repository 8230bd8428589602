/*
 * Wraps the app-switch view group. inflate builds the layout with no parent and hands its root to
 * bind. bind finds each required child by id and stores it in a final field, or throws an
 * exception naming the first id it could not find. Callers then reach the children through the
 * fields and get the top view from getRoot.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of viewgroup_elmedex_app_switch, looked up once in bind so callers need no
 * further lookups.
 */
public final class ViewgroupElmedexAppSwitchBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, returned unchanged by getRoot; it is not the result of
     * a lookup.
     */
    public final LinearLayout root;
    public final LinearLayout bankSection;
    public final ElmeDexButton btnSave;
    public final ElmeDexButton btnShare;
    public final View divider;
    public final RecyclerView recyclerAppSwitch;
    public final ElmeDexText tvTitle;

    /**
     * Stores the views as given, with no checks. bind calls it only after every lookup has
     * returned non-null, so any other caller must pass non-null views itself to keep the fields
     * non-null.
     */
    public ViewgroupElmedexAppSwitchBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ElmeDexButton elmeDexButton, ElmeDexButton elmeDexButton2, View view, RecyclerView recyclerView, ElmeDexText elmeDexText) {
        this.root = linearLayout;
        this.bankSection = linearLayout2;
        this.btnSave = elmeDexButton;
        this.btnShare = elmeDexButton2;
        this.divider = view;
        this.recyclerAppSwitch = recyclerView;
        this.tvTitle = elmeDexText;
    }

    /**
     * Walks the ids in a fixed order and records each id in the variable before looking it up. The
     * message therefore names the first missing view: if btnSave and divider are both absent, it
     * reports btnSave and never looks for divider.
     */
    public static ViewgroupElmedexAppSwitchBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.appSwitchContainer;
        // appSwitchContainer must be present for binding to go on, but no field keeps it.
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.appSwitchContainer)) != null) {
            id = R.id.bankSection;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bankSection);
            if (linearLayout != null) {
                id = R.id.btnSave;
                ElmeDexButton elmeDexButton = (ElmeDexButton) ViewBindings.findChildViewById(view, R.id.btnSave);
                if (elmeDexButton != null) {
                    id = R.id.btnShare;
                    ElmeDexButton elmeDexButton2 = (ElmeDexButton) ViewBindings.findChildViewById(view, R.id.btnShare);
                    if (elmeDexButton2 != null) {
                        id = R.id.divider;
                        View divider = ViewBindings.findChildViewById(view, R.id.divider);
                        if (divider != null) {
                            id = R.id.recyclerAppSwitch;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerAppSwitch);
                            if (recyclerView != null) {
                                id = R.id.tvTitle;
                                ElmeDexText elmeDexText = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (elmeDexText != null) {
                                    // The root is cast only here, after all seven lookups succeed.
                                    // A root that is not a LinearLayout throws ClassCastException
                                    // instead of the missing-view exception.
                                    return new ViewgroupElmedexAppSwitchBinding((LinearLayout) view, linearLayout, elmeDexButton, elmeDexButton2, divider, recyclerView, elmeDexText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName expands the recorded id into its
        // full package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewgroupElmedexAppSwitchBinding inflate(LayoutInflater layoutInflater) {
        // Inflating with a null parent and attachToRoot false leaves the root detached, so the
        // caller must add getRoot() to a container. The root's layout attributes are not turned
        // into LayoutParams here.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_app_switch, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
