/*
 * Binds a ConstraintLayout-rooted bottom sheet made of two included sub-layouts, one for entering
 * a tip and one for suggested tips. bind finds each included root, turns it into its own nested
 * binding, and keeps both beside the root. Callers reach the inner views through inputTipBinding
 * and suggestionTipBinding rather than directly.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetTipSuggestionBinding implements ViewBinding {
    /**
     * This is a nested binding built from the view with ID inputTipView. Its root is that included
     * view, not this sheet's root.
     */
    public final ViewInputTipBinding inputTipBinding;
    public final ConstraintLayout rootLayout;
    public final ViewSuggestionTipBinding suggestionTipBinding;

    public BottomSheetTipSuggestionBinding(ConstraintLayout rootLayout, ViewInputTipBinding inputTipBinding, ViewSuggestionTipBinding suggestionTipBinding) {
        this.rootLayout = rootLayout;
        this.inputTipBinding = inputTipBinding;
        this.suggestionTipBinding = suggestionTipBinding;
    }

    /**
     * inputTipView is checked before suggestionView. id moves to suggestionView only once
     * inputTipView is found, so the exception names the first missing view.
     */
    public static BottomSheetTipSuggestionBinding bind(View view) {
        int id = R.id.inputTipView;
        View inputTipView = ViewBindings.findChildViewById(view, R.id.inputTipView);
        if (inputTipView != null) {
            // The input-tip sub-binding is built before suggestionView is looked up. Anything
            // ViewInputTipBinding.bind throws therefore surfaces before a missing suggestion view
            // is reported.
            ViewInputTipBinding inputTipBinding = ViewInputTipBinding.bind(inputTipView);
            View suggestionView = ViewBindings.findChildViewById(view, R.id.suggestionView);
            if (suggestionView != null) {
                // The suggestion sub-binding is built inline from the found view, and the sheet
                // root is cast to ConstraintLayout at the same point.
                return new BottomSheetTipSuggestionBinding((ConstraintLayout) view, inputTipBinding, ViewSuggestionTipBinding.bind(suggestionView));
            }
            id = R.id.suggestionView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BottomSheetTipSuggestionBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_tip_suggestion, null, false));
    }

    @Override // bindings.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }
}
