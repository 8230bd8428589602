/*
 * Runs one DataLoader request with a progress dialog and reports the result, without any error
 * popups. start creates the loader through the listener, makes this object its listener, binds it
 * to the activity and requests; onLoadingFinished dismisses the progress dialog, calls onSucceed
 * or onFailed, then unbinds and clears all references.
 */
package com.elmedex.taxi.summary.dialog.action;

import android.app.Activity;

import com.elmedex.linemanshared.common.utils.pc.DataLoader;
import com.elmedex.linemanshared.common.view.CmmProgressDialog;

/**
 * Note this class can handle only 1 DataLoader at a time
 */
public final class DlgAction2 implements DataLoader.Listener {
    // region Definition

    public interface Listener<T extends DataLoader> {
        T onCreate();
        void onRequest(T loader);
        void onSucceed(T loader);
        void onFailed(T loader, int errorCode);
    }

    // endregion

    // region Field

    public Activity activity;
    public Listener listener;

    public DataLoader loader;
    public CmmProgressDialog progressDialog;

    // endregion

    // region Action

    public static void start(Activity activity, Listener listener) {
        DlgAction2 action = new DlgAction2();
        action.activity = activity;
        action.listener = listener;
        // The listener and binding are set before onRequest so the loading callbacks reach this
        // action.
        action.loader = action.listener.onCreate();
        action.loader.listener = action;
        action.loader.callback.bindTo(activity);
        action.listener.onRequest(action.loader);
    }

    // endregion

    // region DataLoader.Listener

    @Override
    public void onLoadingStarted(Object loader) {
        if (progressDialog == null) {
            progressDialog = new CmmProgressDialog();
        }
        progressDialog.show(activity);
    }

    @Override
    public void onLoadingFinished(Object loader, int errorCode) {
        if (progressDialog != null) progressDialog.progressDialog.dismiss();

        // A code of 0 means success; every other code goes to onFailed.
        if (errorCode == 0) {
            // Success case
            listener.onSucceed(this.loader);
        }
        else {
            // Error case
            listener.onFailed(this.loader, errorCode);
        }

        // After reporting, the references are cleared, so this instance cannot run a second
        // request.
        this.loader.unbindFrom(activity);
        activity = null;
        listener = null;
        this.loader = null;
    }

    // endregion
}
