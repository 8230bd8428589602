/*
 * Shows a dialog telling the user the trip was canceled, with a reason text supplied by the
 * caller, and passes the submit button press to a listener. newInstance creates the fragment,
 * stores the reason in its arguments under "cancel_reason", and shows it at once. When the
 * fragment manager later creates the dialog, onCreateDialog inflates the layout, binds the views
 * and fills the three texts. The listener is held only in a field, while the reason is kept in the
 * arguments.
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

public class TxDlgDriverCancel extends DialogFragment {

    @BindView(R.id.tx_dlg_title)
    LmTextView title;
    @BindView(R.id.tx_dlg_summary)
    LmTextView summary;
    @BindView(R.id.tx_dlg_sub_summary)
    LmTextView subSummary;

    /**
     * Assigned only by newInstance and not kept in the fragment's arguments or saved state.
     */
    private TxDlgDriverCancel.OnSubmitListener listener;
    private Unbinder unbinder;

    public interface OnSubmitListener {
        void onSubmit(TxDlgDriverCancel dialog);
    }

    /**
     * Dismisses the fragment when the dialog is canceled.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            dismiss();
        }
    };

    public static TxDlgDriverCancel newInstance(FragmentManager childFragmentManager, final String summary, TxDlgDriverCancel.OnSubmitListener listener) {
        TxDlgDriverCancel dialog = new TxDlgDriverCancel();
        // A freshly constructed fragment has no arguments, so this branch normally creates the
        // Bundle.
        Bundle dialogArg = dialog.getArguments();
        if (dialogArg == null) {
            dialogArg = new Bundle();
        }
        dialogArg.putString("cancel_reason", summary);
        dialog.setArguments(dialogArg);
        dialog.listener = listener;
        // Shown right away with an empty tag, so callers only keep the returned fragment and do
        // not call show themselves.
        dialog.show(childFragmentManager, "");
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TxDlgForCenter);

        // Cancelable, so back press can close the dialog without the listener being called.
        builder.setCancelable(true);
        builder.setOnCancelListener(cancelListener);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.tx_dlg_ongoing_driver_cancel, null);

        // Binding must come before the setText calls below, because the view fields are null until
        // then; the returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        builder.setView(view);

        Bundle dialogArg = getArguments();
        // Relies on the arguments set by newInstance; the reason comes from there so it is still
        // present when the dialog is rebuilt.
        final String reason = dialogArg.getString("cancel_reason");

        title.setText(getString(R.string.tx_trip_canceled_general));
        summary.setText(reason);
        subSummary.setText(getString(R.string.tx_ongoing_canceled_popup_sub));

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // Releases the view bindings before the view is torn down; a second unbind on the same
        // binder throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.tx_dlg_submit)
    protected void onBtnSubmit() {
        // listener is set only by newInstance; a recreated dialog has none, so it just closes.
        if (listener != null) {
            // When a listener is present, this method does not dismiss the dialog, so closing it
            // is up to the listener.
            listener.onSubmit(this);
        } else {
            dismiss();
        }
    }
}
