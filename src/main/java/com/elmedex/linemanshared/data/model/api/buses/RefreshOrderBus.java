package com.elmedex.linemanshared.data.model.api.buses;

import com.elmedex.linemanshared.data.model.api.order.OrderData;

/** An order changed (e.g. it was rated): lists showing it reload. */
public class RefreshOrderBus {
    public final OrderData orderData;
    public final String orderId;

    public RefreshOrderBus(OrderData orderData) {
        this.orderData = orderData;
        this.orderId = orderData != null ? orderData.getOrderId() : null;
    }

    public RefreshOrderBus(String orderId) {
        this.orderData = null;
        this.orderId = orderId;
    }
}
