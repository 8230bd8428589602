/*
 * Binds a header layout with a ConstraintLayout root to its single title text view. bind either
 * builds the binding or throws an exception naming the title id. inflate builds a detached tree
 * and delegates to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponBookHeaderBinding implements ViewBinding {
    public final TextView title;
    public final ConstraintLayout root;

    public ItemCouponBookHeaderBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.title = textView;
    }

    public static ItemCouponBookHeaderBinding bind(View view) {
        // With only one required child, no tracking variable is needed, and the exception message
        // uses the title id directly.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textview_coupon_book_title);
        if (textView != null) {
            return new ItemCouponBookHeaderBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textview_coupon_book_title)));
    }

    public static ItemCouponBookHeaderBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_coupon_book_header, null, false));
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.root;
    }
}
