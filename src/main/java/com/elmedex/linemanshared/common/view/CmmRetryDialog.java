/*
 * Collects the callbacks of a retry alert and forwards them to one Listener: the retry button
 * calls onRetry, while the cancel button and a cancel of the dialog both call onCancel. Callers
 * build the AlertDialog, store it in alertDialog and attach retryListener, cancelListener and this
 * object as the cancel handler.
 */
package com.elmedex.linemanshared.common.view;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class CmmRetryDialog
    implements DialogInterface.OnCancelListener
{
    public final Listener listener;
    public AlertDialog alertDialog;

    public final RetryClickListener retryListener = new RetryClickListener();
    public final CancelClickListener cancelListener = new CancelClickListener();

    public CmmRetryDialog ( Listener listener )
    {
        this.listener = listener;
    }


    /**
     * Dismissing the dialog by back or an outside touch counts as a press of the cancel button.
     */
    @Override
    public final void onCancel ( DialogInterface dialog )
    {
        listener.onCancel( this );
    }


    private class RetryClickListener
        implements DialogInterface.OnClickListener
    {
        @Override
        public final void onClick ( DialogInterface dialog, int which )
        {
            listener.onRetry( CmmRetryDialog.this );
        }
    }


    private class CancelClickListener
        implements DialogInterface.OnClickListener
    {
        @Override
        public final void onClick ( DialogInterface dialog, int which )
        {
            listener.onCancel( CmmRetryDialog.this );
        }
    }


    public interface Listener
    {
        void onRetry ( CmmRetryDialog dialog );

        void onCancel ( CmmRetryDialog dialog );
    }
}
