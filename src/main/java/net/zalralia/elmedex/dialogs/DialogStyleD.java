/*
 * Shows an image, a title, a message, an optional conditional line and one or two buttons, all
 * configured through its argument Bundle. The nested Builder stores values under fixed keys, skips
 * null texts, and can also hold a listener. build passes the Bundle through newInstance, which
 * adds the layout id, and then sets the listener on the fragment. readArguments reads the keys
 * back into the bound views, hiding the conditional line when its key is absent and the negative
 * button when its text is missing or empty. Each click reports to the listener and dismisses.
 */
package net.zalralia.elmedex.dialogs;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linecorp.linemanth.R;

/**
 * A dialog that show an image on top of the the title text, content text and then two buttons, one on the left and another on the right.
 */
public class DialogStyleD extends DialogBase {

	@BindView(R.id.popUpDialogD_primary_imageview) ImageView mPrimaryImage;
	@BindView(R.id.popUpDialogD_primary_textview) TextView mPrimaryTextView;
	@BindView(R.id.popUpDialogD_secondary_textview) TextView mSecondaryTextView;
	@BindView(R.id.popUpDialogD_conditional_textview) TextView mConditionalTextView;
	@BindView(R.id.popUpDialogD_positive_button) Button mPositiveButton;
	@BindView(R.id.popUpDialogD_negative_button) Button mNegativeButton;
	@BindView(R.id.popUpDialogD_center_vertical) View mCenterHorizontalLineView;

	public static DialogStyleD newInstance(Bundle bundle) {
		DialogStyleD dialog = new DialogStyleD();
		bundle.putInt("custom_style_dialog_resource_layout", R.layout.dialog_type_d);
		dialog.setArguments(bundle);
		return dialog;
	}
	
	/** e.g.,
	    <pre><code>DialogStyleD alert = (new DialogStyleD.Builder()).setPrimaryText("this is an alert").setWidth(LayoutParams.WRAP_CONTENT).build();
        alert.show(getFragmentManager(), "alert_dialog_fragment");
	    </code></pre>
	    */
	public static class Builder extends BaseBuilder<Builder> {
		private final Bundle args = new Bundle();
		private DialogBase.DialogListener listener;
		
		
		public Builder() {
		}
	
		public DialogStyleD.Builder setTheme(int styleId) {
			args.putInt("theme", styleId);
			return this;
		}
		/**
		 * Any int is stored, negative ones included, and readArguments passes it unchanged to
		 * setImageResource.
		 */
		public Builder setPrimaryImage(int drawableId) {
			args.putInt("primaryImage",drawableId);
			return this;
		}
		public Builder setPrimaryText(String message) {
			// A null title or message stores nothing, so the view keeps its layout text; for the
			// conditional text, that absence is what hides its view.
			if(message!=null) args.putString("primaryText",message);
			return this;
		}
		public Builder setSecondaryText(String message) {
			if(message!=null) args.putString("secondaryText",message);
			return this;
		}
		public Builder setConditionalText(String message) {
			if(message!=null) args.putString("conditionalText",message);
			return this;
		}
		public Builder setPositiveButtonText(String title) {
			// Unlike the text setters above, a null title here is still stored as a key with a
			// null value; for the negative button this ends as hidden, since getString returns
			// null.
			args.putString("positiveButtonText",title);
			return this;
		}
		public Builder setNegativeButtonText(String title) {
			args.putString("negativeButtonText",title);
			return this;
		}
		public Builder setCancelable3(boolean cancelable) {
			args.putBoolean("cancelable", cancelable);
			return this;
		}

		public Builder setWidth(int pixels) {
			args.putInt("width",pixels);
			return this;
		}

		public Builder setListener(DialogBase.DialogListener listener) {
			this.listener = listener;
			return this;
		}

		/** Create the DialogStyleD instance but not showing it. */
		public DialogStyleD build() {
			DialogStyleD fragment = DialogStyleD.newInstance(args);
			// Without setListener, the fragment's listener is not touched here.
			if(listener!=null) fragment.setListener(listener);
			return fragment;
		}
		
		/** Create the DialogStyleD instance and show it. */
		public DialogStyleD buildAndShow (FragmentManager mgr, String tag) {
			DialogStyleD dlg = build();
			// show commits the transaction without running it at once, so the returned dialog's
			// views may not be bound yet.
			dlg.show(mgr, tag);
			return dlg;
		}
	}//Builder


	@OnClick({R.id.popUpDialogD_positive_button, R.id.popUpDialogD_negative_button})
	public void onClick(View v) {
		if(listener!=null) {
			if(v.getId()==R.id.popUpDialogD_positive_button) {
				listener.onPositiveClick(v);
			} else if(listener!=null) {
				listener.onNegativeClick(v);
			}
		}
		dismiss();
	}


	@Override
	protected void readArguments(Bundle b) {
		if(b.containsKey("primaryImage")) {
			int imageResId = b.getInt("primaryImage");
			mPrimaryImage.setImageResource(imageResId);
		}

		if(b.containsKey("primaryText")) mPrimaryTextView.setText(b.getString("primaryText"));

		if(b.containsKey("secondaryText")) mSecondaryTextView.setText(b.getString("secondaryText"));

		if(b.containsKey("positiveButtonText")) mPositiveButton.setText(b.getString("positiveButtonText"));

		// The check is for the key, not for the text: setConditionalText("") keeps the line
		// visible with empty text, while setConditionalText(null) stores nothing and hides the
		// line.
		if(b.containsKey("conditionalText")) {
			mConditionalTextView.setText(b.getString("conditionalText"));
		} else {
			mConditionalTextView.setVisibility(View.GONE);
		}

		if(b.containsKey("cancelable")) setCancelable(b.getBoolean("cancelable"));

		if(b.containsKey("width")) width = b.getInt("width");

		if(b.containsKey("height")) height = b.getInt("height");

		if(b.containsKey("positiveButtonText")) {
			mPositiveButton.setText(b.getString("positiveButtonText"));
		}

		// For example, setNegativeButtonText("Cancel") shows the second button, while "" or no
		// call at all hides it and drops the divider's CENTER_HORIZONTAL rule.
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
	
}//DialogStyleD
