/*
 * Shows a charged-cancellation notice built from its arguments: title, restaurant, optional
 * description, bank and cancellation fee texts, plus one button. bindArguments copies each value
 * that is present into its view and hides the description view when that key is absent. The button
 * notifies the inherited listener, if there is one, and dismisses the dialog.
 */
package net.zalralia.elmedex.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linecorp.linemanth.R;

public class DialogStyleRMSCancelCharged extends BaseDialog {

    @BindView(R.id.popUpDialogRMSCancelCharged_primary_textview)
    TextView mPrimaryTextView;

    @BindView(R.id.popUpDialogRMSCancelCharged_secondary_textview)
    TextView mSecondaryTextView;

    @BindView(R.id.popUpDialogRMSCancelCharged_conditional_textview)
    TextView mConditionalTextView;

    @BindView(R.id.popUpDialogRMSCancelCharged_bank_textview)
    TextView mBankTextView;

    @BindView(R.id.popUpDialogRMSCancelCharged_cancellationFee_textview)
    TextView mCancellationFeeTextView;

    @BindView(R.id.popUpDialogRMSCancelCharged_positive_button)
    Button mPositiveButton;

    @OnClick(R.id.popUpDialogRMSCancelCharged_positive_button)
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == R.id.popUpDialogRMSCancelCharged_positive_button) {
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

        if (args.containsKey("restaurantText")) {
            mSecondaryTextView.setText(args.getString("restaurantText"));
        }

        if (args.containsKey("descriptionText")) {
            mConditionalTextView.setText(args.getString("descriptionText"));
        } else {
            mConditionalTextView.setVisibility(View.GONE);
        }

        if (args.containsKey("bankText")) {
            mBankTextView.setText(args.getString("bankText"));
        }

        // The fee is shown as the string given; no amount is computed or formatted here.
        if (args.containsKey("cancellationFeeText")) {
            mCancellationFeeTextView.setText(args.getString("cancellationFeeText"));
        }

        if (args.containsKey("positiveButtonText")) {
            mPositiveButton.setText(args.getString("positiveButtonText"));
        }

        // cancelable, width and height change only when their keys are present; width and height
        // are inherited fields.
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

}
