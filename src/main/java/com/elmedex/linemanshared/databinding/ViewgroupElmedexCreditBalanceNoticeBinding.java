/*
 * Checks the credit-balance notice layout's four required children in a fixed order before
 * building the binding. bind returns an instance only when all four are present and otherwise
 * throws for the first missing id. inflate builds the tree detached and hands its root to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only ivCreditAvailableChevron and title. The layout must also contain imgCreditAvailable and
 * tvCreditAvailableSubtitle, or bind throws.
 */
public final class ViewgroupElmedexCreditBalanceNoticeBinding implements ViewBinding {
    /**
     * Found by the id ivCreditAvailableChevron among the root's children, and non-null once bind
     * returns.
     */
    public final ImageView ivCreditAvailableChevron;
    public final ConstraintLayout root;
    /**
     * Set from the TextView with id tvCreditAvailableTitle, which is the last lookup bind makes.
     */
    public final TextView tvCreditAvailableTitle;

    public ViewgroupElmedexCreditBalanceNoticeBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.root = constraintLayout;
        this.ivCreditAvailableChevron = imageView;
        this.tvCreditAvailableTitle = textView;
    }

    public static ViewgroupElmedexCreditBalanceNoticeBinding bind(View view) {
        // Each lookup first sets i, so the final throw reports the id that failed; if the image,
        // the chevron and the subtitle exist but tvCreditAvailableTitle does not, the message
        // names tvCreditAvailableTitle.
        int i = R.id.imgCreditAvailable;
        // A child found with this id that is not an ImageView fails the cast with
        // ClassCastException, not the missing-view exception.
        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imgCreditAvailable)) != null) {
            i = R.id.ivCreditAvailableChevron;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivCreditAvailableChevron);
            if (imageView != null) {
                // The cast sits between lookups, so a root that is not a ConstraintLayout fails
                // here once the first two children are found, before the text views are checked.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.tvCreditAvailableSubtitle;
                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCreditAvailableSubtitle)) != null) {
                    i = R.id.tvCreditAvailableTitle;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCreditAvailableTitle);
                    if (textView != null) {
                        return new ViewgroupElmedexCreditBalanceNoticeBinding(constraintLayout, imageView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexCreditBalanceNoticeBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_ attributes are not applied until a caller
        // attaches the returned view.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_credit_balance_notice, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
