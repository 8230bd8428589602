/*
 * Binds the payment method layout, whose only exposed view is its LinearLayout root; no children
 * are looked up or required.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

public final class ActivityTaxiPaymentMethodBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ActivityTaxiPaymentMethodBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * A null view throws NullPointerException with the message "rootView". A non-null view that is
     * not a LinearLayout throws ClassCastException from the cast.
     */
    public static ActivityTaxiPaymentMethodBinding bind(View view) {
        if (view != null) {
            return new ActivityTaxiPaymentMethodBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ActivityTaxiPaymentMethodBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_taxi_payment_method, null, false));
    }
}
