package com.elmedex.linemanshared.feature.main.page.order.state;

/** Whether the user's order list is up to date; set to false when an order was placed elsewhere. */
public class OrderStateManager {
    private boolean upToDate = true;

    public void setState(boolean upToDate) {
        this.upToDate = upToDate;
    }
}
