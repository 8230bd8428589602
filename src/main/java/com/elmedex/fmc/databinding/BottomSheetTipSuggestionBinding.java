package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetTipSuggestionBinding implements ViewBinding {
    public final ViewInputTipBinding inputTipBinding;
    public final ConstraintLayout rootLayout;
    public final ViewSuggestionTipBinding suggestionTipBinding;

    public BottomSheetTipSuggestionBinding(ConstraintLayout constraintLayout, ViewInputTipBinding viewInputTipBinding, ViewSuggestionTipBinding viewSuggestionTipBinding) {
        this.rootLayout = constraintLayout;
        this.inputTipBinding = viewInputTipBinding;
        this.suggestionTipBinding = viewSuggestionTipBinding;
    }

    /**
     * inputTipView is checked before suggestionView. i moves to suggestionView only once
     * inputTipView is found, so the exception names the first missing view.
     */
    public static BottomSheetTipSuggestionBinding bind(View view) {
        int i = R.id.inputTipView;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.inputTipView);
        if (findChildViewById != null) {
            // The nested binding is built before suggestionView is looked up, so any failure in
            // ViewInputTipBinding.bind surfaces before suggestionView is checked.
            ViewInputTipBinding bind = ViewInputTipBinding.bind(findChildViewById);
            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.suggestionView);
            if (findChildViewById2 != null) {
                return new BottomSheetTipSuggestionBinding((ConstraintLayout) view, bind, ViewSuggestionTipBinding.bind(findChildViewById2));
            }
            i = R.id.suggestionView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflated with no parent and not attached.
     */
    public static BottomSheetTipSuggestionBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_tip_suggestion, null, false));
    }

    @Override // bindings.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }
}
