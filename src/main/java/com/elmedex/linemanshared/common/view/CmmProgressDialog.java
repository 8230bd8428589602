/*
 * Shows a non-cancelable loading dialog with the common_loading text and hides it again. The
 * dialog is built on the first show call and kept in progressDialog, so later calls reuse it.
 */
package com.elmedex.linemanshared.common.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.linecorp.linemanth.R;

public final class CmmProgressDialog
    implements DialogInterface.OnCancelListener
{
    public ProgressDialog progressDialog;

    public final void show( Context context )
    {
        // Only the first call's context is used; later calls reshow the stored dialog whatever
        // context they pass.
        if ( progressDialog == null )
            progressDialog =
                    ProgressDialog.show( context,
                                         "",
                                         context.getResources().getString( R.string.common_loading ),
                                         false,
                                         false );
        progressDialog.show();
    }


    /** Hides the dialog, if it was shown. */
    public final void dismiss()
    {
        if ( progressDialog != null )
            progressDialog.dismiss();
    }


    /**
     * Does nothing, and the dialog is created with cancelable set to false.
     */
    @Override
    public final void onCancel ( DialogInterface dialog )
    {
    }


    public interface Listener
    {
        void onCancel ( CmmProgressDialog dialog );
    }
}
