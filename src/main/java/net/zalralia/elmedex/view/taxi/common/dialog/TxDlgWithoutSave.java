/*
 * Shows a centred message dialog with a submit button and a No button; one of three static
 * factories can hide or relabel the No button and set whether the dialog is cancelable. Each
 * factory puts the message into the fragment arguments, copies the labels, flags and listener into
 * plain fields, and shows the dialog only when the FragmentManager has not saved its state.
 * onCreateDialog then inflates the layout, binds the views and applies those fields. Button taps
 * go to the listener, or dismiss the dialog when there is no listener.
 */
package net.zalralia.elmedex.view.taxi.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;

/**
 * Message dialog with a positive and an optional negative button
 */

public class TxDlgWithoutSave extends DialogFragment {

    private Unbinder unbinder;

    public interface WithoutSaveListener {
        void onSubmit(TxDlgWithoutSave dlgSharedLocation);

        void onCancel(TxDlgWithoutSave dlgSharedLocation);
    }

    private WithoutSaveListener listener;

    @BindView(R.id.tx_dlg_title)
    LmTextView title;

    @BindView(R.id.btnNo)
    LmButton negativeButton;
    @BindView(R.id.btnSubmit)
    LmButton positiveButton;

    /**
     * showMessage leaves these at their defaults: both labels null, so the layout's text stays;
     * the No button visible; and cancelable false.
     */
    private String negativeText;
    private String positiveText;
    private boolean hideNegativeButton;

    private boolean cancelable;

    /**
     * If state is already saved, nothing is shown and the unshown instance is still returned.
     */
    public static TxDlgWithoutSave showMessage(FragmentManager fm, String msg, WithoutSaveListener listener) {
        TxDlgWithoutSave dlgSharedLocation = new TxDlgWithoutSave();
        try {

            // Calling show() after the FragmentManager has saved its state would throw
            // IllegalStateException, so this check skips that case. Any exception thrown inside
            // the try is logged through Timber and not rethrown.
            if (!fm.isStateSaved()) {
                Bundle bundle = dlgSharedLocation.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("message", msg);
                dlgSharedLocation.setArguments(bundle);
                dlgSharedLocation.listener = listener;
                dlgSharedLocation.show(fm, "");
            }
        } catch (Exception ex) {
            timber.log.Timber.e(ex);
        }
        return dlgSharedLocation;
    }

    /**
     * hideNegativeButton is set to false explicitly. A null or empty label leaves that button with
     * the layout's text.
     */
    public static TxDlgWithoutSave showWithButtons(FragmentManager fm, String msg, String positive, String negative, boolean cancelable, WithoutSaveListener listener) {
        TxDlgWithoutSave dlgSharedLocation = new TxDlgWithoutSave();
        try {
            if (!fm.isStateSaved()) {
                Bundle bundle = dlgSharedLocation.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("message", msg);
                dlgSharedLocation.setArguments(bundle);

                dlgSharedLocation.listener = listener;
                dlgSharedLocation.hideNegativeButton = false;
                dlgSharedLocation.negativeText = negative;
                dlgSharedLocation.positiveText = positive;
                dlgSharedLocation.cancelable = cancelable;
                dlgSharedLocation.show(fm, "");
            }
        } catch (Exception ex) {
            timber.log.Timber.e(ex);
        }
        return dlgSharedLocation;
    }

    /**
     * negativeText stays null and the No button is hidden, so only the submit button is shown.
     */
    public static TxDlgWithoutSave showWithPositiveButton(FragmentManager fm, String msg, String positive, boolean cancelable, WithoutSaveListener listener) {
        TxDlgWithoutSave dlgSharedLocation = new TxDlgWithoutSave();
        try {

            if (!fm.isStateSaved()) {
                Bundle bundle = dlgSharedLocation.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("message", msg);
                dlgSharedLocation.setArguments(bundle);
                dlgSharedLocation.listener = listener;
                dlgSharedLocation.hideNegativeButton = true;
                dlgSharedLocation.positiveText = positive;
                dlgSharedLocation.cancelable = cancelable;
                dlgSharedLocation.show(fm, "");
            }
        } catch (Exception ex) {
            timber.log.Timber.e(ex);
        }
        return dlgSharedLocation;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TxDlgForCenter);

        // The builder is made cancelable, but the fragment's setCancelable(cancelable) further
        // down decides whether back press and outside touches close the dialog. Through
        // showMessage that flag is false.
        builder.setCancelable(true);

        View root =
                LayoutInflater.from(getActivity()).inflate(R.layout.tx_dlg_without_save, null);

        unbinder = ButterKnife.bind(this, root);

        builder.setView(root);

        // Every factory sets the arguments before show(), so the message is read back here. A null
        // or empty message keeps the layout's title text.
        String msg = getArguments().getString("message");

        if (StringUtils.isNotEmpty(msg)) {
            title.setText(msg);
        }

        // Relabelling runs after binding, because the button fields are null until
        // ButterKnife.bind fills them.
        if (hideNegativeButton) {
            negativeButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        setCancelable(cancelable);

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the view fields and click listeners while the view still
        // exists.
        unbinder.unbind();
        super.onDestroyView();
    }


    /**
     * With no listener either button only dismisses the dialog. With a listener, the listener must
     * dismiss the dialog itself.
     */
    @OnClick(R.id.btnNo)
    void onBtnNo() {
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onCancel(this);
    }


    @OnClick(R.id.btnSubmit)
    void onBtnSubmit() {
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onSubmit(this);
    }

}
