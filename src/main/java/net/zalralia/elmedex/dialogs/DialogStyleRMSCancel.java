/*
 * Shows a cancellation notice with a title, restaurant name, optional description and reason, plus
 * one button that notifies the inherited listener and closes the dialog. RmsCancelBuilder stores
 * non-null texts and options in a Bundle. newInstance adds the layout resource and attaches that
 * Bundle as arguments, and bindArguments copies the values that are present into the bound views.
 * A missing description hides its text view, while other missing texts keep the layout's text.
 */
package net.zalralia.elmedex.dialogs;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linecorp.linemanth.R;

public class DialogStyleRMSCancel extends BaseDialog {

    @BindView(R.id.popUpDialogRMSCancel_primary_textview)
    TextView mPrimaryTextView;

    @BindView(R.id.popUpDialogRMSCancel_secondary_textview)
    TextView mSecondaryTextView;

    @BindView(R.id.popUpDialogRMSCancel_conditional_textview)
    TextView mConditionalTextView;

    @BindView(R.id.popUpDialogRMSCancel_reason_textview)
    TextView mReasonTextView;

    @BindView(R.id.popUpDialogRMSCancel_positive_button)
    Button mPositiveButton;

    /**
     * Writes the layout resource into the given Bundle itself and attaches it as the new
     * fragment's arguments.
     */
    public static DialogStyleRMSCancel newInstance(Bundle args) {
        DialogStyleRMSCancel dialogStyleRMSProgress = new DialogStyleRMSCancel();
        args.putInt("custom_style_dialog_resource_layout", R.layout.dialog_type_rms_cancel);
        dialogStyleRMSProgress.setArguments(args);
        return dialogStyleRMSProgress;
    }

    @OnClick(R.id.popUpDialogRMSCancel_positive_button)
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == R.id.popUpDialogRMSCancel_positive_button) {
                listener.onPositiveClick(v);
            }
        }
        dismiss();
    }

    @Override
    protected void bindArguments(Bundle args) {
        if (args.containsKey("titleText")) {
            mPrimaryTextView.setText(args.getString("titleText"));
        }

        if (args.containsKey("restaurantNameText")) {
            mSecondaryTextView.setText(args.getString("restaurantNameText"));
        }

        // Because the builder skips null text, setDescription(null) leaves the key absent and the
        // view goes to GONE.
        if (args.containsKey("descriptionText")) {
            mConditionalTextView.setText(args.getString("descriptionText"));
        } else {
            mConditionalTextView.setVisibility(View.GONE);
        }

        if (args.containsKey("reasonText")) {
            mReasonTextView.setText(args.getString("reasonText"));
        }

        if (args.containsKey("positiveButtonText")) {
            mPositiveButton.setText(args.getString("positiveButtonText"));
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

        if (args.containsKey("positiveButtonText")) {
            mPositiveButton.setText(args.getString("positiveButtonText"));
        }
    }

    /**
     * Keeps the texts and options in one Bundle and a BaseDialogListener separately; build creates
     * a new dialog from that Bundle on each call.
     */
    public static class RmsCancelBuilder extends BaseDialogBuilder<RmsCancelBuilder> {
        private final Bundle arguments = new Bundle();

        private BaseDialogListener listener;

        public RmsCancelBuilder setTheme(int theme) {
            arguments.putInt("theme", theme);
            return this;
        }

        public RmsCancelBuilder setTitleText(String text) {
            // Null text is skipped, so the key stays absent and the layout's text remains.
            if (text != null) arguments.putString("titleText", text);
            return this;
        }

        public RmsCancelBuilder setRestaurantName(String text) {
            if (text != null) arguments.putString("restaurantNameText", text);
            return this;
        }

        public RmsCancelBuilder setDescription(String text) {
            if (text != null) arguments.putString("descriptionText", text);
            return this;
        }

        public RmsCancelBuilder setReason(String text) {
            if (text != null) arguments.putString("reasonText", text);
            return this;
        }


        /**
         * setCancelable4 stores the flag for bindArguments to apply.
         */
        public RmsCancelBuilder setCancelable4(boolean cancelable) {
            arguments.putBoolean("cancelable", cancelable);
            return this;
        }

        public RmsCancelBuilder setWidth(int width) {
            arguments.putInt("width", width);
            return this;
        }


        /**
         * Takes the BaseDialogListener type, the same type whose onPositiveClick the dialog's
         * onClick calls.
         */
        public RmsCancelBuilder setListener(BaseDialogListener listener) {
            this.listener = listener;
            return this;
        }


        /**
         * The listener is passed to the dialog only when non-null.
         */
        public DialogStyleRMSCancel build() {
            DialogStyleRMSCancel dialog = newInstance(arguments);
            if (listener != null) {
                dialog.setListener(listener);
            }
            return dialog;
        }

        /**
         * Builds the dialog, shows it under the tag and returns it.
         */
        public DialogStyleRMSCancel show(FragmentManager manager, String tag) {
            DialogStyleRMSCancel dialog = build();
            dialog.show(manager, tag);
            return dialog;
        }
    }
}
