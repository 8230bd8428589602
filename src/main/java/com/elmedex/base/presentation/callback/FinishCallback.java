package com.elmedex.base.presentation.callback;

/** Told the result once a piece of work has finished. */
public interface FinishCallback<T> {
    void onFinish(T result);
}
