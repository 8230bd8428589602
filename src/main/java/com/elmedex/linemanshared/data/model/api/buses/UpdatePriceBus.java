/*
 * Event object for waiting time, fee and food price; all three start at 0 until assigned.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class UpdatePriceBus {

    public int waitingTime;
    public float fee;
    public float priceFood;

    public UpdatePriceBus() {
    }

}
