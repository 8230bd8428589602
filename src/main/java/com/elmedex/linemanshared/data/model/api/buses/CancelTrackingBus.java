/*
 * Event object carrying an order id, its status and a position, all set once by the constructor;
 * the public fields and the getters read the same values.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class CancelTrackingBus {
    public String orderId, orderStatus;
    public int position;

    public CancelTrackingBus(String orderId, String orderStatus, int position) {
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
