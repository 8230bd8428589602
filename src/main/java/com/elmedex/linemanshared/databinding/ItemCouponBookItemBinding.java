/*
 * Binds a list item whose root is a FrameLayout to a button, a thumbnail and six text views. bind
 * also checks that four Barrier views are present, though it keeps no reference to them. It checks
 * ids in a fixed order, the barriers first, and throws an exception naming the first id that
 * returned null. There are two inflate overloads: one returns a detached tree, and the other
 * inflates against a parent and can add the root to it. Both feed bind, which builds the binding
 * only after every lookup succeeds.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponBookItemBinding implements ViewBinding {
    public final MaterialButton applyButton;
    public final TextView detail;
    public final TextView discount;
    public final TextView quantity;
    public final TextView shortDescription;
    public final TextView tag;
    public final ImageView thumbnail;
    public final TextView title;
    public final FrameLayout root;

    /**
     * Parameter order: button, thumbnail, then the text views in turn as detail, discount,
     * quantity, shortDescription, tag and title. All six share the TextView type, so a reordered
     * call would compile but would mis-assign the fields.
     */
    public ItemCouponBookItemBinding(FrameLayout frameLayout, MaterialButton materialButton, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.root = frameLayout;
        this.applyButton = materialButton;
        this.thumbnail = imageView;
        this.detail = textView;
        this.discount = textView2;
        this.quantity = textView3;
        this.shortDescription = textView4;
        this.tag = textView5;
        this.title = textView6;
    }

    public static ItemCouponBookItemBinding bind(View view) {
        // The four Barrier lookups only test for presence. bind fails if any barrier id is
        // missing, yet none is stored, so layout edits must keep these ids even though the binding
        // exposes no barrier field.
        int i = R.id.barrier_coupon_book_item_discount;
        if (((Barrier) ViewBindings.findChildViewById(view, R.id.barrier_coupon_book_item_discount)) != null) {
            i = R.id.barrier_coupon_book_item_short_description;
            if (((Barrier) ViewBindings.findChildViewById(view, R.id.barrier_coupon_book_item_short_description)) != null) {
                i = R.id.barrier_coupon_book_item_title;
                if (((Barrier) ViewBindings.findChildViewById(view, R.id.barrier_coupon_book_item_title)) != null) {
                    i = R.id.barrier_coupon_book_item_title_end;
                    if (((Barrier) ViewBindings.findChildViewById(view, R.id.barrier_coupon_book_item_title_end)) != null) {
                        // From here on, each found view is kept for the constructor. i is still
                        // updated before each lookup so the error names the failing id; for
                        // example, if the quantity text is absent, i holds
                        // textview_coupon_book_item_quantity.
                        i = R.id.button_coupon_book_item_apply;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_coupon_book_item_apply);
                        if (materialButton != null) {
                            i = R.id.imageview_coupon_book_item_thumbnail;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageview_coupon_book_item_thumbnail);
                            if (imageView != null) {
                                i = R.id.textview_coupon_book_item_detail;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textview_coupon_book_item_detail);
                                if (textView != null) {
                                    i = R.id.textview_coupon_book_item_discount;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_coupon_book_item_discount);
                                    if (textView2 != null) {
                                        i = R.id.textview_coupon_book_item_quantity;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_coupon_book_item_quantity);
                                        if (textView3 != null) {
                                            i = R.id.textview_coupon_book_item_short_description;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_coupon_book_item_short_description);
                                            if (textView4 != null) {
                                                i = R.id.textview_coupon_book_item_tag;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_coupon_book_item_tag);
                                                if (textView5 != null) {
                                                    i = R.id.textview_coupon_book_item_title;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_coupon_book_item_title);
                                                    if (textView6 != null) {
                                                        // Reached only after all twelve lookups succeed, the
                                                        // four barriers included; the root cast to
                                                        // FrameLayout throws ClassCastException if the
                                                        // layout's root is another type.
                                                        return new ItemCouponBookItemBinding((FrameLayout) view, materialButton, imageView, textView, textView2, textView3, textView4, textView5, textView6);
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
        // Converts i to its resource name for the message, so only the first missing id is
        // reported, even if later ones are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemCouponBookItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the tree detached, so no layout params are derived
        // from a container.
        return bind(layoutInflater.inflate(R.layout.item_coupon_book_item, null, false));
    }

    public static ItemCouponBookItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can derive layout params from it, while attaching
        // is turned off here and done by addView below; either way, the value handed to bind is
        // the inflated root, not the parent.
        View root = layoutInflater.inflate(R.layout.item_coupon_book_item, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // the root is added before bind runs, so a missing child still throws after the view is
        // already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.root;
    }
}
