package com.elmedex.linemanshared.data.model.api.buses;

/** Event: the summary's action button is usable again (true) or busy (false). */
public class RefreshSummaryBus {
    private final boolean enabled;

    public RefreshSummaryBus(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
