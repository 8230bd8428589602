/*
 * Shows a title, a message and one or two buttons, with the width taken from the
 * common_dialog_width dimension rather than from the arguments. The nested Builder fills a Bundle
 * with the title, message, positive text and cancelable flag, adds the layout id and passes the
 * listener on to the dialog. readArguments turns those keys into view contents and hides the title
 * or the second button when their texts are empty. onClick reports the pressed button and
 * dismisses.
 */
package net.zalralia.elmedex.dialogs;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.utils.StringUtils;

/**
 * A dialog that show the title text, content text and then two buttons, one on the left and another on the right.
 */
public class DialogStyleC extends DialogBase {

	@BindView(R.id.popUpDialogC_primary_textview) TextView mPrimaryTextView;
	@BindView(R.id.popUpDialogC_secondary_textview) TextView mSecondaryTextView;
	@BindView(R.id.popUpDialogC_positive_button) Button mPositiveButton;
	@BindView(R.id.popUpDialogC_negative_button) Button mNegativeButton;
	@BindView(R.id.popUpDialogC_center_vertical) View mCenterHorizontalLineView;
    /**
     * Holds the dimension in pixels once it is bound; readArguments copies it into width when it
     * is non-zero.
     */
    @BindDimen(R.dimen.common_dialog_width) int mDialogWidth;


	@OnClick({R.id.popUpDialogC_positive_button, R.id.popUpDialogC_negative_button})
	public void onClick(View v) {
		if(listener!=null) {
			if(v.getId()==R.id.popUpDialogC_positive_button) {
				listener.onPositiveClick(v);
			} else if(listener!=null) {
				listener.onNegativeClick(v);
			}
		}
		dismiss();
	}


	@Override
	protected void readArguments(Bundle b) {
		if(b.containsKey("primaryText")) {
			// A title that StringUtils.isNullOrEmpty accepts hides the title view instead of
			// setting empty text; a missing key leaves the view untouched.
			if(StringUtils.isNullOrEmpty(b.getString("primaryText"))) {
				mPrimaryTextView.setVisibility(View.GONE);
			} else {
				mPrimaryTextView.setText(b.getString("primaryText"));
			}
		}

		if(b.containsKey("secondaryText")) mSecondaryTextView.setText(b.getString("secondaryText"));

		if(b.containsKey("positiveButtonText")) mPositiveButton.setText(b.getString("positiveButtonText"));

		if(b.containsKey("cancelable")) setCancelable(b.getBoolean("cancelable"));

		// Any "width" key is ignored here; a zero dimension keeps the inherited width.
		if(mDialogWidth!=0) width = mDialogWidth;

		if(b.containsKey("height")) height = b.getInt("height");

		if(b.containsKey("positiveButtonText")) {
			mPositiveButton.setText(b.getString("positiveButtonText"));
		}

		// Missing or empty negative text hides the second button and removes CENTER_HORIZONTAL
		// from the divider's params. A dialog made by the Builder below never has this key, so it
		// shows only the positive button.
		String negativeButtonText = null;
		if(b.containsKey("negativeButtonText")) {
			negativeButtonText = b.getString("negativeButtonText");
		}
		if(negativeButtonText != null && negativeButtonText.length() > 0) {
			mNegativeButton.setText(negativeButtonText);
			mNegativeButton.setVisibility(View.VISIBLE);
		} else {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mCenterHorizontalLineView.getLayoutParams();
			layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
			mCenterHorizontalLineView.setLayoutParams(layoutParams);
			mNegativeButton.setVisibility(View.GONE);
		}
	}
	
	/** Builds a DialogStyleC: title, message and one button (a second one with setNegativeButtonText). */
	public static class Builder extends BaseBuilder<Builder> {
		private final Bundle args = new Bundle();
		private BaseDialog.BaseDialogListener listener;

		public Builder setCancelable(boolean cancelable) {
			args.putBoolean("cancelable", cancelable);
			return this;
		}

		public Builder setTitle(String title) {
			args.putString("primaryText", title);
			return this;
		}

		public Builder setMessage(String message) {
			args.putString("secondaryText", message);
			return this;
		}

		public Builder setButtonText(String text) {
			args.putString("positiveButtonText", text);
			return this;
		}

		public Builder setListener(BaseDialog.BaseDialogListener listener) {
			this.listener = listener;
			return this;
		}

		public DialogStyleC build() {
			DialogStyleC dialog = new DialogStyleC();
			// build writes the layout id into the builder's Bundle before attaching it, so calling
			// build again rewrites the same key.
			args.putInt("custom_style_dialog_resource_layout", R.layout.dialog_type_c);
			dialog.setArguments(args);
			if (listener != null) dialog.setListener(listener);
			return dialog;
		}

		public DialogStyleC show(FragmentManager manager, String tag) {
			DialogStyleC dialog = build();
			dialog.show(manager, tag);
			return dialog;
		}
	}

}//DialogStyleC
