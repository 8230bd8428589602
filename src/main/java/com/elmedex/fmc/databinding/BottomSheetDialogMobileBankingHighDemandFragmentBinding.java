/*
 * Wraps the mobile-banking high-demand sheet, whose root is a card view, and holds two action
 * buttons, a banner image and three texts. bind requires all six children and keeps every one of
 * them. inflate builds the layout unattached and binds it.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.RatioImageView;
import com.sinaseyfi.advancedcardview.AdvancedCardView;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetDialogMobileBankingHighDemandFragmentBinding implements ViewBinding {
    /**
     * The root is an AdvancedCardView rather than a plain layout, so getRoot returns the card
     * itself.
     */
    public final AdvancedCardView rootCard;
    public final MaterialButton btnBottomAlertNegative;
    public final MaterialButton btnBottomAlertPositive;
    public final RatioImageView ivHighDemandBanner;
    public final TextView descriptionText;
    public final TextView tvHighDemandRemark;
    public final TextView titleText;

    /**
     * The three texts are passed as description, remark, then title. This matches the order in
     * which bind finds them.
     */
    public BottomSheetDialogMobileBankingHighDemandFragmentBinding(AdvancedCardView advancedCardView, MaterialButton materialButton, MaterialButton materialButton2, RatioImageView ratioImageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootCard = advancedCardView;
        this.btnBottomAlertNegative = materialButton;
        this.btnBottomAlertPositive = materialButton2;
        this.ivHighDemandBanner = ratioImageView;
        this.descriptionText = textView;
        this.tvHighDemandRemark = textView2;
        this.titleText = textView3;
    }

    /**
     * The lookups run in a fixed order: negative button, positive button, banner, description,
     * remark, title. i tracks the current id so the exception names the first one absent.
     */
    public static BottomSheetDialogMobileBankingHighDemandFragmentBinding bind(View view) {
        int i = R.id.btnBottomAlertNegative;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnBottomAlertNegative);
        if (materialButton != null) {
            i = R.id.btnBottomAlertPositive;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnBottomAlertPositive);
            if (materialButton2 != null) {
                i = R.id.ivHighDemandBanner;
                RatioImageView ratioImageView = (RatioImageView) ViewBindings.findChildViewById(view, R.id.ivHighDemandBanner);
                if (ratioImageView != null) {
                    i = R.id.tvHighDemandDesc;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvHighDemandDesc);
                    if (textView != null) {
                        i = R.id.tvHighDemandRemark;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvHighDemandRemark);
                        if (textView2 != null) {
                            i = R.id.tvHighDemandTitle;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvHighDemandTitle);
                            if (textView3 != null) {
                                // The root view must be an AdvancedCardView, or the cast here
                                // fails.
                                return new BottomSheetDialogMobileBankingHighDemandFragmentBinding((AdvancedCardView) view, materialButton, materialButton2, ratioImageView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Example: with both buttons and the banner present but tvHighDemandDesc missing, i holds
        // that id, and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BottomSheetDialogMobileBankingHighDemandFragmentBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root is not attached, so the caller places getRoot() into a
        // container.
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_dialog_mobile_banking_high_demand_fragment, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootCard;
    }
}
