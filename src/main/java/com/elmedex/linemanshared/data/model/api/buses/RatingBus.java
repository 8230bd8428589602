/*
 * Event object carrying an order id and an order type, both set by the constructor.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class RatingBus {

    public String orderId;
    public String orderType;

    public RatingBus(String orderId, String orderType) {
        this.orderId = orderId;
        this.orderType = orderType;
    }

}
