/*
 * Lets a host scroll the confirm view to the top or show a force-to-cash dialog with a message.
 */
package com.elmedex.taxi.payment.presentation;

public interface OnTaxiConfirmListener {
    void confirmRequestScrollToTop();

    void confirmShowForceToCashDialog(String message);
}
