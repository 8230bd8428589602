/*
 * Event object pairing a group name with an expand flag, both set by the constructor and read from
 * the public fields.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class FdMenuExpandBus {

    public String groupName;
    public boolean expand;

    public FdMenuExpandBus(String groupName, boolean expand) {
        this.groupName = groupName;
        this.expand = expand;
    }
}
