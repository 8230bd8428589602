/*
 * Gives typed, final references to the wallet home layout's views: a toolbar, balance and currency
 * texts, a top-up row with its icon and label, and two nested sections wrapped in their own
 * bindings. The static inflate builds the layout without a parent and hands it to bind. bind looks
 * up every required view under the root and only then calls the private constructor, so an
 * instance exists only once all nine references are resolved. The two include sections are bound
 * by passing each found include view to IncludeWalletHomeIntroductionBinding.bind or
 * IncludeWalletHomeDetailBinding.bind, so their own checks also run during this bind.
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
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

/** View binding of layout/fragment_wallet_home.xml. */
public final class FragmentWalletHomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of
     * any other type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;
    public final ElmedexToolbar toolbarWalletHome;
    public final TextView textviewWalletHomeBalance;
    public final TextView textviewWalletHomeThb;
    public final LinearLayout buttonWalletHomeTopUp;
    public final ImageView imageviewWalletHomeTopUpIcon;
    public final TextView textviewWalletHomeTopUpText;
    /**
     * Built from the view found under include_wallet_home_introduction, so that view must itself
     * contain all of the introduction section's required children.
     */
    public final IncludeWalletHomeIntroductionBinding includeWalletHomeIntroduction;
    public final IncludeWalletHomeDetailBinding includeWalletHomeDetail;

    private FragmentWalletHomeBinding(LinearLayout rootView, ElmedexToolbar toolbarWalletHome, TextView textviewWalletHomeBalance, TextView textviewWalletHomeThb, LinearLayout buttonWalletHomeTopUp, ImageView imageviewWalletHomeTopUpIcon, TextView textviewWalletHomeTopUpText, IncludeWalletHomeIntroductionBinding includeWalletHomeIntroduction, IncludeWalletHomeDetailBinding includeWalletHomeDetail) {
        this.rootView = rootView;
        this.toolbarWalletHome = toolbarWalletHome;
        this.textviewWalletHomeBalance = textviewWalletHomeBalance;
        this.textviewWalletHomeThb = textviewWalletHomeThb;
        this.buttonWalletHomeTopUp = buttonWalletHomeTopUp;
        this.imageviewWalletHomeTopUpIcon = imageviewWalletHomeTopUpIcon;
        this.textviewWalletHomeTopUpText = textviewWalletHomeTopUpText;
        this.includeWalletHomeIntroduction = includeWalletHomeIntroduction;
        this.includeWalletHomeDetail = includeWalletHomeDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With null as the parent, the root's own layout_ attributes get no parent LayoutParams; the
     * caller adds getRoot() to a container where it is needed.
     */
    public static FragmentWalletHomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_wallet_home, null, false));
    }

    /**
     * Each lookup reuses the local id, so on the first null, missing reports that exact resource
     * name. Checks stop at the first absent view: a layout without the balance text fails on that
     * id and never looks up the top-up row.
     */
    public static FragmentWalletHomeBinding bind(View rootView) {
        int id;
        id = R.id.toolbar_wallet_home;
        // ViewBindings.findChildViewById searches beneath the root's children and returns null
        // when the root is not a ViewGroup, so the root itself is never matched.
        ElmedexToolbar toolbarWalletHome = ViewBindings.findChildViewById(rootView, id);
        if (toolbarWalletHome == null) throw missing(rootView, id);
        id = R.id.textview_wallet_home_balance;
        TextView textviewWalletHomeBalance = ViewBindings.findChildViewById(rootView, id);
        if (textviewWalletHomeBalance == null) throw missing(rootView, id);
        id = R.id.textview_wallet_home_thb;
        TextView textviewWalletHomeThb = ViewBindings.findChildViewById(rootView, id);
        if (textviewWalletHomeThb == null) throw missing(rootView, id);
        id = R.id.button_wallet_home_top_up;
        LinearLayout buttonWalletHomeTopUp = ViewBindings.findChildViewById(rootView, id);
        if (buttonWalletHomeTopUp == null) throw missing(rootView, id);
        id = R.id.imageview_wallet_home_top_up_icon;
        ImageView imageviewWalletHomeTopUpIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageviewWalletHomeTopUpIcon == null) throw missing(rootView, id);
        id = R.id.textview_wallet_home_top_up_text;
        TextView textviewWalletHomeTopUpText = ViewBindings.findChildViewById(rootView, id);
        if (textviewWalletHomeTopUpText == null) throw missing(rootView, id);
        id = R.id.include_wallet_home_introduction;
        View includeWalletHomeIntroductionView = ViewBindings.findChildViewById(rootView, id);
        if (includeWalletHomeIntroductionView == null) throw missing(rootView, id);
        // A nested bind can throw its own NullPointerException naming a view inside the include,
        // and that exception propagates out of this bind unchanged.
        IncludeWalletHomeIntroductionBinding includeWalletHomeIntroduction = IncludeWalletHomeIntroductionBinding.bind(includeWalletHomeIntroductionView);
        id = R.id.include_wallet_home_detail;
        View includeWalletHomeDetailView = ViewBindings.findChildViewById(rootView, id);
        if (includeWalletHomeDetailView == null) throw missing(rootView, id);
        IncludeWalletHomeDetailBinding includeWalletHomeDetail = IncludeWalletHomeDetailBinding.bind(includeWalletHomeDetailView);
        return new FragmentWalletHomeBinding((LinearLayout) rootView, toolbarWalletHome, textviewWalletHomeBalance, textviewWalletHomeThb, buttonWalletHomeTopUp, imageviewWalletHomeTopUpIcon, textviewWalletHomeTopUpText, includeWalletHomeIntroduction, includeWalletHomeDetail);
    }

    /**
     * Returns rather than throws the exception, so callers write throw missing(...).
     * getResourceName turns the int id into its package:type/name form for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
