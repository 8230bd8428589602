/*
 * Event object with one success flag; the flag stays false after the no-arg constructor until
 * setSuccess is called.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class NotifyPaymentTypeBus {
    public boolean success;

    public NotifyPaymentTypeBus() {
    }

    public NotifyPaymentTypeBus(boolean success) {
        this.success = success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
