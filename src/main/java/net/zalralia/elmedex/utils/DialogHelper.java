package net.zalralia.elmedex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.elmedex.linemanshared.data.model.api.cancellation.CancellationReasonData;
import com.linecorp.linemanth.R;

import net.zalralia.elmedex.dialogs.DialogCancellationReason;

import java.util.ArrayList;

/**
 * The legacy screens' message dialogs (one helper for the names the screens import it under:
 * logging.DialogHelper, util.DialogHelper, utils.DialogHelper).
 */
public final class DialogHelper {

    /** Told which button closed the dialog: DialogInterface.BUTTON_POSITIVE/NEGATIVE/NEUTRAL. */
    public interface ButtonClickListener {
        void onButtonClicked(int buttonId, Bundle args);
    }

    private DialogHelper() {
    }

    public static AlertDialog showDialog(Context context, String title, String message, String positive,
                                         String negative, String neutral, ButtonClickListener listener) {
        return showDialog(context, title, message, positive, negative, neutral, true, listener);
    }

    public static AlertDialog showDialog(Context context, String title, String message, String positive,
                                         String negative, String neutral, boolean cancelable,
                                         ButtonClickListener listener) {
        DialogInterface.OnClickListener click = (dialog, which) -> {
            if (listener != null) listener.onButtonClicked(which, null);
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(cancelable);
        if (positive != null) builder.setPositiveButton(positive, click);
        if (negative != null) builder.setNegativeButton(negative, click);
        if (neutral != null) builder.setNeutralButton(neutral, click);
        return builder.show();
    }

    /** Asks the user to move the pin to a more exact place. */
    public static AlertDialog showAddressHelpDialog(Context context) {
        return showDialog(context, null, context.getString(R.string.p5_address_help),
                context.getString(R.string.p5_dialog_ok), null, null, null);
    }

    /** Asks why an order was cancelled; the listener gets the reason the user ticked. */
    public static DialogCancellationReason showCancellationReasonDialog(Activity activity, int image, String title,
                                                                        String subtitle, ArrayList<CancellationReasonData> reasons,
                                                                        String positive,
                                                                        DialogCancellationReason.ReasonSelectionListener listener) {
        return new DialogCancellationReason.CancellationReasonBuilder().setPrimaryImage(image).setPrimaryText(title)
                .setSecondaryText(subtitle).setReasons(reasons).setPositiveButtonText(positive).setCancelable2(false)
                .setListener(listener).show(activity.getFragmentManager(), "cancellation_reason");
    }
}
