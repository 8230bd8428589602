package net.zalralia.elmedex.modules;

/** Places the call a cancellation asked for, once the caller has the call permission (or not). */
public interface CancelOrderCallHandler {
    void call(boolean permitted);
}
