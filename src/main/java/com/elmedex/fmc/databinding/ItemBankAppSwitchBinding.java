/*
 * Binds a bank app switch item whose root is a MaterialCardView, exposing its app icon and app
 * name text; bind requires both child ids and throws NullPointerException naming whichever is
 * missing first.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;

public final class ItemBankAppSwitchBinding implements ViewBinding {
    public final ImageView iconApp;
    /**
     * appName is filled from the view with id tvApp.
     */
    public final ElmeDexText appName;
    public final MaterialCardView root;

    public ItemBankAppSwitchBinding(MaterialCardView root, ImageView iconApp, ElmeDexText appName) {
        this.root = root;
        this.iconApp = iconApp;
        this.appName = appName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static ItemBankAppSwitchBinding bind(View view) {
        int id = R.id.iconApp;
        ImageView iconApp = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconApp != null) {
            id = R.id.tvApp;
            ElmeDexText appName = (ElmeDexText) ViewBindings.findChildViewById(view, id);
            if (appName != null) {
                // The root cast to MaterialCardView throws ClassCastException for any other root
                // type.
                return new ItemBankAppSwitchBinding((MaterialCardView) view, iconApp, appName);
            }
        }
        // If iconApp is missing, id stays R.id.iconApp; if only tvApp is missing, the message
        // names tvApp.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemBankAppSwitchBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the returned card is detached until the caller adds it.
        return bind(layoutInflater.inflate(R.layout.item_bank_app_switch, null, false));
    }
}
