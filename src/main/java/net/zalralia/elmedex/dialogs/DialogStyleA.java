/*
 * Shows a dialog whose image, two texts, button labels, cancelable flag and size all come from its
 * argument Bundle. The nested Builder writes string, int and boolean values under fixed keys into
 * one Bundle, and newInstance adds the layout id and attaches that Bundle as the fragment's
 * arguments. readArguments later reads the same keys back into the bound views, so the key strings
 * in both places must match. Both buttons end in onClick, which reports to the listener, if one is
 * set, and then dismisses the dialog.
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
public class DialogStyleA extends DialogBase {

	@BindView(R.id.popUpDialogA_primary_imageview) ImageView mPrimaryImage;
	@BindView(R.id.popUpDialogA_primary_textview) TextView mPrimaryTextView;
	@BindView(R.id.popUpDialogA_secondary_textview) TextView mSecondaryTextView;
	@BindView(R.id.popUpDialogA_positive_button) Button mPositiveButton;
	@BindView(R.id.popUpDialogA_negative_button) Button mNegativeButton;
	@BindView(R.id.popUpDialogA_center_vertical) View mCenterHorizontalLineView;


	public static DialogStyleA newInstance(Bundle bundle) {
		DialogStyleA dialog = new DialogStyleA();
		// Writes the layout id into the passed Bundle itself before attaching that Bundle as the
		// arguments.
		bundle.putInt("custom_style_dialog_resource_layout", R.layout.dialog_type_a);
		dialog.setArguments(bundle);
		return dialog;
	}
	
	/** e.g.,
	    <pre><code>DialogStyleA alert = (new DialogStyleA.Builder()).setPrimaryText("this is an alert").setWidth(LayoutParams.WRAP_CONTENT).build();
        alert.show(getFragmentManager(), "alert_dialog_fragment");
	    </code></pre>
	    */
	public static class Builder extends BaseBuilder<Builder> {
		private final Bundle args = new Bundle();
		private DialogBase.DialogListener listener;
		
		
		public Builder() {
		}
	
		public DialogStyleA.Builder setTheme(int styleId) {
			args.putInt("theme", styleId);
			return this;
		}
		public Builder setPrimaryImage(int drawableId) {
			// Negative ids store nothing, so readArguments finds no key and the image keeps its
			// layout default; for example setPrimaryImage(-1) changes nothing.
			if(drawableId>=0) args.putInt("primaryImage",drawableId);
			return this;
		}
		public Builder setPrimaryText(String message) {
			args.putString("primaryText",message);
			return this;
		}
		public Builder setSecondaryText(String message) {
			args.putString("secondaryText",message);
			return this;
		}
		public Builder setPositiveButtonText(String title) {
			args.putString("positiveButtonText",title);
			return this;
		}
		public Builder setCancelable2(boolean cancelable) {
			args.putBoolean("cancelable", cancelable);
			return this;
		}

		public Builder setWidth(int pixels) {
			args.putInt("width",pixels);
			return this;
		}

		/** Create the DialogStyleA instance but not showing it. */
		public DialogStyleA build() {
			DialogStyleA fragment = DialogStyleA.newInstance(args);
			if(listener!=null) fragment.setListener(listener);
			return fragment;
		}
		
		/** Create the DialogStyleA instance and show it. */
		public DialogStyleA buildAndShow (FragmentManager mgr, String tag) {
			DialogStyleA dlg = build();
			// show commits the fragment transaction without running it at once, so the dialog's
			// views may not exist yet when this returns.
			dlg.show(mgr, tag);
			return dlg;
		}
	}//Builder


	@OnClick({R.id.popUpDialogA_positive_button, R.id.popUpDialogA_negative_button})
	public void onClick(View v) {
		if(listener!=null) {
			// Any clicked view that is not the positive button counts as negative; with no
			// listener the click only dismisses.
			if(v.getId()==R.id.popUpDialogA_positive_button) {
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
			mPrimaryImage.setImageResource(b.getInt("primaryImage"));
		}

		if(b.containsKey("primaryText")) mPrimaryTextView.setText(b.getString("primaryText"));

		if(b.containsKey("secondaryText")) mSecondaryTextView.setText(b.getString("secondaryText"));

		if(b.containsKey("positiveButtonText")) mPositiveButton.setText(b.getString("positiveButtonText"));

		// A missing key and an empty string both hide the negative button; for example a
		// negativeButtonText of "" fails the length check and takes the else branch.
		String negativeButtonText = null;
		if(b.containsKey("negativeButtonText")) {
			negativeButtonText = b.getString("negativeButtonText");
		}
		if(negativeButtonText != null && negativeButtonText.length() > 0) {
			mNegativeButton.setText(negativeButtonText);
			mNegativeButton.setVisibility(View.VISIBLE);
		} else {
			// With the second button gone, the CENTER_HORIZONTAL rule is removed from the divider
			// view's RelativeLayout params, and setLayoutParams is called so the changed params
			// are applied.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mCenterHorizontalLineView.getLayoutParams();
			layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
			mCenterHorizontalLineView.setLayoutParams(layoutParams);
			mNegativeButton.setVisibility(View.GONE);
		}

		if(b.containsKey("cancelable")) setCancelable(b.getBoolean("cancelable"));

		// Absent width or height keys leave the inherited width and height fields as they were.
		if(b.containsKey("width")) width = b.getInt("width");

		if(b.containsKey("height")) height = b.getInt("height");
	}
	
}//DialogStyleA
