/*
 * Binds the QR PromptPay instruction layout. inflate builds it detached, and bind casts the root
 * to ConstraintLayout, then checks twenty ids in a fixed order. It stores fourteen of the found
 * children along with the root. The five instruction containers and the refund card must exist but
 * are checked for presence only, with no field for them. Any absent id stops binding with an
 * exception naming that id; otherwise callers reach the images and texts through the public
 * fields.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;

public final class ViewgroupElmedexQrPromptpayInstructionBinding implements ViewBinding {
    /**
     * Same object bind received; it is cast to ConstraintLayout before any child is looked up.
     */
    public final ConstraintLayout root;
    public final ImageView imgCircleHelp;
    /**
     * The numbered image and text fields come from separate lookups. bind passes them in matching
     * order, so its second image becomes imgInstruction1 and its first text becomes
     * tvInstruction1.
     */
    public final ImageView imgInstruction1;
    public final ImageView imgInstruction2;
    public final ImageView imgInstruction3;
    public final ImageView imgInstruction4;
    public final ImageView imgInstruction5;
    public final ElmeDexText tvInstruction1;
    public final ElmeDexText tvInstruction2;
    public final ElmeDexText tvInstruction3;
    public final ElmeDexText tvInstruction4;
    public final ElmeDexText tvInstruction5;
    public final ElmeDexText tvInstructionTitle;
    public final ElmeDexText tvRefund;
    /**
     * Typed as a plain View, so no cast is applied when it is found.
     */
    public final View vBottomDivider;

    /**
     * imageView through imageView6 map to Y, Z, e0, f0, g0 and h0. elmeDexText through
     * elmeDexText7 map to i0 through o0.
     */
    public ViewgroupElmedexQrPromptpayInstructionBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ElmeDexText elmeDexText, ElmeDexText elmeDexText2, ElmeDexText elmeDexText3, ElmeDexText elmeDexText4, ElmeDexText elmeDexText5, ElmeDexText elmeDexText6, ElmeDexText elmeDexText7, View view) {
        this.root = constraintLayout;
        // Assignment is purely positional. Swapping two arguments of the same type still compiles
        // but fills the wrong field: passing the imgInstruction2 view first would make
        // imgInstruction1 hold it.
        this.imgCircleHelp = imageView;
        this.imgInstruction1 = imageView2;
        this.imgInstruction2 = imageView3;
        this.imgInstruction3 = imageView4;
        this.imgInstruction4 = imageView5;
        this.imgInstruction5 = imageView6;
        this.tvInstruction1 = elmeDexText;
        this.tvInstruction2 = elmeDexText2;
        this.tvInstruction3 = elmeDexText3;
        this.tvInstruction4 = elmeDexText4;
        this.tvInstruction5 = elmeDexText5;
        this.tvInstructionTitle = elmeDexText6;
        this.tvRefund = elmeDexText7;
        this.vBottomDivider = view;
    }

    /**
     * Recording each id before its lookup keeps the variable equal to the id that failed. If
     * tvInstruction3 is absent, the variable holds tvInstruction3 when the throw runs, and the
     * later texts and the divider are never looked up.
     */
    public static ViewgroupElmedexQrPromptpayInstructionBinding bind(View view) {
        // The cast runs first, so a root of another type throws ClassCastException before any
        // child is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id of the view being looked up, reported if it is missing
        int id = R.id.containerInstruction1;
        // The five instruction containers only have to exist; none of them reaches the
        // constructor.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerInstruction1)) != null) {
            id = R.id.containerInstruction2;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerInstruction2)) != null) {
                id = R.id.containerInstruction3;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerInstruction3)) != null) {
                    id = R.id.containerInstruction4;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerInstruction4)) != null) {
                        id = R.id.containerInstruction5;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerInstruction5)) != null) {
                            id = R.id.crvRefund;
                            // The refund card is likewise checked for presence only, while the
                            // tvRefund text inside the same chain is kept.
                            if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.crvRefund)) != null) {
                                id = R.id.imgCircleHelp;
                                // From here on each found view is kept in a local, because the
                                // constructor needs all of them together at the end.
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCircleHelp);
                                if (imageView != null) {
                                    id = R.id.imgInstruction1;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgInstruction1);
                                    if (imageView2 != null) {
                                        id = R.id.imgInstruction2;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgInstruction2);
                                        if (imageView3 != null) {
                                            id = R.id.imgInstruction3;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgInstruction3);
                                            if (imageView4 != null) {
                                                id = R.id.imgInstruction4;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgInstruction4);
                                                if (imageView5 != null) {
                                                    id = R.id.imgInstruction5;
                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgInstruction5);
                                                    if (imageView6 != null) {
                                                        id = R.id.tvInstruction1;
                                                        ElmeDexText elmeDexText = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInstruction1);
                                                        if (elmeDexText != null) {
                                                            id = R.id.tvInstruction2;
                                                            ElmeDexText elmeDexText2 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInstruction2);
                                                            if (elmeDexText2 != null) {
                                                                id = R.id.tvInstruction3;
                                                                ElmeDexText elmeDexText3 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInstruction3);
                                                                if (elmeDexText3 != null) {
                                                                    id = R.id.tvInstruction4;
                                                                    ElmeDexText elmeDexText4 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInstruction4);
                                                                    if (elmeDexText4 != null) {
                                                                        id = R.id.tvInstruction5;
                                                                        ElmeDexText elmeDexText5 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInstruction5);
                                                                        if (elmeDexText5 != null) {
                                                                            id = R.id.tvInstructionTitle;
                                                                            ElmeDexText elmeDexText6 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInstructionTitle);
                                                                            if (elmeDexText6 != null) {
                                                                                id = R.id.tvRefund;
                                                                                ElmeDexText elmeDexText7 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvRefund);
                                                                                if (elmeDexText7 != null) {
                                                                                    id = R.id.vBottomDivider;
                                                                                    // vBottomDivider is the last of the twenty ids, so
                                                                                    // finding it means every check has passed.
                                                                                    View bottomDivider = ViewBindings.findChildViewById(view, R.id.vBottomDivider);
                                                                                    if (bottomDivider != null) {
                                                                                        // Argument order must match the constructor: root,
                                                                                        // six images, seven texts, then the divider.
                                                                                        return new ViewgroupElmedexQrPromptpayInstructionBinding(constraintLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, elmeDexText, elmeDexText2, elmeDexText3, elmeDexText4, elmeDexText5, elmeDexText6, elmeDexText7, bottomDivider);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the twenty failed checks. The message carries the full resource name
        // of the recorded id, for example the id/crvRefund entry when the refund card is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewgroupElmedexQrPromptpayInstructionBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the root unattached and without
        // parent-derived layout params, so the caller must add getRoot() to a container.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_qr_promptpay_instruction, null, false));
    }

    @Override
    public final View getRoot() {
        // Returns the view bind was given, not a looked-up child.
        return this.root;
    }
}
