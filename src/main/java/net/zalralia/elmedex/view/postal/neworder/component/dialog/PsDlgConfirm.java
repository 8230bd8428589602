/*
 * Shows a centred, cancellable dialog with a name and phone number and reports the user's answer
 * to a ConfirmListener. showConfirm stores the values and the listener on a new instance before
 * showing it, and onCreateDialog binds the layout and fills the two text fields. Submit maps to
 * onConfirm. The No button and any cancel (back press or outside tap) both map to onDecline, so
 * the caller handles declines and cancels the same way.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;

public class PsDlgConfirm extends DialogFragment {

    /**
     * The binding class fills these from the inflated layout and clears them on unbind, so they
     * can only be used between onCreateDialog and onDestroyView.
     */
    @BindView(R.id.btnSubmit) protected Button btnSubmit;
    @BindView(R.id.txtName) protected TextView txtName;
    @BindView(R.id.txtPhoneNo) protected TextView txtPhoneNo;

    /**
     * showConfirm sets these directly rather than through arguments, so none of them survives the
     * fragment being recreated; onCreateDialog checks listener for that case.
     */
    private String name;
    private String phoneNo;
    private ConfirmListener listener;

    private Unbinder unbinder;

    public interface ConfirmListener {
        void onConfirm(PsDlgConfirm psDlgConfirm);
        void onDecline(PsDlgConfirm psDlgConfirm);
    }

    /**
     * Both the builder and onCancel use this listener, so a cancel reaches the caller as a
     * decline.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            listener.onDecline(PsDlgConfirm.this);
        }
    };

    /**
     * The fields are assigned before show, so they are in place when onCreateDialog reads them.
     * The fragment is returned so the caller can dismiss it later.
     */
    public static DialogFragment showConfirm(FragmentManager fm, String name, String phoneNo, ConfirmListener listener) {
        PsDlgConfirm dlg = new PsDlgConfirm();

        dlg.name = name;
        dlg.phoneNo = phoneNo;
        dlg.listener = listener;
        dlg.show(fm, null);

        return dlg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForCenter);
        builder.setCancelable(true);
        builder.setOnCancelListener(cancelListener);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.ps_dlg_confirm, null);
        // The text fields stay null until this bind, so it must run before they are set below.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);

        // Recreated by the system (e.g. after a rotation): the name, number and listener the factory
        // set are gone, so the dialog closes and the confirm button can be pressed again.
        if (listener == null) {
            dismiss();
            return builder.create();
        }

        txtName.setText(name);
        txtPhoneNo.setText(phoneNo);

        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views before the fragment's view is destroyed; a second unbind would
        // throw.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.btnSubmit)
    protected void onBtnSubmit() {
        listener.onConfirm(this);
    }

    @OnClick(R.id.btnNo)
    protected void onBtnNo() {
        listener.onDecline(this);
    }
}
