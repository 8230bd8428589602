/*
 * Shows a fixed, centred, cancellable notice with nothing filled in at runtime; the submit button
 * and any cancel just close it. showNoSchedule creates and shows a fresh instance and returns it.
 * The view binding only routes the button's click.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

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

public class PsDlgNoSchedule extends DialogFragment {

    private Unbinder unbinder;

    /**
     * This is the builder's cancel listener; it dismisses the fragment along with its dialog.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            dismiss();
        }
    };

    public static PsDlgNoSchedule showNoSchedule(FragmentManager fm) {
        PsDlgNoSchedule dlg = new PsDlgNoSchedule();
        dlg.show(fm, null);

        return dlg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForCenter);
        builder.setCancelable(true);
        builder.setOnCancelListener(cancelListener);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.ps_dlg_no_schedule, null);
        // The binding sets no fields here, only the click listener on btnSubmit, which
        // onDestroyView removes through unbind.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Package-private visibility is enough, because the binding class that calls this handler is
     * in the same package.
     */
    @OnClick(R.id.btnSubmit)
    void onBtnSubmit() {
        dismiss();
    }
}
