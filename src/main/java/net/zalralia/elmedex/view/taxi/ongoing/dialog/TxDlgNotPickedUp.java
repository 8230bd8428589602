/*
 * Shows a dialog that the user cannot cancel, asking about an on-trip report, with two buttons
 * forwarded to a listener's onSubmit or onNo. newInstance only stores the listener and shows the
 * fragment, because all three texts come from string resources and no arguments are needed.
 * onCreateDialog inflates the layout, binds the views, then sets the texts. Neither button
 * dismisses the dialog while a listener is set, so the listener must do that.
 */
package net.zalralia.elmedex.view.taxi.ongoing.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxDlgNotPickedUp extends DialogFragment {

    @BindView(R.id.tx_dlg_title)
    LmTextView title;
    @BindView(R.id.tx_dlg_summary)
    LmTextView summary;
    @BindView(R.id.tx_dlg_sub_summary)
    LmTextView subSummary;

    /**
     * Set only by newInstance; it is held in a plain field, not in the arguments.
     */
    private NotPickedUpListener listener;
    private Unbinder unbinder;

    public interface NotPickedUpListener {
        void onSubmit(TxDlgNotPickedUp dialog);
        void onNo(TxDlgNotPickedUp dialog);
    }

    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            dismiss();
        }
    };

    public static TxDlgNotPickedUp newInstance(FragmentManager childFragmentManager,
                                               TxDlgNotPickedUp.NotPickedUpListener listener) {
        TxDlgNotPickedUp dialog = new TxDlgNotPickedUp();
        dialog.listener = listener;
        dialog.show(childFragmentManager, "");
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TxDlgForCenter);

        // The fragment's own cancelable flag governs back press and outside taps, so it is turned
        // off as well; the user has to pick one of the two buttons.
        builder.setCancelable(false);
        setCancelable(false);
        builder.setOnCancelListener(cancelListener);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.tx_dlg_not_picked_up, null);

        // Binding has to happen before the texts are set below, since the fields are null until
        // then.
        unbinder = ButterKnife.bind(this, view);

        builder.setView(view);

        // All texts come from resources, so the dialog looks the same whenever it is created.
        title.setText(getString(R.string.tx_ongoing_ontrip_report_popup_title));
        summary.setText(getString(R.string.tx_ongoing_ontrip_report_popup_message));
        subSummary.setText(getString(R.string.tx_ongoing_ontrip_report_popup_sub));

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // Releases the bindings made in onCreateDialog before the view goes away.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.btnSubmit)
    void onBtnSubmit() {
        // listener is set by newInstance and is lost when the dialog is recreated.
        if (listener == null) {
            dismiss();
            return;
        }
        // With a listener set, the dialog stays open until the listener dismisses it.
        listener.onSubmit(this);
    }

    @OnClick(R.id.btnNo)
    void onBtnNo() {
        // Same rule as submit: without a listener the button just closes the dialog.
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onNo(this);
    }
}
