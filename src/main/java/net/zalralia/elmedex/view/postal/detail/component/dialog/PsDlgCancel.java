/*
 * Shows a yes/no confirmation dialog for cancelling and forwards the choice to a
 * CancelDialogListener. The factory stores the listener on a new instance and shows it right away.
 * onCreateDialog inflates the layout and binds the two buttons, whose clicks go to onSubmit or
 * onNo with the dialog itself as the argument. The dialog is cancelable, but a cancel calls
 * neither listener method.
 */
package net.zalralia.elmedex.view.postal.detail.component.dialog;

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

public class PsDlgCancel extends DialogFragment {

    private CancelDialogListener listener;

    @OnClick(R.id.btnNo)
    void onBtnNo() {
        listener.onNo(this);
    }

    @OnClick(R.id.btnSubmit)
    void onBtnSubmit() {
        listener.onSubmit(this);
    }

    public interface CancelDialogListener{
        void onSubmit(PsDlgCancel dialog);
        void onNo(PsDlgCancel dialog);
    }

    private Unbinder unbinder;

    /**
     * The listener is a plain field rather than an argument, so only this instance holds it; the
     * returned dialog is already showing.
     */
    public static PsDlgCancel newInstance(FragmentManager fragmentManager, CancelDialogListener listener){
        PsDlgCancel dlg = new PsDlgCancel();
        dlg.listener = listener;
        dlg.show(fragmentManager,(String) null);
        return dlg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForCenter);
        builder.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.ps_dlg_cancel, null);
        unbinder = ButterKnife.bind(this,contentView);
        builder.setView(contentView);

        return builder.create();

    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
