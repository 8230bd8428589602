/*
 * Wraps the item-picker row of the messenger booking confirmation, holding an image and two texts
 * under a constraint-layout root. bind requires four children, keeps three, and checks the arrow
 * image only for presence. inflate builds the row unattached and binds it.
 */
package com.linecorp.linemanth.android.service.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;

public final class ItemMessengerComfirmBookingItemPickerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView itemPickerImage;
    public final ElmeDexText itemPickerText;
    public final ElmeDexText itemPickerTitle;

    /**
     * The texts are passed with the picker text before the title. bind passes them in the same
     * order.
     */
    public ItemMessengerComfirmBookingItemPickerBinding(ConstraintLayout constraintLayout, ImageView imageView, ElmeDexText textView, ElmeDexText textView2) {
        this.rootLayout = constraintLayout;
        this.itemPickerImage = imageView;
        this.itemPickerText = textView;
        this.itemPickerTitle = textView2;
    }

    public static ItemMessengerComfirmBookingItemPickerBinding bind(View view) {
        // The arrow image is checked first and must be present, but no field keeps it.
        int i = R.id.ivMessengerArrow;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivMessengerArrow)) != null) {
            i = R.id.ivMessengerItemPicker;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMessengerItemPicker);
            if (imageView != null) {
                i = R.id.textViewMessengerItemPickerText;
                ElmeDexText textView = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.textViewMessengerItemPickerText);
                if (textView != null) {
                    i = R.id.textViewMessengerItemPickerTitle;
                    ElmeDexText textView2 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.textViewMessengerItemPickerTitle);
                    if (textView2 != null) {
                        // The root must be a ConstraintLayout, or this cast throws.
                        return new ItemMessengerComfirmBookingItemPickerBinding((ConstraintLayout) view, imageView, textView, textView2);
                    }
                }
            }
        }
        // Example: with both images present but textViewMessengerItemPickerText missing, i holds
        // that id and its name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemMessengerComfirmBookingItemPickerBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() itself.
        return bind(layoutInflater.inflate(R.layout.item_messenger_comfirm_booking_item_picker, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
