/*
 * Event object carrying a single reason string set by the constructor.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class RatingOwnReasonBus {
    public String reason;

    public RatingOwnReasonBus(String reason) {
        this.reason = reason;
    }
}
