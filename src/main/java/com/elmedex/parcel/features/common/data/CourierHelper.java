package com.elmedex.parcel.features.common.data;

import com.elmedex.parcel.features.neworder.data.PsInit;

import java.util.List;

/** Rules over the couriers a pickup place offers. */
public final class CourierHelper {

    private CourierHelper() {
    }

    /** True when no courier of the list can take the order. */
    public static boolean isAllUnavailable(List<PsInit.Courier> couriers) {
        for (PsInit.Courier courier : couriers) {
            if (courier.isValid()) {
                return false;
            }
        }
        return true;
    }
}
