package net.zalralia.elmedex.callbacks;

/** Told by a tracking page once it stands on screen. */
public interface TrackingCallback {
    void onTransitionDone();
}
