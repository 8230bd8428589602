/*
 * Binds a layout whose root view is itself a FragmentContainerView, so no child lookup is done.
 * bind casts the root and stores it twice, and getRoot returns it.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUserReferralMainBinding implements ViewBinding {
    public final FragmentContainerView contentView;
    /**
     * rootView and contentView always refer to the same FragmentContainerView, because bind passes
     * one object for both constructor arguments.
     */
    public final FragmentContainerView rootView;

    public ActivityUserReferralMainBinding(FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2) {
        this.rootView = fragmentContainerView;
        this.contentView = fragmentContainerView2;
    }

    public static ActivityUserReferralMainBinding bind(View view) {
        // A null view is the only failure bind checks. Anything else is cast directly and throws
        // ClassCastException if it is not a FragmentContainerView.
        if (view != null) {
            FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
            return new ActivityUserReferralMainBinding(fragmentContainerView, fragmentContainerView);
        }
        throw new NullPointerException("rootView");
    }

    public static ActivityUserReferralMainBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_user_referral_main, null, false));
    }

    @Override // bindings.BindingRoot
    public final View getRoot() {
        return this.rootView;
    }
}
