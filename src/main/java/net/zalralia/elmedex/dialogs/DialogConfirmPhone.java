/*
 * Shows a dialog that displays a phone number and lets the user either confirm it or register
 * again, reporting the choice through ConfirmPhoneListener. ConfirmPhoneBuilder gathers the number
 * and options into a Bundle. newInstance adds the layout resource and attaches that Bundle as
 * arguments, and bindArguments copies the values into the bound views. Each button click notifies
 * the listener, if there is one, and then dismisses the dialog.
 */
package net.zalralia.elmedex.dialogs;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class DialogConfirmPhone extends BaseDialog {
    /**
     * onConfirm is called for the confirm button and onRegisterAgain for the register-again
     * button; each gets the clicked view.
     */
    public interface ConfirmPhoneListener {
        void onConfirm(View v);

        void onRegisterAgain(View v);
    }

    /**
     * Set only through setListener or the builder; while it is null, button clicks only dismiss.
     */
    private ConfirmPhoneListener listener;
    @BindView(R.id.popup_confirm_phone_no) LmTextView mPhoneNoText;
    @BindView(R.id.imageview_phone_confirm) ImageView mImageViewPhoneConfirm;
    @BindView(R.id.textview_phone_confirm_title) TextView mTextViewTitle;
    @BindView(R.id.textview_phone_confirm_description) TextView mTextViewDescription;
    /**
     * Bound to the register-again button and relabelled from the "negativeButtonText" argument.
     */
    @BindView(R.id.register_again_button) LmButton mButtonCancel;

    public void setListener(ConfirmPhoneListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the layout resource id to the passed Bundle itself before attaching it as arguments.
     */
    public static DialogConfirmPhone newInstance(Bundle args) {
        DialogConfirmPhone dialogCheckoutResponse = new DialogConfirmPhone();
        args.putInt("custom_style_dialog_resource_layout", R.layout.dialog_phone_confirm);
        dialogCheckoutResponse.setArguments(args);
        return dialogCheckoutResponse;
    }

    @OnClick({R.id.confirm_button, R.id.register_again_button})
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == R.id.confirm_button) {
                listener.onConfirm(v);
            } else if (v.getId() == R.id.register_again_button) {
                listener.onRegisterAgain(v);
                dismiss();
            }
        }

        dismiss();
    }

    @Override
    protected void bindArguments(Bundle args) {
        if (args.containsKey("phone_no")) {
            mPhoneNoText.setText(args.getString("phone_no"));
        }

        if (args.containsKey("cancelable")) {
            setCancelable(args.getBoolean("cancelable"));
        }

        if (args.containsKey("width")) {
            width = args.getInt("width");
        }

        if (args.containsKey("height")) {
            height = args.getInt("height");
        }
        if (args.containsKey("show_icon")) {
            // A stored false hides the icon with GONE, so it takes no space; a stored true shows
            // it.
            if (args.getBoolean("show_icon", true)) {
                mImageViewPhoneConfirm.setVisibility(View.VISIBLE);
            } else {
                mImageViewPhoneConfirm.setVisibility(View.GONE);
            }
        }
        if (args.containsKey("title")) {
            // getString with a default returns the default when the key holds null, so a stored
            // null title shows empty text.
            mTextViewTitle.setText(args.getString("title", ""));
        }

        if (args.containsKey("description")) {
            mTextViewDescription.setText(args.getString("description", ""));
        }

        if (args.containsKey("negativeButtonText")) {
            mButtonCancel.setText(args.getString("negativeButtonText", ""));
        }
    }

    /**
     * Collects the number, theme, cancelable flag and width in one Bundle and keeps the listener
     * separately; build makes a new dialog from that Bundle on each call.
     */
    public static class ConfirmPhoneBuilder extends BaseDialogBuilder<ConfirmPhoneBuilder> {
        private final Bundle arguments = new Bundle();

        private ConfirmPhoneListener listener;

        public ConfirmPhoneBuilder setTheme(int theme) {
            arguments.putInt("theme", theme);
            return this;
        }

        /**
         * The number is stored as given and is not formatted or checked here.
         */
        public ConfirmPhoneBuilder setPhoneNo(String phoneNo) {
            arguments.putString("phone_no", phoneNo);
            return this;
        }

        /**
         * setCancelable3 stores the flag; bindArguments applies it with setCancelable.
         */
        public ConfirmPhoneBuilder setCancelable3(boolean cancelable) {
            arguments.putBoolean("cancelable", cancelable);
            return this;
        }

        public ConfirmPhoneBuilder setWidth(int width) {
            arguments.putInt("width", width);
            return this;
        }

        public ConfirmPhoneBuilder setListener(ConfirmPhoneListener listener) {
            this.listener = listener;
            return this;
        }


        /**
         * The listener is attached only when non-null.
         */
        public DialogConfirmPhone build() {
            DialogConfirmPhone dialogCheckoutResponse = newInstance(arguments);
            if (listener != null) {
                dialogCheckoutResponse.setListener(listener);
            }
            return dialogCheckoutResponse;
        }

        /**
         * Builds the dialog, shows it under the tag and returns it.
         */
        public DialogConfirmPhone show(FragmentManager manager, String tag) {
            DialogConfirmPhone dialogCheckoutResponse = build();
            dialogCheckoutResponse.show(manager, tag);
            return dialogCheckoutResponse;
        }
    }
}
