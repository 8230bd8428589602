/*
 * Event object wrapping one OrderData, passed in through the constructor and read from the public
 * field.
 */
package com.elmedex.linemanshared.data.model.api.buses;

import com.elmedex.linemanshared.data.model.api.order.OrderData;

public class OrderStatusBus {
    public OrderData orderData;

    public OrderStatusBus(OrderData orderData) {
        this.orderData = orderData;
    }
}
