/*
 * Shows a yes/no dialog that cannot be cancelled, with its two buttons bound through ButterKnife
 * and forwarded to a listener given at creation. newInstance builds and shows it in one step. The
 * binding is created in onCreateDialog and released in onDestroyView.
 */
package net.zalralia.elmedex.view.taxi.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;

/**
 * Confirmation dialog for cancelling a taxi trip
 */

public class TxDlgTripCancel extends DialogFragment {


    private Unbinder unbinder;


    public interface TripCancelListener {
        void onSubmit(TxDlgTripCancel dlgTripCancel);

        void onCancel(TxDlgTripCancel dlgTripCancel);
    }

    /**
     * Kept only in a field, not in the arguments, so an instance rebuilt through the no-arg
     * constructor has no listener and its buttons just dismiss.
     */
    private TripCancelListener listener;


    /**
     * Shows under an empty tag and returns the instance, so the caller can later dismiss it from
     * the callbacks.
     */
    public static TxDlgTripCancel newInstance(FragmentManager fm, TripCancelListener listener) {
        TxDlgTripCancel dlg = new TxDlgTripCancel();
        dlg.listener = listener;
        dlg.show(fm, "");
        return dlg;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TxDlgForCenter);
        // Both the builder and the fragment are made non-cancelable, so back press and outside
        // touches do not close the dialog and the buttons become the way out.
        builder.setCancelable(false);
        setCancelable(false);
        View root =
                LayoutInflater.from(getActivity()).inflate(R.layout.tx_dlg_trip_cancel, null);

        unbinder = ButterKnife.bind(this, root);

        builder.setView(root);

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }


    @OnClick(R.id.btnNo)
    void onBtnNo() {
        // With no listener the button only closes the dialog; with a listener, closing is left to
        // the listener.
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onCancel(this);
    }


    @OnClick(R.id.btnSubmit)
    void onBtnSubmit() {
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onSubmit(this);
    }


}
