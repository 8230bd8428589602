/*
 * Shows a cancelable dialog anchored by a bottom style, with a price guide layout and a close
 * control. showDialog creates and shows it. onCreateDialog inflates and binds the layout, then
 * passes the body frame to ViewUtils.prepare before returning the dialog. Both the close click and
 * a cancel end in dismissAllowingStateLoss, so dismissal works even after the host's state has
 * been saved. onDestroyView releases the ButterKnife binding set up in onCreateDialog.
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

import net.zalralia.elmedex.common.util.ViewUtils;

public class PsDlgPriceGuide extends DialogFragment {

    private Unbinder binding;
    /**
     * Routes cancel through dismissAllowingStateLoss, so cancelling after the host saved its state
     * does not throw.
     */
    private DialogInterface.OnCancelListener cancelListener = (dialog -> dismissOnCancel(dialog));

    public static PsDlgPriceGuide showDialog(FragmentManager fragmentManager) {
        PsDlgPriceGuide dialog = new PsDlgPriceGuide();

        dialog.show(fragmentManager, null);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Unlike PsDlgHowSize, this dialog uses a bottom-positioned style.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForBottom);

        builder.setCancelable(true);
        builder.setOnCancelListener(cancelListener);

        View root = LayoutInflater.from(getActivity()).inflate(R.layout.ps_dlg_price_guide, null);

        binding = ButterKnife.bind(this, root);

        builder.setView(root);

        AlertDialog dialog = builder.create();

        // Looks up frmBody in the inflated root, so the layout must contain that id.
        ViewUtils.prepare(root.findViewById(R.id.frmBody));

        return dialog;
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }

    /**
     * Despite its name, this handler is bound to the close frame, not to a submit button.
     */
    @OnClick(R.id.framelayout_ps_dlg_price_guide_close)
    protected void onBtnSubmit() {
        dismissAllowingStateLoss();
    }

    private void dismissOnCancel(DialogInterface dialog) {
        dismissAllowingStateLoss();
    }
}
