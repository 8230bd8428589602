/*
 * Runs one DataLoader request while showing a progress dialog, then reports success or failure to
 * a Listener, and offers an error or retry popup on failure. start creates the loader through
 * Listener.onCreate, makes this object the loader's listener, binds the loader to the activity and
 * calls onRequest. onLoadingStarted shows the progress dialog and onLoadingFinished hides it. A
 * zero code goes straight to finish; otherwise onCustomErrorMessage decides between no popup, a
 * message popup whose OK calls finish, and a retry popup whose retry calls onRequest again on the
 * same loader and whose cancel calls finish. finish reports the result and clears the activity,
 * listener and loader, so an instance serves a single run.
 */
package com.elmedex.taxi.summary.dialog.action;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.internal.d_2;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.utils.pc.DataLoader;
import com.elmedex.linemanshared.common.view.CmmErrorDialog;
import com.elmedex.linemanshared.common.view.CmmProgressDialog;
import com.elmedex.linemanshared.common.view.CmmRetryDialog;

import popup.ErrorMessage;

/**
 * Note this class can handle only 1 DataLoader at a time
 */
public final class DlgAction1_1 implements DataLoader.Listener, CmmRetryDialog.Listener, CmmErrorDialog.Listener {
    // region Definition

    public interface Listener<T extends DataLoader> {
        T onCreate();
        void onRequest(T loader);
        void onSucceed(T loader);
        void onFailed(T loader, int errorCode);

        /**
         * Custom error message popup
         * @return  null or silent = Do nothing
         *          message empty  = Retry popup
         *          message        = Popup with message
         */
        ErrorMessage onCustomErrorMessage(T loader, int errorCode);
    }

    // endregion

    // region Field

    public Activity activity;
    public Listener listener;

    public DataLoader loader;
    /**
     * Kept from the failed load so that onCancel and onErrorOk can report it later through finish.
     */
    public int errorCode;

    public CmmProgressDialog progressDialog;
    public CmmRetryDialog retryDialog;

    // endregion

    // region Action

    public static void start(Activity activity, Listener listener) {
        // When d_2.q returns false for the activity, a long toast with the network error string is
        // shown and no action, loader or request is created.
        if (!d_2.q(activity)) {
            Toast.makeText(activity, activity.getString(R.string.error_popup_network), Toast.LENGTH_LONG).show();
            return;
        }

        DlgAction1_1 action = new DlgAction1_1();
        action.activity = activity;
        action.listener = listener;
        // The loader's listener and callback binding are set before onRequest, so the loading
        // callbacks of this request come back to this action.
        action.loader = action.listener.onCreate();
        action.loader.listener = action;
        action.loader.callback.bindTo(activity);
        action.listener.onRequest(action.loader);
    }

    /**
     * A code of 0 goes to onSucceed and any other code to onFailed; afterwards the loader is
     * unbound and the references are dropped, so later calls on this instance find null fields.
     */
    public void finish(int errorCode) {
        if (errorCode == 0) {
            listener.onSucceed(loader);
        }
        else {
            listener.onFailed(loader, errorCode);
        }

        loader.unbindFrom(activity);
        activity = null;
        listener = null;
        loader = null;
    }

    // endregion

    // region DataLoader.Listener

    @Override
    public void onLoadingStarted(Object loader) {
        // Created once and reused, so a retry shows the same progress dialog again.
        if (progressDialog == null) {
            progressDialog = new CmmProgressDialog();
        }
        progressDialog.show(activity);
    }

    @Override
    public void onLoadingFinished(Object loader, int errorCode) {
        // The progress dialog is dismissed before any result handling so it never sits over the
        // error or retry popup.
        if (progressDialog != null) progressDialog.progressDialog.dismiss();

        if (errorCode == 0) {
            // Success case
            finish(errorCode);
        }
        else {
            // Error / Retry case
            this.errorCode = errorCode;

            ErrorMessage errorMessage = listener.onCustomErrorMessage((DataLoader) loader, errorCode);
            // A null or silent result shows no popup and skips finish; a non-empty message shows
            // the error popup; an empty or null message shows the retry popup.
            if ((errorMessage != null) && !errorMessage.silent) {
                String message = errorMessage.message;
                if ((message != null) && (message.length() > 0)) {
                    // Show error message
                    CmmErrorDialog errorDialog = new CmmErrorDialog(this);
                    // The builder branch runs only when this error dialog has no alertDialog yet;
                    // it uses the custom message with a single OK button.
                    if (errorDialog.alertDialog == null) {
                        Resources resources = activity.getResources();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        AlertController.AlertParams params = builder.P;
                        params.f = message;
                        params.k = true;
                        params.l = errorDialog;
                        builder.c(resources.getString(R.string.btn_ok), errorDialog.okListener);
                        errorDialog.alertDialog = builder.a();
                    }
                    errorDialog.alertDialog.show();
                }
                else {
                    // Show retry dialog
                    if (retryDialog == null) {
                        // The retry dialog is stored in a field and its alert is built once, so
                        // repeated failures reuse it; its text is the fixed session string, not
                        // the custom message.
                        retryDialog = new CmmRetryDialog(this);
                    }
                    if (retryDialog.alertDialog == null) {
                        Resources resources = activity.getResources();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        String retryMessage = resources.getString(R.string.error_popup_session_unexpected);
                        AlertController.AlertParams params = builder.P;
                        params.f = retryMessage;
                        params.k = true;
                        params.l = retryDialog;
                        builder.c(resources.getString(R.string.btn_retry), retryDialog.retryListener);
                        builder.b(resources.getString(R.string.btn_cancel), retryDialog.cancelListener);
                        retryDialog.alertDialog = builder.a();
                    }
                    retryDialog.alertDialog.show();
                }
            }
        }
    }

    // endregion

    // region CmmRetryDialog.Listener

    @Override
    public void onRetry(CmmRetryDialog dialog) {
        // Sends the request again on the same loader; its listener is still this action, so the
        // next result comes back through onLoadingFinished.
        listener.onRequest(loader);
    }

    @Override
    public void onCancel(CmmRetryDialog dialog) {
        // Ends the run with the error code saved from the last failed load, so the listener gets
        // onFailed.
        finish(errorCode);
    }

    // endregion

    // region CmmErrorDialog.Listener

    @Override
    public void onErrorOk(CmmErrorDialog dialog) {
        // Same as cancel: the saved nonzero code makes finish call onFailed.
        finish(errorCode);
    }

    // endregion
}
