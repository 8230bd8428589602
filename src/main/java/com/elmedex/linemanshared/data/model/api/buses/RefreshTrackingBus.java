/*
 * Event object carrying an order id, a position and, depending on the constructor used, a status.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class RefreshTrackingBus {

    public String orderId;
    public String status;
    public int position;

    /**
     * Leaves status null, so receivers must handle a refresh event that has no status.
     */
    public RefreshTrackingBus(String orderId, int position) {
        this.orderId = orderId;
        this.position = position;
    }

    public RefreshTrackingBus(String orderId, String status, int position) {
        this.orderId = orderId;
        this.status = status;
        this.position = position;
    }
}
