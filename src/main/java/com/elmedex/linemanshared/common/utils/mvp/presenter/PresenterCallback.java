package com.elmedex.linemanshared.common.utils.mvp.presenter;

/** Told when a presenter's state changes. */
public interface PresenterCallback<P> {
    void onPresenterChanged(P presenter, int state);
}
