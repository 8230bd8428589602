/*
 * Exposes the views of the wallet introduction section: a top-up button, an image, a title, a
 * description, and a powered-by text and image. bind checks the six ids one after another below
 * the given root and throws a NullPointerException for the first absent one. Only when all six are
 * found is the root cast to LinearLayout and the private constructor called.
 * FragmentWalletHomeBinding.bind reaches this bind with its include view, while inflate builds the
 * section on its own with no parent.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.linecorp.linemanth.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/include_wallet_home_introduction.xml. */
public final class IncludeWalletHomeIntroductionBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * A separate view from the home layout's buttonWalletHomeTopUp, which is a LinearLayout in the
     * outer layout. This one is a MaterialButton inside the section, so setting up one does not
     * affect the other.
     */
    public final MaterialButton buttonWalletHomeTopUpIntroductionTopUp;
    public final ImageView imageviewWalletHomeIntroductionImage;
    public final TextView textviewWalletHomeIntroductionTitle;
    public final TextView textviewWalletHomeIntroductionDescription;
    /**
     * The powered-by label and logo are two fields with separate ids, one TextView and one
     * ImageView, and they are the last two views checked in bind.
     */
    public final TextView textviewWalletHomeIntroductionPoweredBy;
    public final ImageView imageviewWalletHomeIntroductionPoweredBy;

    private IncludeWalletHomeIntroductionBinding(LinearLayout rootView, MaterialButton buttonWalletHomeTopUpIntroductionTopUp, ImageView imageviewWalletHomeIntroductionImage, TextView textviewWalletHomeIntroductionTitle, TextView textviewWalletHomeIntroductionDescription, TextView textviewWalletHomeIntroductionPoweredBy, ImageView imageviewWalletHomeIntroductionPoweredBy) {
        this.rootView = rootView;
        this.buttonWalletHomeTopUpIntroductionTopUp = buttonWalletHomeTopUpIntroductionTopUp;
        this.imageviewWalletHomeIntroductionImage = imageviewWalletHomeIntroductionImage;
        this.textviewWalletHomeIntroductionTitle = textviewWalletHomeIntroductionTitle;
        this.textviewWalletHomeIntroductionDescription = textviewWalletHomeIntroductionDescription;
        this.textviewWalletHomeIntroductionPoweredBy = textviewWalletHomeIntroductionPoweredBy;
        this.imageviewWalletHomeIntroductionPoweredBy = imageviewWalletHomeIntroductionPoweredBy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the section without the home layout. With a null parent, the root's layout_
     * attributes are not turned into LayoutParams.
     */
    public static IncludeWalletHomeIntroductionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.include_wallet_home_introduction, null, false));
    }

    /**
     * The checks follow the field order. For example, a layout lacking both the title and the
     * description reports only the title id.
     */
    public static IncludeWalletHomeIntroductionBinding bind(View rootView) {
        int id;
        id = R.id.button_wallet_home_top_up_introduction_top_up;
        MaterialButton buttonWalletHomeTopUpIntroductionTopUp = ViewBindings.findChildViewById(rootView, id);
        if (buttonWalletHomeTopUpIntroductionTopUp == null) throw missing(rootView, id);
        id = R.id.imageview_wallet_home_introduction_image;
        ImageView imageviewWalletHomeIntroductionImage = ViewBindings.findChildViewById(rootView, id);
        if (imageviewWalletHomeIntroductionImage == null) throw missing(rootView, id);
        id = R.id.textview_wallet_home_introduction_title;
        TextView textviewWalletHomeIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
        if (textviewWalletHomeIntroductionTitle == null) throw missing(rootView, id);
        id = R.id.textview_wallet_home_introduction_description;
        TextView textviewWalletHomeIntroductionDescription = ViewBindings.findChildViewById(rootView, id);
        if (textviewWalletHomeIntroductionDescription == null) throw missing(rootView, id);
        id = R.id.textview_wallet_home_introduction_powered_by;
        TextView textviewWalletHomeIntroductionPoweredBy = ViewBindings.findChildViewById(rootView, id);
        if (textviewWalletHomeIntroductionPoweredBy == null) throw missing(rootView, id);
        id = R.id.imageview_wallet_home_introduction_powered_by;
        ImageView imageviewWalletHomeIntroductionPoweredBy = ViewBindings.findChildViewById(rootView, id);
        if (imageviewWalletHomeIntroductionPoweredBy == null) throw missing(rootView, id);
        return new IncludeWalletHomeIntroductionBinding((LinearLayout) rootView, buttonWalletHomeTopUpIntroductionTopUp, imageviewWalletHomeIntroductionImage, textviewWalletHomeIntroductionTitle, textviewWalletHomeIntroductionDescription, textviewWalletHomeIntroductionPoweredBy, imageviewWalletHomeIntroductionPoweredBy);
    }

    /**
     * Produces the same message form as the other bindings: the fixed prefix followed by the id's
     * full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
