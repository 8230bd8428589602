/*
 * Wraps one inflated food-summary eco item and gives typed access to its views. inflate builds the
 * tree from item_food_summary_eco without a parent and passes it to bind. bind looks up each
 * required child id in a fixed order and stops at the first one it cannot find. When all are
 * present, bind casts the root to LinearLayout and passes the root plus ten children to the
 * constructor, which stores them in public final fields. A missing id never yields a partial
 * binding: bind throws a NullPointerException naming that resource instead.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexToggle;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Each field is set once in the constructor and never reassigned, so an instance stays tied to the
 * view tree it was built from.
 */
public final class ItemFoodSummaryEcoBinding implements ViewBinding {
    public final ElmeDexText ecoDescriptionText;
    public final ElmeDexText ecoSubtitleText;
    public final ElmeDexText ecoTitleText;
    public final MaterialCardView cardViewBackground;
    public final View cardColorView;
    public final View ecoPaymentSeparatorView;
    public final ElmeDexText nonEcoDescriptionText;
    public final ElmeDexText nonEcoSubtitleText;
    public final ElmeDexToggle needPlasticCutleriesToggle;
    /**
     * Returned by getRoot; this is the rootView handed to bind, not a child found by id.
     */
    public final LinearLayout rootLayout;
    public final MotionLayout motionLayout;

    /**
     * Arguments are positional and five of them share the ElmeDexText type. Swapping two of them
     * still compiles but wires the wrong view to a field.
     */
    public ItemFoodSummaryEcoBinding(LinearLayout rootLayout, MaterialCardView cardViewBackground, MotionLayout motionLayout, ElmeDexText ecoDescriptionText, ElmeDexText ecoSubtitleText, ElmeDexText ecoTitleText, ElmeDexText nonEcoDescriptionText, ElmeDexText nonEcoSubtitleText, ElmeDexToggle needPlasticCutleriesToggle, View cardColorView, View ecoPaymentSeparatorView) {
        this.rootLayout = rootLayout;
        this.cardViewBackground = cardViewBackground;
        this.motionLayout = motionLayout;
        this.ecoDescriptionText = ecoDescriptionText;
        this.ecoSubtitleText = ecoSubtitleText;
        this.ecoTitleText = ecoTitleText;
        this.nonEcoDescriptionText = nonEcoDescriptionText;
        this.nonEcoSubtitleText = nonEcoSubtitleText;
        this.needPlasticCutleriesToggle = needPlasticCutleriesToggle;
        this.cardColorView = cardColorView;
        this.ecoPaymentSeparatorView = ecoPaymentSeparatorView;
    }

    @Override // w4.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Each lookup is nested inside the previous check, so a view is only searched for when every
     * earlier one was found. The barrier, toggle container, plant image and frame image must all
     * exist for bind to succeed, although the constructor takes none of them.
     */
    public static ItemFoodSummaryEcoBinding bind(View rootView) {
        // id of the view looked up last, reported if it is missing
        int id = R.id.barrierSubtitle;
        // findChildViewById returns null when no view carries the id, and that null is what sends
        // control to the throw at the end.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.cardViewBackground;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (materialCardView != null) {
                // The root is cast only after the barrier and card are found. A root that is not a
                // LinearLayout therefore fails here with ClassCastException, while a tree missing
                // either of the first two ids gets the NullPointerException below instead.
                LinearLayout linearLayout = (LinearLayout) rootView;
                id = R.id.containerToggle;
                LinearLayout toggleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (toggleContainer != null) {
                    id = R.id.imageViewPlant;
                    ImageFilterView plantImageView = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
                    if (plantImageView != null) {
                        id = R.id.motionLayoutCard;
                        MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
                        if (motionLayout != null) {
                            id = R.id.textViewEcoDescription;
                            ElmeDexText ecoDescriptionText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                            if (ecoDescriptionText != null) {
                                id = R.id.textViewEcoSubtitle;
                                ElmeDexText ecoSubtitleText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                if (ecoSubtitleText != null) {
                                    id = R.id.textViewEcoTitle;
                                    ElmeDexText ecoTitleText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                    if (ecoTitleText != null) {
                                        id = R.id.textViewNonEcoDescription;
                                        ElmeDexText nonEcoDescriptionText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                        if (nonEcoDescriptionText != null) {
                                            id = R.id.textViewNonEcoSubtitle;
                                            ElmeDexText nonEcoSubtitleText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                            if (nonEcoSubtitleText != null) {
                                                id = R.id.toggleNeedPlasticCutleries;
                                                ElmeDexToggle elmeDexToggle = (ElmeDexToggle) ViewBindings.findChildViewById(rootView, id);
                                                if (elmeDexToggle != null) {
                                                    id = R.id.viewCardColor;
                                                    // Fetched as a plain View with no cast, so any view
                                                    // type with this id passes the check; the same holds
                                                    // for viewEcoPaymentSeparate below.
                                                    View viewCardColorView = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewCardColorView != null) {
                                                        id = R.id.viewEcoPaymentSeparate;
                                                        View viewEcoPaymentSeparateView = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewEcoPaymentSeparateView != null) {
                                                            id = R.id.viewFrame;
                                                            // This is the last check, and a layout without
                                                            // viewFrame still makes bind throw even though the
                                                            // view is not passed on.
                                                            ImageFilterView frameImageView = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
                                                            if (frameImageView != null) {
                                                                // Views go in lookup order with the root first. The
                                                                // four views that are only checked for presence are
                                                                // left out.
                                                                return new ItemFoodSummaryEcoBinding(linearLayout, materialCardView, motionLayout, ecoDescriptionText, ecoSubtitleText, ecoTitleText, nonEcoDescriptionText, nonEcoSubtitleText, elmeDexToggle, viewCardColorView, viewEcoPaymentSeparateView);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id still holds that lookup's resource.
        // For example, if the card is found but the toggle container is absent, id equals
        // R.id.containerToggle and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate never get a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemFoodSummaryEcoBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached tree whose root layout
        // parameters are not resolved against any parent, so the caller must add getRoot to a
        // container itself.
        View view = inflater.inflate(R.layout.item_food_summary_eco, null, false);
        return bind(view);
    }
}
