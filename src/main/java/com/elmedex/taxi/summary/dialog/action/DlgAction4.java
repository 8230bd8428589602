package com.elmedex.taxi.summary.dialog.action;

import android.app.Activity;

import com.elmedex.linemanshared.common.utils.pc.DataLoader;

/**
 * Note this class can handle only 1 DataLoader at a time and will not handle error
 */
public final class DlgAction4 implements DataLoader.Listener {
    // region Definition

    public interface Listener<T extends DataLoader> {
        /**
         * This action shows no UI. The listener is told when loading starts through onStart.
         */
        T onCreate();
        void onRequest(T loader);
        void onStart(T loader);
        void onSucceed(T loader);
        void onFailed(T loader, int errorCode);
    }

    // endregion

    // region Field

    public Activity activity;
    public Listener listener;

    /**
     * The caller must set activity, listener and loader, and point the loader's listener here,
     * before loading begins.
     */
    public DataLoader loader;

    // endregion

    // region DataLoader.Listener

    @Override
    public void onLoadingStarted(Object loader) {
        listener.onStart((DataLoader) loader);
    }

    @Override
    public void onLoadingFinished(Object loader, int errorCode) {
        if (errorCode == 0) {
            listener.onSucceed(this.loader);
        }
        else {
            // Error case
            listener.onFailed(this.loader, errorCode);
        }

        // Released after one report, so this instance handles one request only.
        this.loader.unbindFrom(activity);
        activity = null;
        listener = null;
        this.loader = null;
    }

    // endregion
}
