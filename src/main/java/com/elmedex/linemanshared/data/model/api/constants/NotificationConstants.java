/*
 * Holds the action string for an order edit notification.
 */
package com.elmedex.linemanshared.data.model.api.constants;

public class NotificationConstants {
    public static final String ACTION_ORDER_EDIT = "ORDER_EDIT";
}
