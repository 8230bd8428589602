/*
 * Binds the stepper action button layout, keeping a FrameLayout root and btnExpandStepper as the
 * only stored child. bind checks six child IDs in a fixed order, each nested inside the previous
 * success, and returns a binding only when all six exist. The other five views are looked up for
 * presence and declared type, then dropped. inflate builds the tree with no parent and delegates
 * to bind, so both entry points fail the same way when an ID is absent.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupStepperActionButtonBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final View btnExpandStepper;

    public LmdsV3ViewgroupStepperActionButtonBinding(FrameLayout rootLayout,
            View btnExpandStepper) {
        this.rootLayout = rootLayout;
        this.btnExpandStepper = btnExpandStepper;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Each step assigns id before its lookup, so when a lookup returns null the labeled break
     * leaves id at that ID. Example: if both stepper buttons and btnExpandStepper exist but
     * cardBackgroundContainer does not, the exception names cardBackgroundContainer, and
     * layoutStepperButtonContainer and tvCartInputStepper are never checked.
     */
    public static LmdsV3ViewgroupStepperActionButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnCartInputStepperDecrease;
            ImageButton btnCartInputStepperDecrease = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCartInputStepperDecrease != null) {
                id = R.id.btnCartInputStepperIncrease;
                ImageButton btnCartInputStepperIncrease = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (btnCartInputStepperIncrease != null) {
                    id = R.id.btnExpandStepper;
                    View btnExpandStepper = ViewBindings.findChildViewById(rootView, id);
                    if (btnExpandStepper != null) {
                        id = R.id.cardBackgroundContainer;
                        CardView cardBackgroundContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (cardBackgroundContainer != null) {
                            id = R.id.layoutStepperButtonContainer;
                            MotionLayout layoutStepperButtonContainer = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutStepperButtonContainer != null) {
                                id = R.id.tvCartInputStepper;
                                ElmeDexText tvCartInputStepper = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                if (tvCartInputStepper != null) {
                                    // The FrameLayout cast runs only after all six lookups
                                    // succeed, so a root of another type then throws
                                    // ClassCastException rather than a missing-view error.
                                    return new LmdsV3ViewgroupStepperActionButtonBinding((FrameLayout) rootView, btnExpandStepper);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The inflated root has no parent and is not attached, so the caller must add getRoot() to a
     * container itself.
     */
    public static LmdsV3ViewgroupStepperActionButtonBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lmds_v3_viewgroup_stepper_action_button, null, false);
        return bind(root);
    }
}
