/*
 * Shows a one-button dialog that explains the summary's taxi type. showDialog creates a fresh
 * fragment and lets the FragmentManager host it, and onCreateDialog then builds the AlertDialog
 * from string resources.
 */
package net.zalralia.elmedex.view.taxi.summary.dailog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.linecorp.linemanth.R;

/** Tells what the summary's taxi type is: a metered taxi, paid by the meter plus the booking fee. */
public class TxDlgTaxiType extends DialogFragment {

    public static void showDialog(FragmentManager fragmentManager) {
        // show always commits a new fragment under this tag, so calling it twice stacks two
        // dialogs.
        new TxDlgTaxiType().show(fragmentManager, "TxDlgTaxiType");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.tx_summary_type_standard)
                .setMessage(R.string.tx_summary_type_info)
                .setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
