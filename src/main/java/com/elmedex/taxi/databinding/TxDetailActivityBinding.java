/*
 * Binds the trip detail layout by combining four section bindings (address, driver, fee and empty
 * state) with a close icon and four text views. bind finds each section's container by id and
 * immediately passes it to that section's own bind. Section checks therefore run in the middle of
 * the outer sequence before the outer lookups resume. The first failure at either level throws,
 * and on success the holder exposes both the nested bindings and the direct views through final
 * fields.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBindings;

public final class TxDetailActivityBinding implements ViewBinding {
    public final TxDetailAddressBinding addressBinding;
    public final LmTextView callCenterText;
    public final ImageView closeIcon;
    public final TxDetailDriverBinding driverBinding;
    public final TxDetailFeeBinding feeBinding;
    public final TxEmptyLayoutBinding emptyLayoutBinding;
    public final LmTextView reportText;
    public final LmTextView titleText;
    public final LmTextView tripIdText;
    public final RelativeLayout root;

    /**
     * Section bindings come before the plain views in the parameter list, unlike the field order,
     * and bind follows this order.
     */
    public TxDetailActivityBinding(RelativeLayout root, TxDetailAddressBinding addressBinding, TxDetailDriverBinding driverBinding, TxDetailFeeBinding feeBinding, TxEmptyLayoutBinding emptyLayoutBinding, ImageView closeIcon, LmTextView callCenterText, LmTextView reportText, LmTextView titleText, LmTextView tripIdText) {
        this.root = root;
        this.addressBinding = addressBinding;
        this.driverBinding = driverBinding;
        this.feeBinding = feeBinding;
        this.emptyLayoutBinding = emptyLayoutBinding;
        this.closeIcon = closeIcon;
        this.callCenterText = callCenterText;
        this.reportText = reportText;
        this.titleText = titleText;
        this.tripIdText = tripIdText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static TxDetailActivityBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.tx_detail_activity, null, false));
    }

    public static TxDetailActivityBinding bind(View view) {
        // Held in a local so the single throw at the end reuses it, whichever lookup failed.
        String str = "Missing required view with ID: ";
        int i = R.id.layout_tx_detail_address;
        View addressView = ViewBindings.findChildViewById(view, i);
        if (addressView != null) {
            // Binding the section here means a view missing inside the address layout throws from
            // TxDetailAddressBinding.bind, naming the inner id, before the driver section is even
            // looked up.
            TxDetailAddressBinding addressBinding = TxDetailAddressBinding.bind(addressView);
            i = R.id.layout_tx_detail_driver;
            View driverView = ViewBindings.findChildViewById(view, i);
            if (driverView != null) {
                TxDetailDriverBinding driverBinding = TxDetailDriverBinding.bind(driverView);
                i = R.id.layout_tx_detail_fee;
                View feeView = ViewBindings.findChildViewById(view, i);
                if (feeView != null) {
                    TxDetailFeeBinding feeBinding = TxDetailFeeBinding.bind(feeView);
                    i = R.id.layout_tx_empty_layout;
                    View emptyLayoutView = ViewBindings.findChildViewById(view, i);
                    if (emptyLayoutView != null) {
                        TxEmptyLayoutBinding emptyLayoutBinding = TxEmptyLayoutBinding.bind(emptyLayoutView);
                        // findChildViewById searches only the tree below this root, so this id
                        // resolves to the close icon within this layout.
                        i = R.id.tx_close_icon;
                        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (closeIcon != null) {
                            i = R.id.tx_detail_call_center;
                            LmTextView callCenterText = (LmTextView) ViewBindings.findChildViewById(view, i);
                            if (callCenterText != null) {
                                i = R.id.tx_detail_report;
                                LmTextView reportText = (LmTextView) ViewBindings.findChildViewById(view, i);
                                if (reportText != null) {
                                    i = R.id.tx_detail_title;
                                    LmTextView titleText = (LmTextView) ViewBindings.findChildViewById(view, i);
                                    if (titleText != null) {
                                        i = R.id.tx_detail_trip_id;
                                        LmTextView tripIdText = (LmTextView) ViewBindings.findChildViewById(view, i);
                                        if (tripIdText != null) {
                                            // For example, if every section and the close icon are
                                            // found but the trip id text is missing, i is
                                            // R.id.tx_detail_trip_id when control falls to the
                                            // throw, and no holder is built.
                                            return new TxDetailActivityBinding((RelativeLayout) view, addressBinding, driverBinding, feeBinding, emptyLayoutBinding, closeIcon, callCenterText, reportText, titleText, tripIdText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only for a missing outer view; failures inside a section are thrown from that
        // section's bind instead.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }
}
