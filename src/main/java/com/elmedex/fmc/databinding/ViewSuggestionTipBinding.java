/*
 * Binds the tip suggestion view, which has a button, four chips and two price texts under a
 * ConstraintLayout root. inflate builds view_suggestion_tip with no parent, and bind looks the
 * children up one at a time, going deeper only while each is found. With all seven present it
 * builds the binding; otherwise it throws a NullPointerException naming the first missing id, so
 * no field is ever null.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexChip;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewSuggestionTipBinding implements ViewBinding {
    /**
     * Named after its resource id btnTipSuggestion; the constructor receives it as
     * tipSuggestionButton.
     */
    public final ElmeDexButton btnTipSuggestion;
    public final ElmeDexChip firstChip;
    public final ElmeDexChip fourthChip;
    public final ElmeDexText priceTitleText;
    public final ElmeDexText priceValueText;
    public final ElmeDexChip secondChip;
    public final ElmeDexChip thirdChip;
    public final ConstraintLayout rootLayout;

    /**
     * Chips are taken in the order first, fourth, second, third, the same order as the lookups in
     * bind. All four share ElmeDexChip, so a misplaced argument compiles and maps the wrong chip.
     */
    public ViewSuggestionTipBinding(ConstraintLayout rootLayout, ElmeDexButton tipSuggestionButton, ElmeDexChip firstChip, ElmeDexChip fourthChip, ElmeDexChip secondChip, ElmeDexChip thirdChip, ElmeDexText priceTitleText, ElmeDexText priceValueText) {
        this.rootLayout = rootLayout;
        this.btnTipSuggestion = tipSuggestionButton;
        this.firstChip = firstChip;
        this.fourthChip = fourthChip;
        this.secondChip = secondChip;
        this.thirdChip = thirdChip;
        this.priceTitleText = priceTitleText;
        this.priceValueText = priceValueText;
    }

    @Override // w4.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Chips are searched in the order first, fourth, second, third. If both secondChip and
     * thirdChip are absent, only secondChip is reported, because the search stops there.
     */
    public static ViewSuggestionTipBinding bind(View rootView) {
        // id of the view looked up last, reported if it is missing
        int id = R.id.btnTipSuggestion;
        ElmeDexButton tipSuggestionButton = (ElmeDexButton) ViewBindings.findChildViewById(rootView, id);
        if (tipSuggestionButton != null) {
            id = R.id.firstChip;
            ElmeDexChip firstChipButton = (ElmeDexChip) ViewBindings.findChildViewById(rootView, id);
            if (firstChipButton != null) {
                id = R.id.fourthChip;
                ElmeDexChip fourthChipButton = (ElmeDexChip) ViewBindings.findChildViewById(rootView, id);
                if (fourthChipButton != null) {
                    id = R.id.secondChip;
                    ElmeDexChip secondChipButton = (ElmeDexChip) ViewBindings.findChildViewById(rootView, id);
                    if (secondChipButton != null) {
                        id = R.id.thirdChip;
                        ElmeDexChip thirdChipButton = (ElmeDexChip) ViewBindings.findChildViewById(rootView, id);
                        if (thirdChipButton != null) {
                            id = R.id.tvPriceTitle;
                            ElmeDexText priceTitleText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                            if (priceTitleText != null) {
                                id = R.id.tvPriceValue;
                                ElmeDexText priceValueText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                if (priceValueText != null) {
                                    // Chips must be passed in the constructor's first, fourth,
                                    // second, third order. Passing them as first, second, third,
                                    // fourth would still compile but put the second chip in
                                    // fourthChip, the third in secondChip and the fourth in
                                    // thirdChip.
                                    return new ViewSuggestionTipBinding((ConstraintLayout) rootView, tipSuggestionButton, firstChipButton, fourthChipButton, secondChipButton, thirdChipButton, priceTitleText, priceValueText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the failed lookup. If only tvPriceValue is missing, every earlier assignment
        // has run and id equals R.id.tvPriceValue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewSuggestionTipBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_suggestion_tip, null, false);
        return bind(view);
    }
}
