package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one row of the bottom-sheet list picker: a check icon and a name label under a
 * ConstraintLayout root.
 */
public final class ViewBottomSheetDialogViewHolderListPickerBinding implements ViewBinding {
    public final ImageView checkedIcon;

    public final TextView nameText;

    public final ConstraintLayout root;

    public ViewBottomSheetDialogViewHolderListPickerBinding(ConstraintLayout root2, ImageView checkedIcon2, TextView nameText2) {
        this.root = root2;
        this.checkedIcon = checkedIcon2;
        this.nameText = nameText2;
    }

    /**
     * The check icon is looked up first, so when both children are missing the exception names
     * iv_list_item_checked.
     */
    public static ViewBottomSheetDialogViewHolderListPickerBinding bind(View rootView) {
        int id2 = R.id.iv_list_item_checked;
        ImageView checkedIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id2);
        if (checkedIcon2 != null) {
            id2 = R.id.tv_list_item_name;
            TextView nameText2 = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (nameText2 != null) {
                return new ViewBottomSheetDialogViewHolderListPickerBinding((ConstraintLayout) rootView, checkedIcon2, nameText2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }

    public static ViewBottomSheetDialogViewHolderListPickerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_bottom_sheet_dialog_view_holder_list_picker, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
