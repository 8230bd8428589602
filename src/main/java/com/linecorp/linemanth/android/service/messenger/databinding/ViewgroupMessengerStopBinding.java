/*
 * Holds typed references to the courier stop card's views, each looked up once by id under a given
 * root view. bind wraps an existing view rather than inflating one. The constructor resolves every
 * field through find, so a root lacking any of the ids fails right at bind, with an exception
 * naming the missing id.
 */
package com.linecorp.linemanth.android.service.messenger.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.field.LineManTextInput;

/** Views of the courier stop card (viewgroup_messenger_stop), merged into MessengerStopView. */
public final class ViewgroupMessengerStopBinding implements ViewBinding {
    /**
     * The view passed to bind; getRoot returns it unchanged.
     */
    private final View rootView;
    public final ImageView ivStopIcon;
    public final TextView tvStopTitle;
    public final View addressArea;
    public final TextView tvStopAddressName;
    public final TextView tvStopAddressMemo;
    public final View editIconArea;
    public final ImageView ivStopEdit;
    public final LineManTextInput nameInput;
    public final LineManTextInput phoneInput;
    public final TextView itemTypeLabel;
    public final LineManTextInput itemTypeInput;
    public final LineManTextInput noteToDriverInput;
    public final ImageView ivStopIconCollapse;
    public final TextView tvStopAddressNameCollapse;
    public final TextView tvStopSubtitle;
    public final TextView tvStopNoteToDriverCollapse;
    public final LinearLayout expandLayout;
    public final LinearLayout collapseLayout;

    /**
     * Every lookup runs here in field order, so one missing id stops construction and no
     * half-filled binding is ever returned.
     */
    private ViewgroupMessengerStopBinding(View rootView) {
        this.rootView = rootView;
        this.ivStopIcon = find(rootView, R.id.ivStopIcon);
        this.tvStopTitle = find(rootView, R.id.tvStopTitle);
        this.addressArea = find(rootView, R.id.addressArea);
        this.tvStopAddressName = find(rootView, R.id.tvStopAddressName);
        this.tvStopAddressMemo = find(rootView, R.id.tvStopAddressMemo);
        this.editIconArea = find(rootView, R.id.editIconArea);
        this.ivStopEdit = find(rootView, R.id.ivStopEdit);
        this.nameInput = find(rootView, R.id.nameInput);
        this.phoneInput = find(rootView, R.id.phoneInput);
        this.itemTypeLabel = find(rootView, R.id.itemTypeLabel);
        this.itemTypeInput = find(rootView, R.id.itemTypeInput);
        this.noteToDriverInput = find(rootView, R.id.noteToDriverInput);
        this.ivStopIconCollapse = find(rootView, R.id.ivStopIconCollapse);
        this.tvStopAddressNameCollapse = find(rootView, R.id.tvStopAddressNameCollapse);
        this.tvStopSubtitle = find(rootView, R.id.tvStopSubtitle);
        this.tvStopNoteToDriverCollapse = find(rootView, R.id.tvStopNoteToDriverCollapse);
        this.expandLayout = find(rootView, R.id.expandLayout);
        this.collapseLayout = find(rootView, R.id.collapseLayout);
    }

    /**
     * Looks up id under rootView and returns it as whatever view type the caller's field needs.
     * The type is not checked here, so a view of another class fails with a ClassCastException at
     * the field assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the id's resource name (package:id/entry) rather than its bare
            // integer.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Wraps an already inflated view, which must hold all eighteen ids; nothing is inflated or
     * attached here.
     */
    public static ViewgroupMessengerStopBinding bind(View view) {
        return new ViewgroupMessengerStopBinding(view);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
