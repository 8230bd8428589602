/*
 * Wraps the group-ordering info bottom sheet so callers reach its root, its two buttons and its
 * main title through fields. bind requires thirteen children in total, but it keeps only three of
 * them. The three step images and the six step texts are checked for presence and then dropped.
 * inflate builds the layout with no parent and hands it to bind.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.button.LineManButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetDialogInformativeGroupOrderingFragmentBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LineManButton backButton;
    public final LineManButton createGroupOrderingButton;
    public final ElmeDexText titleText;

    /**
     * The argument order is root, back button, create button, then title. bind passes them in this
     * same order.
     */
    public BottomSheetDialogInformativeGroupOrderingFragmentBinding(LinearLayout linearLayout, LineManButton elmeDexButton, LineManButton elmeDexButton2, ElmeDexText textView) {
        this.rootLayout = linearLayout;
        this.backButton = elmeDexButton;
        this.createGroupOrderingButton = elmeDexButton2;
        this.titleText = textView;
    }

    /**
     * Each nested check sets i before its lookup, so the exception names exactly the first missing
     * view. A layout that lacks any one of the thirteen ids cannot be bound, even an id that no
     * field needs.
     */
    public static BottomSheetDialogInformativeGroupOrderingFragmentBinding bind(View view) {
        int i = R.id.btnBack;
        LineManButton elmeDexButton = (LineManButton) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (elmeDexButton != null) {
            i = R.id.btnCreateGroupOrdering;
            LineManButton elmeDexButton2 = (LineManButton) ViewBindings.findChildViewById(view, R.id.btnCreateGroupOrdering);
            if (elmeDexButton2 != null) {
                // The step images only need to be present. No reference to them is kept, so code
                // that wants to change them must add a field and a constructor argument.
                i = R.id.imgInformativeGroupOrderingStep1;
                if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgInformativeGroupOrderingStep1)) != null) {
                    i = R.id.imgInformativeGroupOrderingStep2;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgInformativeGroupOrderingStep2)) != null) {
                        i = R.id.imgInformativeGroupOrderingStep3;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgInformativeGroupOrderingStep3)) != null) {
                            // All six step texts are checked the same way: they are required but
                            // not stored. Only the overall title further down is kept.
                            i = R.id.tvInformativeGroupOrderingStep1Desc;
                            if (((ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInformativeGroupOrderingStep1Desc)) != null) {
                                i = R.id.tvInformativeGroupOrderingStep1Title;
                                if (((ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInformativeGroupOrderingStep1Title)) != null) {
                                    i = R.id.tvInformativeGroupOrderingStep2Desc;
                                    if (((ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInformativeGroupOrderingStep2Desc)) != null) {
                                        i = R.id.tvInformativeGroupOrderingStep2Title;
                                        if (((ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInformativeGroupOrderingStep2Title)) != null) {
                                            i = R.id.tvInformativeGroupOrderingStep3Desc;
                                            if (((ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInformativeGroupOrderingStep3Desc)) != null) {
                                                i = R.id.tvInformativeGroupOrderingStep3Title;
                                                if (((ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInformativeGroupOrderingStep3Title)) != null) {
                                                    i = R.id.tvInformativeGroupOrderingTitle;
                                                    // The overall title is the last lookup. Reaching
                                                    // this line means the twelve earlier checks have all
                                                    // passed.
                                                    ElmeDexText textView = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInformativeGroupOrderingTitle);
                                                    if (textView != null) {
                                                        // The root must itself be a LinearLayout, or this
                                                        // cast throws instead of the NullPointerException
                                                        // below.
                                                        return new BottomSheetDialogInformativeGroupOrderingFragmentBinding((LinearLayout) view, elmeDexButton, elmeDexButton2, textView);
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
        // Example: if both buttons and the first step image exist but
        // imgInformativeGroupOrderingStep2 does not, i holds that id and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BottomSheetDialogInformativeGroupOrderingFragmentBinding inflate(LayoutInflater layoutInflater) {
        // The inflated tree is not attached to any parent. The caller adds getRoot() wherever the
        // sheet is shown.
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_dialog_informative_group_ordering_fragment, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
