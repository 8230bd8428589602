package com.elmedex.linemanshared.data.model.api.buses;

/** Event: the soft keyboard was shown or hidden over the order form. */
public class KeyboardBus {
}
