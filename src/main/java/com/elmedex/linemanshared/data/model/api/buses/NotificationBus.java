/*
 * Event object carrying a NotiData and a flag for whether it came from push; both are filled
 * through setters after the no-arg constructor.
 */
package com.elmedex.linemanshared.data.model.api.buses;

import com.elmedex.linemanshared.data.model.api.NotiData;

public class NotificationBus {

    public boolean isFromPush() {
        return isFromPush;
    }

    public void setFromPush(boolean fromPush) {
        isFromPush = fromPush;
    }

    /**
     * Public, and also reachable through isFromPush and setFromPush; it defaults to false until
     * set.
     */
    public boolean isFromPush;

    private NotiData notiData;

    public NotificationBus() {
    }

    public NotiData getNotiData() {
        return notiData;
    }

    public void setNotiData(NotiData notiData) {
        this.notiData = notiData;
    }

    @Override
    public String toString() {
        return String.format("isFromPush: %s, notiData: %s", isFromPush, notiData.toString());
    }
}
