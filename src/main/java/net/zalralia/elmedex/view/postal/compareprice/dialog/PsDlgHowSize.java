/*
 * Shows a centered, cancelable dialog whose body comes from a layout and whose single submit
 * button closes it. Callers go through showDialog. onCreateDialog builds the AlertDialog and binds
 * the inflated view with ButterKnife, which wires the button to onBtnSubmit. onDestroyView
 * releases that binding, so onCreateDialog must have run first.
 */
package net.zalralia.elmedex.view.postal.compareprice.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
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

public class PsDlgHowSize extends DialogFragment {

    private Unbinder binding;
    /**
     * Dismisses the fragment when the user cancels the dialog, for example with back, which
     * setCancelable(true) allows.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
            dismiss();
        }
    };

    /**
     * Shows the dialog with a null tag, so it can't be found later by tag. The returned instance
     * is the caller's only handle for closing it.
     */
    public static PsDlgHowSize showDialog(FragmentManager fragmentManager) {
        PsDlgHowSize dialog = new PsDlgHowSize();

        dialog.show(fragmentManager, null);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForCenter);

        builder.setCancelable(true);
        builder.setOnCancelListener(cancelListener);

        View root = LayoutInflater.from(getActivity()).inflate(R.layout.ps_dlg_how_size, null);

        // Keeps the Unbinder for onDestroyView. This call is also where the submit button gets its
        // click listener.
        binding = ButterKnife.bind(this, root);

        builder.setView(root);

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // Unbinding twice throws, and this would fail with a null binding if onCreateDialog had
        // never run.
        binding.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.btnSubmit)
    protected void onBtnSubmit() {
        dismiss();
    }
}
