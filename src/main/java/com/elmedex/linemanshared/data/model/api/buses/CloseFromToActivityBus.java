/*
 * Empty event object whose type alone is the message; it holds no data.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class CloseFromToActivityBus {
    public CloseFromToActivityBus() {
    }
}
