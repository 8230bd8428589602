/*
 * Value holder carrying one int touch code (TOUCH 0, MOVE 1, UNTOUCH 2), fixed when built but
 * public and reassignable.
 */
package com.elmedex.linemanshared.data.model.api.buses;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapTouchBus {

    public static final int TOUCH = 0;
    public static final int MOVE = 1;
    public static final int UNTOUCH = 2;

    /**
     * Kept only in source, with no members of its own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TouchEvent {
    }

    public int touchEvent;

    /**
     * Any int is stored as given, not only the three codes.
     */
    public MapTouchBus(int touchEvent) {
        this.touchEvent = touchEvent;
    }
}
