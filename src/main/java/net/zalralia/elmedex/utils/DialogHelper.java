package net.zalralia.elmedex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elmedex.linemanshared.data.model.api.cancellation.CancellationReasonData;
import com.linecorp.linemanth.R;

import net.zalralia.elmedex.dialogs.BaseDialog;
import net.zalralia.elmedex.dialogs.DialogCancellationReason;
import net.zalralia.elmedex.dialogs.DialogConfirmPhone;
import net.zalralia.elmedex.dialogs.DialogStyleB;

import java.util.ArrayList;
import java.util.List;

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

    /** A notice with one button; the listener hears onPositiveClick when it is tapped. */
    public static AlertDialog showDialog(Activity activity, String title, String message, String positive,
                                         BaseDialog.BaseDialogListener listener) {
        return showConfirmDialog(activity, title, message, positive, null, listener);
    }

    /** Asks the user to confirm; the listener hears onConfirm, or onCancel for the other button or back. */
    public static AlertDialog showConfirmDialog(Activity activity, String title, String message, String positive,
                                                String negative, BaseDialog.BaseDialogListener listener) {
        return showConfirmDialog(activity, 0, title, message, null, positive, negative, listener);
    }

    /**
     * Asks the user to confirm, under an icon (0 = none) and with a note below the message (null = none);
     * confirming calls onPositiveClick and onConfirm, the other button or back onNegativeClick and onCancel.
     */
    public static AlertDialog showConfirmDialog(Activity activity, int icon, String title, String message, String note,
                                                String positive, String negative, BaseDialog.BaseDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(note == null ? message : message + "\n\n" + note)
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onNegativeClick(null);
                        listener.onCancel(null);
                    }
                });
        if (icon != 0) builder.setIcon(icon);
        if (positive != null) builder.setPositiveButton(positive, (dialog, which) -> {
            if (listener != null) {
                listener.onPositiveClick(null);
                listener.onConfirm(null);
            }
        });
        if (negative != null) builder.setNegativeButton(negative, (dialog, which) -> {
            if (listener != null) {
                listener.onNegativeClick(null);
                listener.onCancel(null);
            }
        });
        return builder.show();
    }

    /** Shows message with one OK button. */
    public static AlertDialog showMessageDialog(Context context, String message) {
        return showDialog(context, null, message, context.getString(R.string.dialog_ok), null, null, null);
    }

    /** Asks the user to move the pin to a more exact place. */
    public static AlertDialog showAddressHelpDialog(Context context) {
        return showDialog(context, null, context.getString(R.string.address_help),
                context.getString(R.string.dialog_ok), null, null, null);
    }

    /** Tells that the chosen place lies outside the service area. */
    public static AlertDialog showOutOfServiceDialog(Context context) {
        return showDialog(context, null, context.getString(R.string.out_of_service_area),
                context.getString(R.string.dialog_ok), null, null, null);
    }

    /** Tells that the franchise restaurant of the cart takes no orders now. */
    public static AlertDialog showFranchiseDialog(Context context) {
        return showDialog(context, null, context.getString(R.string.dialog_franchise_closed),
                context.getString(R.string.dialog_ok), null, null, null);
    }

    /** Tells that the restaurant of the cart has stopped taking orders for now. */
    public static AlertDialog showStopOrderingDialog(Context context) {
        return showDialog(context, null, context.getString(R.string.dialog_stop_ordering),
                context.getString(R.string.dialog_ok), null, null, null);
    }

    /** Tells that the restaurant of the cart is closed. */
    public static AlertDialog showClosedDialog(Context context) {
        return showDialog(context, null, context.getString(R.string.dialog_restaurant_closed),
                context.getString(R.string.dialog_ok), null, null, null);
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

    /** Asks the user to confirm the phone number the driver will call. */
    public static DialogConfirmPhone showConfirmPhoneDialog(Activity activity, String phone,
                                                            DialogConfirmPhone.ConfirmPhoneListener listener) {
        return new DialogConfirmPhone.ConfirmPhoneBuilder().setPhoneNo(phone).setListener(listener)
                .show(activity.getFragmentManager(), "confirm_phone");
    }

    /** Tells that the network failed; the positive button retries, the negative one gives up. */
    public static AlertDialog showRetryDialog(Context context, BaseDialog.BaseDialogListener listener) {
        return showDialog(context, null, context.getString(R.string.error_popup_network), context.getString(R.string.messenger_retry),
                context.getString(R.string.btn_cancel), null, false, (which, args) -> {
                    if (listener == null) return;
                    if (which == DialogInterface.BUTTON_POSITIVE) listener.onPositiveClick(null);
                    else listener.onNegativeClick(null);
                });
    }

    /** Asks the user to confirm [message]; OK runs [onConfirm]. */
    public static AlertDialog showConfirmDialog(Context context, String message, DialogInterface.OnClickListener onConfirm) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok, onConfirm)
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    /**
     * Lets the user choose one of a contact's numbers; OK calls onPositiveClick and onConfirm with the
     * view whose tag holds the number.
     */
    public static DialogStyleB showPhoneNumberDialog(Activity activity, ArrayList<String> phones,
                                                     BaseDialog.BaseDialogListener listener) {
        Bundle args = new Bundle();
        args.putInt("custom_style_dialog_resource_layout", R.layout.dialog_type_b);
        args.putString("titleText", activity.getString(R.string.choose_phone));
        args.putStringArrayList("phoneList", phones);
        args.putString("positiveButtonText", activity.getString(R.string.btn_ok));
        args.putString("negativeButtonText", activity.getString(R.string.btn_cancel));
        DialogStyleB dialog = new DialogStyleB();
        dialog.setArguments(args);
        dialog.setListener(new BaseDialog.BaseDialogListener() {
            @Override
            public void onPositiveClick(View view) {
                listener.onPositiveClick(view);
                listener.onConfirm(view);
            }

            @Override
            public void onNegativeClick(View view) {
                listener.onNegativeClick(view);
            }
        });
        dialog.show(activity.getFragmentManager(), "phone_number");
        return dialog;
    }
    /** Told how an alert closed: 1 for its first button, 2 the second, 3 the third, 0 dismissed otherwise. */
    public interface ResultListener {
        void onResult(int which, Bundle data);
    }

    public static AlertDialog showAlert(Activity activity, String title, String message, String positive,
                                        String negative, String neutral, ResultListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setOnCancelListener(dialog -> listener.onResult(0, null));
        if (positive != null) builder.setPositiveButton(positive, (dialog, which) -> listener.onResult(1, null));
        if (negative != null) builder.setNegativeButton(negative, (dialog, which) -> listener.onResult(2, null));
        if (neutral != null) builder.setNeutralButton(neutral, (dialog, which) -> listener.onResult(3, null));
        return builder.show();
    }

    public static AlertDialog showAlert(Activity activity, String message, ResultListener listener) {
        return showAlert(activity, null, message, activity.getString(R.string.btn_ok), null, null, listener);
    }

    /** An alert with one OK button; the listener hears it, and back as the other button. */
    public static AlertDialog showAlert(Activity activity, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, listener)
                .setOnCancelListener(dialog -> listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)).show();
    }

    public static AlertDialog showAlert(Activity activity, String title, String message, BaseDialog.BaseDialogListener listener) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> listener.onPositiveClick(null)).show();
    }

    public static AlertDialog showConfirm(Activity activity, String title, String message, BaseDialog.BaseDialogListener listener) {
        return showConfirmDialog(activity, title, message, activity.getString(R.string.btn_ok),
                activity.getString(R.string.btn_cancel), listener);
    }

    /** Tells that the driver turned the order down; positive opens the order, negative closes. */
    public static AlertDialog showRejectedOrderDialog(Activity activity, String positive, String negative,
                                                      BaseDialog.BaseDialogListener listener) {
        return showConfirmDialog(activity, activity.getString(R.string.popup_cancel_title),
                activity.getString(R.string.order_cancelled_reason_driver), positive, negative, listener);
    }

    /** Tells that no driver took the order in time; [negative] null shows only the positive button. */
    public static AlertDialog showExpiredOrderDialog(Activity activity, String positive, String negative,
                                                     BaseDialog.BaseDialogListener listener) {
        return showConfirmDialog(activity, activity.getString(R.string.popup_cancel_title),
                activity.getString(R.string.order_status_failed_match), positive, negative, listener);
    }

    /** Tells that the order was changed ([message]); button 1 opens the order, button 0 closes. */
    public static AlertDialog showOrderEditDialog(Activity activity, String message, ButtonClickListener listener) {
        return showDialog(activity, null, message, activity.getString(R.string.common_order_details),
                activity.getString(R.string.btn_close_capital), null, false,
                (which, args) -> listener.onButtonClicked(which == DialogInterface.BUTTON_POSITIVE ? 1 : 0, args));
    }

    /** Tells that the driver changed the order's price; OK takes the new price. */
    public static AlertDialog showPriceUpdatedDialog(Activity activity, BaseDialog.BaseDialogListener listener) {
        return showAlert(activity, null, activity.getString(R.string.price_updated), listener);
    }

    public static AlertDialog showConfirm(Activity activity, BaseDialog.BaseDialogListener listener) {
        return showConfirm(activity, null, activity.getString(R.string.reload_order), listener);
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
