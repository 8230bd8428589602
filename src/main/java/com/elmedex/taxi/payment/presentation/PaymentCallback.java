package com.elmedex.taxi.payment.presentation;

import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel;

/**
 * What the taxi summary's payment row tells its screen. The row's events (warning shown, error,
 * RLP info ready) reach the screen as scroll-to-top, error and open-payment-method. The screen
 * also hears its confirm row (PaymentErrorCallback); a payment error goes to the payment row's
 * handling.
 */
public interface PaymentCallback extends PaymentErrorCallback {

    void openPaymentMethod(PaymentDomainModel.PaymentInfo.Rlp rlpTransferData);

    void onPaymentDetailError(String message);

    void onPaymentDetailScrollTop();

    void onPaymentFlowFinished();

    default void onPaymentWarningShown() {
        onPaymentDetailScrollTop();
    }

    default void onPaymentError(String message) {
        onPaymentDetailError(message);
    }

    default void onPaymentInfoReady(PaymentDomainModel.PaymentInfo.Rlp rlpTransferData) {
        openPaymentMethod(rlpTransferData);
    }
}
