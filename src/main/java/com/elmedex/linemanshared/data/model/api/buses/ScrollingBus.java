/*
 * Value holder carrying one public boolean, enableScrolling, set at construction.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class ScrollingBus {

    public boolean enableScrolling;

    public ScrollingBus(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }
}
