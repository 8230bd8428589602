/*
 * Wraps the member header row of the group cart summary, holding three texts under a
 * constraint-layout root. bind requires five children but keeps only the texts. The confirmed
 * container and the divider are checked for presence and then dropped.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmedexSeparator;

import androidx.viewbinding.ViewBinding;

public final class ItemGroupCartSummaryMemberHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView confirmedText;
    public final TextView confirmedStaticText;
    public final TextView titleText;

    public ItemGroupCartSummaryMemberHeaderBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.confirmedText = textView;
        this.confirmedStaticText = textView2;
        this.titleText = textView3;
    }

    public static ItemGroupCartSummaryMemberHeaderBinding bind(View view) {
        // The confirmed container comes first in the check order. It must exist, but it is not
        // stored, so it cannot be shown or hidden through this object.
        int i = R.id.llConfirmed;
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llConfirmed)) != null) {
            i = R.id.tvConfirmed;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfirmed);
            if (textView != null) {
                i = R.id.tvConfirmedStatic;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfirmedStatic);
                if (textView2 != null) {
                    i = R.id.tvTitle;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView3 != null) {
                        // The divider is checked last. A layout missing only the divider still
                        // fails here, after all three texts were found.
                        i = R.id.vDivider;
                        if (((ElmedexSeparator) ViewBindings.findChildViewById(view, R.id.vDivider)) != null) {
                            // The root must be a ConstraintLayout for this cast to succeed.
                            return new ItemGroupCartSummaryMemberHeaderBinding((ConstraintLayout) view, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Example: if tvConfirmed exists but tvConfirmedStatic does not, i holds tvConfirmedStatic
        // and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemGroupCartSummaryMemberHeaderBinding inflate(LayoutInflater layoutInflater) {
        // Builds the row unattached, so the caller adds getRoot() to its parent.
        return bind(layoutInflater.inflate(R.layout.item_group_cart_summary_member_header, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
