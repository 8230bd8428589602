/*
 * Lets a host launch taxi payment with an Rlp record, scroll the payment request to the top, or
 * show a force-to-cash dialog with a message.
 */
package com.elmedex.taxi.payment.presentation;

import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel;

public interface OnLaunchTaxiPaymentListener {
    void launchTaxiPayment(PaymentDomainModel.PaymentInfo.Rlp rlp);

    void paymentRequestScrollToTop();

    void paymentShowForceToCashDialog(String message);
}
