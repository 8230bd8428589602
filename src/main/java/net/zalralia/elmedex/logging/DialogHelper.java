package net.zalralia.elmedex.logging;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import net.zalralia.elmedex.dialogs.BaseDialog;

/** Small dialogs of the legacy order forms. */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Lists the choices; a tapped one reaches listener.onConfirm as the tag of the view passed,
     * closing the dialog without a choice calls onCancel.
     */
    public static void showChoiceDialog(Activity activity, List<String> choices, BaseDialog.BaseDialogListener listener) {
        String[] items = choices.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    View chosen = new View(activity);
                    chosen.setTag(items[which]);
                    listener.onConfirm(chosen);
                })
                .setOnCancelListener(dialog -> listener.onCancel(null))
                .show();
    }
}
