/*
 * Collects the callbacks of an error alert, so that cancelling it and pressing OK both reach one
 * Listener through onErrorOk with this wrapper as argument. Nothing here builds or shows the
 * dialog; callers assign alertDialog and attach okListener and this object as the cancel handler.
 */
package com.elmedex.linemanshared.common.view;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class CmmErrorDialog
    implements DialogInterface.OnCancelListener
{
    public final Listener listener;
    public AlertDialog alertDialog;

    /**
     * Meant as the OK button's handler; it reports exactly as a cancel does.
     */
    public final OkClickListener okListener = new OkClickListener();

    public CmmErrorDialog ( Listener listener )
    {
        this.listener = listener;
    }


    @Override
    public final void onCancel ( DialogInterface dialog )
    {
        listener.onErrorOk( this );
    }


    private class OkClickListener
        implements DialogInterface.OnClickListener
    {
        @Override
        public final void onClick ( DialogInterface dialog, int which )
        {
            listener.onErrorOk( CmmErrorDialog.this );
        }
    }


    public interface Listener
    {
        void onErrorOk ( CmmErrorDialog dialog );
    }
}
