/*
 * Constant codes for delivery types, order statuses and driver statuses, plus converters between
 * those codes and their server strings. The converters work by position in two private string
 * arrays, so each array's order must match its int constants.
 */
package com.elmedex.linemanshared.data.model.api.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeliveryConstants {

    /**
     * Returned by every converter here when a string matches nothing.
     */
    public static final int UNKNOWN = -1;
    /** Delivery types 1-3 **/
    public static final int TYPE_QUICK_DELIVERY = 1;
    public static final int TYPE_FOOD_PURCHASE = 2;
    public static final int TYPE_GROCERY_PURCHASE = 3;

    /** Service type names **/
    public static final String TYPE_MESSENGER_SERVICE = "DELIVERY";
    public static final String TYPE_FOOD_SERVICE = "FOOD_PURCHASE";
    public static final String TYPE_MART_SERVICE = "MART";

    /** Order status 1-11 **/
    public static final int ORDER_STATUS_ASSIGNING_DRIVER = 1;
    public static final int ORDER_STATUS_DRIVER_MATCHED = 2;
    public static final int ORDER_STATUS_ON_GOING = 3;
    public static final int ORDER_STATUS_COMPLETED = 4;
    public static final int ORDER_STATUS_CANCELED = 5;
    public static final int ORDER_STATUS_REJECTED = 6;
    public static final int ORDER_STATUS_EXPIRED = 7;
    public static final int ORDER_STATUS_WAITING_FOR_ACCEPT = 8;
    public static final int ORDER_STATUS_COOKING = 9;
    public static final int ORDER_STATUS_WAITING_USER_CONFIRM_PRICE = 10;
    public static final int ORDER_STATUS_WAITING_USER_CONFIRM_CHANGE_PAYMENT = 11;

    /** Driver status 0-13 **/
    public static final int DRIVER_STATUS_DRIVER_MATCHED = 0;
    public static final int DRIVER_STATUS_PICKING_UP = 1;
    public static final int DRIVER_STATUS_ARRIVED_FROM = 2;
    public static final int DRIVER_STATUS_PICKED_UP = 3;
    public static final int DRIVER_STATUS_DELIVERING = 4;
    public static final int DRIVER_STATUS_ARRIVED_TO = 5;
    public static final int DRIVER_STATUS_DELIVERY_DONE = 6;
    public static final int DRIVER_STATUS_PRICE_CHECKING = 7;
    public static final int DRIVER_STATUS_PRICE_CHECKED = 8;
    public static final int DRIVER_STATUS_COMPLETED = 9;
    public static final int DRIVER_STATUS_ROUND_TRIP = 10;
    public static final int DRIVER_STATUS_EXPIRED = 11;
    public static final int DRIVER_STATUS_REJECT = 12;
    public static final int DRIVER_STATUS_ASSIGNING_DRIVER = 13;


    @Retention(RetentionPolicy.SOURCE)
    public @interface DeliveryType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DriverStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderStatus {
    }

    /**
     * Index i holds the name of order status i + 1, so ASSIGNING_DRIVER at index 0 is status 1.
     */
    private static final String[] ORDER_STATUSES = {"ASSIGNING_DRIVER", "DRIVER_MATCHED", "ON_GOING", "COMPLETED",
            "CANCELED", "REJECTED", "EXPIRED", "WAITING_FOR_ACCEPT", "COOKING", "WAITING_USER_CONFIRM_PRICE",
            "WAITING_USER_CONFIRM_CHANGE_PAYMENT"};

    /** The order status's number (ASSIGNING_DRIVER 1 ... WAITING_USER_CONFIRM_CHANGE_PAYMENT 11); CANCELLED is CANCELED; anything else UNKNOWN. */
    /** The name of order status 1-11, or null. */
    public static String getOrderStatusAsString(int status) {
        // For example, 5 gives ORDER_STATUSES[4], "CANCELED"; 0 or 12 is out of range and gives
        // null.
        return status >= 1 && status <= ORDER_STATUSES.length ? ORDER_STATUSES[status - 1] : null;
    }

    public static int getOrderStatusAsInt(String status) {
        // The spelling CANCELLED is accepted too and maps to 5, the same code as CANCELED.
        if ("CANCELLED".equals(status)) return ORDER_STATUS_CANCELED;
        for (int i = 0; i < ORDER_STATUSES.length; i++) {
            // For example, "COOKING" sits at index 8 and returns 9; null matches nothing and falls
            // through to UNKNOWN.
            if (ORDER_STATUSES[i].equals(status)) return i + 1;
        }
        return UNKNOWN;
    }

    /**
     * Index i is driver status i itself, starting at DRIVER_MATCHED 0 and ending at
     * ASSIGNING_DRIVER 13.
     */
    private static final String[] DRIVER_STATUSES = {"DRIVER_MATCHED", "PICKING_UP", "ARRIVED_FROM", "PICKED_UP",
            "DELIVERING", "ARRIVED_TO", "DELIVERY_DONE", "PRICE_CHECKING", "PRICE_CHECKED", "COMPLETED", "ROUND_TRIP",
            "EXPIRED", "REJECT", "ASSIGNING_DRIVER"};

    /** The driver status's number (DRIVER_MATCHED 0 ... ASSIGNING_DRIVER 13); anything else UNKNOWN. */
    public static int getDriverStatusAsInt(String status) {
        // For example, "PICKED_UP" is at index 3 and returns 3, equal to DRIVER_STATUS_PICKED_UP.
        for (int i = 0; i < DRIVER_STATUSES.length; i++) {
            if (DRIVER_STATUSES[i].equals(status)) return i;
        }
        return UNKNOWN;
    }

    /** The order type as the user reads it. */
    public static String getOrderTypeAsReadableString(android.content.Context context, String orderType) {
        // Converts the string to its int first, so it resolves only the three strings that
        // getOrderTypeAsInt knows.
        switch (getOrderTypeAsInt(orderType)) {
            case TYPE_QUICK_DELIVERY:
                return context.getString(com.linecorp.linemanth.R.string.order_type_messenger);
            case TYPE_FOOD_PURCHASE:
                return context.getString(com.linecorp.linemanth.R.string.order_type_food);
            case TYPE_GROCERY_PURCHASE:
                return context.getString(com.linecorp.linemanth.R.string.order_type_convenience);
            default:
                // An unknown type is shown as its raw string, and null becomes an empty string
                // rather than null.
                return orderType != null ? orderType : "";
        }
    }

    /** The order type's number: DELIVERY 1, FOOD_PURCHASE 2, GROCERY_PURCHASE 3, anything else UNKNOWN. */
    public static int getOrderTypeAsInt(String orderType) {
        // Comparison is exact and case sensitive, so "delivery" gives UNKNOWN.
        if ("DELIVERY".equals(orderType)) return TYPE_QUICK_DELIVERY;
        if ("FOOD_PURCHASE".equals(orderType)) return TYPE_FOOD_PURCHASE;
        if ("GROCERY_PURCHASE".equals(orderType)) return TYPE_GROCERY_PURCHASE;
        return UNKNOWN;
    }
}
