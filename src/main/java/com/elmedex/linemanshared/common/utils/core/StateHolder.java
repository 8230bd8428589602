package com.elmedex.linemanshared.common.utils.core;

/** A screen state's hook for the actions its rows raise (which row, what was tapped). */
public final class StateHolder {

    public interface OnActionListener<T> {
        void onAction(T state, int action);
    }

    private StateHolder() {
    }
}
