/*
 * Binds the payment settings layout, whose root is itself the container of the payment settings'
 * nav host. There are no child lookups, so binding cannot fail on a missing view.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

/** Binding of activity_payment_settings: the container of the payment settings' nav host. */
public final class ActivityPaymentSettingsBinding implements ViewBinding {
  private final FragmentContainerView rootView;
  public final FragmentContainerView fragmentContainerViewPaymentSettingsNavhost;

  private ActivityPaymentSettingsBinding(FragmentContainerView rootView) {
    this.rootView = rootView;
    // The root and this field are the same view object.
    this.fragmentContainerViewPaymentSettingsNavhost = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityPaymentSettingsBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent; the cast requires the layout's root to be a
    // FragmentContainerView.
    return new ActivityPaymentSettingsBinding((FragmentContainerView) inflater.inflate(R.layout.activity_payment_settings, null, false));
  }
}
