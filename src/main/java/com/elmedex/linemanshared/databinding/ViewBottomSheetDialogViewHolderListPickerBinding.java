/*
 * Binds the view_bottom_sheet_dialog_view_holder_list_picker layout, whose root must be a
 * ConstraintLayout. bind requires two children, a check-mark ImageView and a name TextView, and
 * stores both with the root. inflate creates the tree detached and delegates to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBottomSheetDialogViewHolderListPickerBinding implements ViewBinding {
    public final ImageView checkedIcon;

    public final TextView nameText;

    public final ConstraintLayout root;

    public ViewBottomSheetDialogViewHolderListPickerBinding(ConstraintLayout root, ImageView checkedIcon, TextView nameText) {
        this.root = root;
        this.checkedIcon = checkedIcon;
        this.nameText = nameText;
    }

    public static ViewBottomSheetDialogViewHolderListPickerBinding bind(View rootView) {
        // The check-mark icon is looked up first, so when both views are missing the message
        // reports iv_list_item_checked.
        int id = R.id.iv_list_item_checked;
        ImageView checkedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (checkedIcon != null) {
            id = R.id.tv_list_item_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                return new ViewBottomSheetDialogViewHolderListPickerBinding((ConstraintLayout) rootView, checkedIcon, nameText);
            }
        }
        // id names the first missing view, either iv_list_item_checked or tv_list_item_name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ViewBottomSheetDialogViewHolderListPickerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_bottom_sheet_dialog_view_holder_list_picker, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
