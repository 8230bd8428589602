/*
 * Empty event object whose type alone is the message; it carries no data.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class InputFormAllBus {
    public InputFormAllBus() {
    }
}
