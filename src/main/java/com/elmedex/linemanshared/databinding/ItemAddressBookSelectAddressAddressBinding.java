/*
 * Binds an address row whose root is a ConstraintLayout to nine typed child views: two icons, five
 * text views and two plain divider views. bind checks the children one by one in a fixed order. It
 * builds the binding only when every lookup succeeds, and otherwise throws an exception naming the
 * id that failed. inflate creates a detached tree from the layout resource and hands it to bind.
 * Every field is final and set once, so a binding always reflects the single tree it was built
 * from.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemAddressBookSelectAddressAddressBinding implements ViewBinding {
    public final ImageView endIcon;
    public final View endDivider;
    public final TextView fullAddress;
    public final TextView memo;
    public final TextView name;
    public final View separator;
    public final ImageView startIcon;
    public final TextView tel;
    public final TextView title;
    public final ConstraintLayout root;

    /**
     * Parameter order differs from field order: imageView is endIcon, imageView2 is startIcon, the
     * five text views map in turn to fullAddress, memo, name, tel and title, then view is
     * endDivider and view2 is separator; bind passes them in exactly this order.
     */
    public ItemAddressBookSelectAddressAddressBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view, View view2) {
        this.root = constraintLayout;
        this.endIcon = imageView;
        this.startIcon = imageView2;
        this.fullAddress = textView;
        this.memo = textView2;
        this.name = textView3;
        this.tel = textView4;
        this.title = textView5;
        this.endDivider = view;
        this.separator = view2;
    }

    public static ItemAddressBookSelectAddressAddressBinding bind(View view) {
        // i is reassigned before each lookup so that, when the nested checks fall through, it
        // still holds the id that returned null.
        int i = R.id.ivAddressBookSelectAddressEnd;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAddressBookSelectAddressEnd);
        if (imageView != null) {
            i = R.id.ivAddressBookSelectAddressStart;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAddressBookSelectAddressStart);
            if (imageView2 != null) {
                i = R.id.tvAddressBookSelectAddressFullAddress;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddressBookSelectAddressFullAddress);
                if (textView != null) {
                    i = R.id.tvAddressBookSelectAddressMemo;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddressBookSelectAddressMemo);
                    if (textView2 != null) {
                        i = R.id.tvAddressBookSelectAddressName;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddressBookSelectAddressName);
                        if (textView3 != null) {
                            i = R.id.tvAddressBookSelectAddressTel;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddressBookSelectAddressTel);
                            if (textView4 != null) {
                                i = R.id.tvAddressBookSelectAddressTitle;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddressBookSelectAddressTitle);
                                if (textView5 != null) {
                                    i = R.id.viewAddressBookSelectAddressEnd;
                                    // The two dividers are kept as plain Views with no cast, so
                                    // any widget type carrying these ids satisfies the lookup.
                                    View endDividerView = ViewBindings.findChildViewById(view, R.id.viewAddressBookSelectAddressEnd);
                                    if (endDividerView != null) {
                                        i = R.id.viewAddressBookSelectSeparator;
                                        View separatorView = ViewBindings.findChildViewById(view, R.id.viewAddressBookSelectSeparator);
                                        if (separatorView != null) {
                                            // Reached only after all nine lookups succeed; casting
                                            // the root to ConstraintLayout throws
                                            // ClassCastException if the layout's root element is
                                            // another type.
                                            return new ItemAddressBookSelectAddressAddressBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2, textView3, textView4, textView5, endDividerView, separatorView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns i into its resource name for the message; for example, a missing memo view gives
        // the name of tvAddressBookSelectAddressMemo, and any earlier lookups that succeeded are
        // discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemAddressBookSelectAddressAddressBinding inflate(LayoutInflater layoutInflater) {
        // The tree is inflated without a parent and left detached; attaching getRoot() to a
        // container is the caller's job.
        return bind(layoutInflater.inflate(R.layout.item_address_book_select_address_address, null, false));
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.root;
    }
}
