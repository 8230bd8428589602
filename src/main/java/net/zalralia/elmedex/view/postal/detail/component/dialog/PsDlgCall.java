/*
 * Shows a confirm-to-call dialog with a name and phone number, and reports the user's choice to a
 * CallDialogListener. The static factory sets name, phoneNo and listener on a new instance and
 * shows it at once. onCreateDialog then inflates the layout, binds its views and fills the two
 * text views. The submit button goes to onSubmit, while the no button and any cancel go to onNo;
 * each passes the dialog itself so the listener can dismiss it.
 */
package net.zalralia.elmedex.view.postal.detail.component.dialog;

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

public class PsDlgCall extends DialogFragment {

    private String name;
    private String phoneNo;
    private CallDialogListener listener;

    /**
     * Routes a cancel to onNo, so cancelling counts as declining; onCancel below calls it only
     * once listener is known to be non-null.
     */
    private DialogInterface.OnCancelListener closeListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            listener.onNo(PsDlgCall.this);
        }
    };

    @OnClick(R.id.btnSubmit)
    protected void onBtnSubmit() {listener.onSubmit(this);}

    @OnClick(R.id.btnNo)
    protected void onBtnNo() {listener.onNo(this);}

    public interface CallDialogListener{
        void onSubmit(PsDlgCall dialog);
        void onNo(PsDlgCall dialog);
    }

    @BindView(R.id.btnSubmit)
    protected Button btnSubmit;

    @BindView(R.id.txtName)
    protected TextView txtName;

    @BindView(R.id.txtPhoneNo)
    protected TextView txtPhoneNo;

    private Unbinder unbinder;

    /**
     * Fields are assigned before show so that onCreateDialog sees them. They are plain fields, not
     * arguments, so only this instance holds them, and the returned dialog is already showing.
     */
    public static DialogFragment newInstance(FragmentManager fragmentManager,String name,String phone,CallDialogListener listener){
        PsDlgCall dlg = new PsDlgCall();
        dlg.name = name;
        dlg.phoneNo = phone;
        dlg.listener = listener;
        dlg.show(fragmentManager,null);
        return dlg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForCenter);
        builder.setCancelable(true);
        builder.setOnCancelListener(closeListener);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.ps_dlg_call, null);
        // Binding must come before the text updates below, since txtName and txtPhoneNo stay null
        // until ButterKnife.bind fills them.
        unbinder = ButterKnife.bind(this,contentView);
        builder.setView(contentView);

        // Recreated by the system (e.g. after a rotation): the name, number and listener the factory
        // set are gone, so the dialog closes and the row can be tapped again.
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
            closeListener.onCancel(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
