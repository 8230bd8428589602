/*
 * Value holder pairing an OrderData with an int dialog type. The order data can be replaced later,
 * but the dialog type is fixed at construction.
 */
package com.elmedex.linemanshared.data.model.api.buses;

import com.elmedex.linemanshared.data.model.api.order.OrderData;

public class SchemeHandledBus {

    public static final int ERROR_SHOW_POPUP_WONGNAI = 4;
    public static final int ERROR_SHOW_POPUP_WONGNAI_LOCATION = 6;

    private OrderData orderData;
    private int dialogType;

    /**
     * Leaves orderData null and dialogType 0, and no setter can change dialogType afterwards.
     */
    public SchemeHandledBus() {

    }

    public SchemeHandledBus(OrderData orderData, int dialogType) {
        this.orderData = orderData;
        this.dialogType = dialogType;
    }

    public int getDialogType() {
        return dialogType;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }
}
