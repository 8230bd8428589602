/*
 * Shows a cancellable, centred message dialog with a title and body text. Its single button and
 * any cancel simply dismiss it, and nothing is reported back to the caller. showNoCourier keeps
 * the two strings on the new instance, and onCreateDialog writes them into the bound text views.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;

public class PsDlgNoCourier extends DialogFragment {

    @BindView(R.id.txtTitle)
    protected TextView txtTitle;
    @BindView(R.id.txtText) protected TextView txtText;

    /**
     * These are held in fields rather than in arguments, so they are not restored if the fragment
     * is recreated.
     */
    private String title;
    private String text;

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

    public static DialogFragment showNoCourier(FragmentManager fm, String title, String text) {
        PsDlgNoCourier dlg = new PsDlgNoCourier();
        dlg.show(fm, null);

        dlg.title = title;
        dlg.text = text;

        return dlg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForCenter);
        builder.setCancelable(true);
        builder.setOnCancelListener(cancelListener);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.ps_dlg_no_courier, null);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);

        txtTitle.setText(title);
        txtText.setText(text);

        return builder.create();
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
        dismiss();
    }
}
