package net.zalralia.elmedex.modules;

/** One cancellation the user asked for; once disabled it is not sent again. */
public class CancelOrderRequest {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
