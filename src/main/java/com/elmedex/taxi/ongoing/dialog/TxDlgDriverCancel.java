/*
 * Builds a centered alert dialog from an inflated layout that shows a driver-cancel notice. The
 * title and sub-summary come from string resources, and the summary is the "cancel_reason" string
 * from the fragment arguments. The dialog callback is created once per fragment and handed to the
 * builder. The submit view's clicks go through OwnerClickListener with this fragment and the code
 * 10.
 */
package com.elmedex.taxi.ongoing.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import handlers.OwnerClickListener;

import callbacks.DriverCancelDialogCallback;

public class TxDlgDriverCancel extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public Listener listener;
    /**
     * Built with this fragment, so the callback can reach the fragment's fields, such as listener.
     */
    public final DriverCancelDialogCallback dialogClickListener = new DriverCancelDialogCallback(this);
    public LmTextView subSummaryView;
    public LmTextView summaryView;
    public LmTextView titleView;

    public interface Listener {
        void onBtnSubmit(TxDlgDriverCancel txDlgDriverCancel);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(R.style.TxDlgForCenter, getActivity());
        AlertController.AlertParams p = builder.a;
        p.k = true;
        p.l = this.dialogClickListener;
        View constentView = LayoutInflater.from(getActivity()).inflate(R.layout.tx_dlg_ongoing_driver_cancel, null);
        // The views are kept in fields so code outside this method can reach them after the dialog
        // is built.
        this.titleView = (LmTextView) constentView.findViewById(R.id.tx_dlg_title);
        this.summaryView = (LmTextView) constentView.findViewById(R.id.tx_dlg_summary);
        this.subSummaryView = (LmTextView) constentView.findViewById(R.id.tx_dlg_sub_summary);
        ((LmTextView) constentView.findViewById(R.id.tx_dlg_submit)).setOnClickListener(new OwnerClickListener(this, 10));
        p.r = constentView;
        // getArguments() must be non-null when the dialog is created, or this line throws. A
        // missing "cancel_reason" key gives null rather than an error.
        String cancelReason = getArguments().getString("cancel_reason");
        this.titleView.setText(getString(R.string.tx_trip_canceled_general));
        this.summaryView.setText(cancelReason);
        this.subSummaryView.setText(getString(R.string.tx_ongoing_canceled_popup_sub));
        return builder.a();
    }
}
