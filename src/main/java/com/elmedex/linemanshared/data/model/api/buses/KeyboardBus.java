package com.elmedex.linemanshared.data.model.api.buses;

/** Event: the soft keyboard was shown or hidden over the order form. */
public class KeyboardBus {
    /** True when the keyboard was hidden (back pressed over a field). */
    public final boolean hidden;

    public KeyboardBus(boolean hidden) {
        this.hidden = hidden;
    }
}
