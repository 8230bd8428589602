/*
 * Event object carrying a single memo string set by the constructor.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class RecentMemoBus {

    public String memo;

    public RecentMemoBus(String memo) {
        this.memo = memo;
    }
}
