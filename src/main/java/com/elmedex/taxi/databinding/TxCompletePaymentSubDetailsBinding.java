/*
 * Binds the expanded fare-details layout: thirteen rows, each a title and a value LmTextView. The
 * rows run from the pick-up and drop-off places through the fares, fees and VAT to the wallet
 * deduction and returned funds. bind hands the view to the private constructor, which looks up all
 * twenty-six views once through TxCompletePaymentHeaderBinding.require. A layout missing any of
 * these ids throws at bind with that id's resource name. The fields are final and never
 * reassigned, and getRoot returns the same view that bind was given.
 */
package com.elmedex.taxi.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.linecorp.linemanth.R;

/** Binding for tx_complete_payment_sub_details: the full fare rows, each a title and a value. */
public final class TxCompletePaymentSubDetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, which need not be an inflated layout's top. require searches below
     * it, so every id must sit on one of its descendants.
     */
    public final View root;
    /**
     * Rows come in title and value pairs with matching prefixes, such as vatTitle and vatValue.
     * When adding a row, keep both views of the pair together here and in the constructor.
     */
    public final LmTextView pickUpLocationTitle;
    public final LmTextView pickUpLocationValue;
    public final LmTextView dropOffLocationTitle;
    public final LmTextView dropOffLocationValue;
    public final LmTextView preProcessedFareTitle;
    public final LmTextView preProcessedFareValue;
    public final LmTextView baseFareTitle;
    public final LmTextView baseFareValue;
    public final LmTextView serviceFeeTitle;
    public final LmTextView serviceFeeValue;
    public final LmTextView distanceChargeTitle;
    public final LmTextView distanceChargeValue;
    public final LmTextView waitChargeTitle;
    public final LmTextView waitChargeValue;
    public final LmTextView tollFeeTitle;
    public final LmTextView tollFeeValue;
    public final LmTextView bookingOnlineTitle;
    public final LmTextView bookingOnlineValue;
    public final LmTextView travelInsuranceTitle;
    public final LmTextView travelInsuranceValue;
    public final LmTextView vatTitle;
    public final LmTextView vatValue;
    public final LmTextView walletDeductionTitle;
    public final LmTextView walletDeductionValue;
    public final LmTextView returnFundAmountTitle;
    public final LmTextView returnFundAmountValue;

    /**
     * Lookups run in field order and stop at the first missing id, so the exception names only
     * that one even when several are absent.
     */
    private TxCompletePaymentSubDetailsBinding(View root) {
        this.root = root;
        // require is package-private on the header binding, so this class has to stay in
        // com.elmedex.taxi.databinding to call it.
        pickUpLocationTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_pick_up_location_title);
        pickUpLocationValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_pick_up_location_value);
        dropOffLocationTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_drop_off_location_title);
        dropOffLocationValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_drop_off_location_value);
        preProcessedFareTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_pre_processed_fare_title);
        preProcessedFareValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_pre_processed_fare_value);
        baseFareTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_base_fare_title);
        baseFareValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_base_fare_value);
        serviceFeeTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_service_fee_title);
        serviceFeeValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_service_fee_value);
        distanceChargeTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_distance_charge_title);
        distanceChargeValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_distance_charge_value);
        waitChargeTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_wait_charge_title);
        waitChargeValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_wait_charge_value);
        tollFeeTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_toll_fee_title);
        tollFeeValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_toll_fee_value);
        bookingOnlineTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_booking_online_title);
        bookingOnlineValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_booking_online_value);
        travelInsuranceTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_travel_insurance_title);
        travelInsuranceValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_travel_insurance_value);
        vatTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_vat_title);
        vatValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_vat_value);
        // Wallet deduction and returned funds are required like every other row. The layout must
        // hold these views even for a trip that has neither amount.
        walletDeductionTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_wallet_deduction_title);
        walletDeductionValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_wallet_deduction_value);
        returnFundAmountTitle = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_return_fund_amount_title);
        returnFundAmountValue = TxCompletePaymentHeaderBinding.require(root, R.id.tx_complete_payment_return_fund_amount_value);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Only binds an already inflated view. The class has no inflate method, so the caller inflates
     * or includes the layout first.
     */
    public static TxCompletePaymentSubDetailsBinding bind(View view) {
        return new TxCompletePaymentSubDetailsBinding(view);
    }
}
