package com.elmedex.taxi.payment.presentation;

/**
 * What the taxi summary's confirm row tells its screen about the payment of a trip request: an
 * error reaches the screen as onPaymentMethodError, a changed payment state scrolls it to the top
 * where the payment row shows it.
 */
public interface PaymentErrorCallback {

    void onPaymentMethodError(String message);

    void onPaymentMethodScrollTop();

    default void onPaymentError(String message) {
        onPaymentMethodError(message);
    }

    default void onPaymentUpdated() {
        onPaymentMethodScrollTop();
    }
}
