/*
 * Builds a centered alert dialog from an inflated layout with a No button and a Submit button. All
 * three texts come from string resources, so no arguments are read. Each button gets its own click
 * wrapper with this fragment and a numeric code: 9 for No and 10 for Submit. The dialog callback
 * is created once per fragment, like in TxDlgDriverCancel.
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
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import callbacks.NotPickedUpDialogCallback;

import buttons.IndexedClickHandler;
import buttons.IndexedClickListener;

public class TxDlgNotPickedUp extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public Listener listener;
    public final NotPickedUpDialogCallback dialogClickListener = new NotPickedUpDialogCallback(this);
    public LmButton noButton;
    public LmButton submitButton;
    public LmTextView subSummaryView;
    public LmTextView summaryView;
    public LmTextView titleView;

    /**
     * Declares one callback per button of this dialog. The host supplies it through the public
     * listener field.
     */
    public interface Listener {
        void onBtnNo(TxDlgNotPickedUp txDlgNotPickedUp);

        void onBtnSubmit(TxDlgNotPickedUp txDlgNotPickedUp);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(R.style.TxDlgForCenter, getActivity());
        AlertController.AlertParams p = builder.a;
        p.k = false;
        p.l = this.dialogClickListener;
        View constentView = LayoutInflater.from(getActivity()).inflate(R.layout.tx_dlg_not_picked_up, null);
        this.titleView = (LmTextView) constentView.findViewById(R.id.tx_dlg_title);
        this.summaryView = (LmTextView) constentView.findViewById(R.id.tx_dlg_summary);
        this.subSummaryView = (LmTextView) constentView.findViewById(R.id.tx_dlg_sub_summary);
        this.noButton = (LmButton) constentView.findViewById(R.id.btnNo);
        this.submitButton = (LmButton) constentView.findViewById(R.id.btnSubmit);
        // No and Submit use different wrapper classes. The codes 9 and 10 keep the two paths
        // apart, and 10 matches the submit code in TxDlgDriverCancel.
        this.noButton.setOnClickListener(new IndexedClickListener(this, 9));
        this.submitButton.setOnClickListener(new IndexedClickHandler(this, 10));
        p.r = constentView;
        this.titleView.setText(getString(R.string.tx_ongoing_ontrip_report_popup_title));
        this.summaryView.setText(getString(R.string.tx_ongoing_ontrip_report_popup_message));
        this.subSummaryView.setText(getString(R.string.tx_ongoing_ontrip_report_popup_sub));
        return builder.a();
    }
}
