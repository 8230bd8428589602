package com.elmedex.linemanshared.data.model.api.buses;

/** Posted when the price check of an order is over, so its price-check screen closes. */
public class ClosePriceCheckingBus {
    private final String orderId;

    public ClosePriceCheckingBus(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
