/*
 * Maps a cause code to a localized cancellation message through getCauseString.
 */
package com.elmedex.linemanshared.data.model.api.constants;

import android.content.Context;

import com.elmedex.linemanshared.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusCauseConstants {

    public static final String CAUSE_NONE = "NONE";
    public static final String CAUSE_REQUESTER_UNAVAILABLE = "REQUESTER_UNAVAILABLE";
    public static final String CAUSE_SENDER_UNAVAILABLE = "SENDER_UNAVAILABLE";
    public static final String CAUSE_RECIPIENT_UNAVAILABLE = "RECIPIENT_UNAVAILABLE";
    public static final String CAUSE_GOODS_UNAVAILABLE = "GOODS_UNAVAILABLE";
    public static final String CAUSE_PLS_CONTACT_CS = "PLS_CONTACT_CS";

    /**
     * SOURCE retention means the compiler drops this annotation, so it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CauseType {
    }

    public static String getCauseString(Context context, String cause) {
        // This check comes before the switch because switching on a null String throws
        // NullPointerException; a null cause gets the same user-cancel text as NONE.
        if (cause == null) {
            return context.getString(R.string.order_cancelled_reason_user);
        }
        switch (cause) {
            case CAUSE_REQUESTER_UNAVAILABLE:
                return context.getString(R.string.popup_cancelled_desc_reason_driver_cancel);
            case CAUSE_SENDER_UNAVAILABLE:
                return context.getString(R.string.order_cancelled_reason_no_reach_sender);
            case CAUSE_RECIPIENT_UNAVAILABLE:
                return context.getString(R.string.order_cancelled_reason_no_reach_recipient);
            case CAUSE_GOODS_UNAVAILABLE:
                return context.getString(R.string.order_cancelled_reason_food_unavailability);
            // PLS_CONTACT_CS uses a return-failed message instead of a cancel reason.
            case CAUSE_PLS_CONTACT_CS:
                return context.getString(R.string.popup_return_failed_desc);
            // NONE and any unrecognized code, such as a new value from the server, fall back to
            // the user-cancel text rather than failing.
            case CAUSE_NONE:
            default:
                return context.getString(R.string.order_cancelled_reason_user);
        }
    }
}
