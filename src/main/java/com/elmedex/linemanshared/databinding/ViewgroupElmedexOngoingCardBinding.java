/*
 * Checks that an ongoing-card layout contains ten required children: two cards, two images, an
 * inner ConstraintLayout and five text views. The binding keeps only the root. bind walks the ids
 * in a fixed order and throws for the first one it cannot find, so a binding exists only for a
 * layout with all ten. Callers must look up any child themselves, and inflate creates the layout
 * detached and passes it to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ViewgroupElmedexOngoingCardBinding implements ViewBinding {
    /**
     * The only field, set from the view given to bind after every check passes.
     */
    public final ConstraintLayout root;

    public ViewgroupElmedexOngoingCardBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    public static ViewgroupElmedexOngoingCardBinding bind(View view) {
        // i follows the lookup in progress; if every view up to textview_elmedex_ongoing_card_time
        // exists but textview_elmedex_ongoing_card_time_unit does not, i holds the time_unit id
        // when the throw runs and the title is never searched.
        int i = R.id.cardview_elmedex_ongoing;
        // Each result is cast and compared with null only; a view found under one of these ids but
        // of another type throws ClassCastException instead of the missing-view exception.
        if (((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cardview_elmedex_ongoing)) != null) {
            i = R.id.cardview_elmedex_ongoing_more;
            if (((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cardview_elmedex_ongoing_more)) != null) {
                i = R.id.imageview_elmedex_ongoing_card;
                if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageview_elmedex_ongoing_card)) != null) {
                    i = R.id.imageview_elmedex_ongoing_card_more;
                    if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageview_elmedex_ongoing_card_more)) != null) {
                        i = R.id.rootview_elmedex_ongoing_card;
                        // A view with id rootview_elmedex_ongoing_card must be found. It is not
                        // the object stored in root, which is the view passed to bind.
                        if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rootview_elmedex_ongoing_card)) != null) {
                            i = R.id.textview_elmedex_ongoing_card_desc;
                            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textview_elmedex_ongoing_card_desc)) != null) {
                                i = R.id.textview_elmedex_ongoing_card_more;
                                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textview_elmedex_ongoing_card_more)) != null) {
                                    i = R.id.textview_elmedex_ongoing_card_time;
                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textview_elmedex_ongoing_card_time)) != null) {
                                        i = R.id.textview_elmedex_ongoing_card_time_unit;
                                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textview_elmedex_ongoing_card_time_unit)) != null) {
                                            i = R.id.textview_elmedex_ongoing_card_title;
                                            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textview_elmedex_ongoing_card_title)) != null) {
                                                // The root is cast only after all ten children are
                                                // found, and a root that is not a ConstraintLayout
                                                // then fails with ClassCastException.
                                                return new ViewgroupElmedexOngoingCardBinding((ConstraintLayout) view);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; the message carries the full resource name for i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexOngoingCardBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes are not applied until a caller attaches
        // the view.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_ongoing_card, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
