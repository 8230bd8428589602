/*
 * Shows a dialog that lists phone numbers from its arguments and hands the chosen number to the
 * listener. readArguments sets the title and button texts, then builds a PhoneListAdapter over the
 * "phoneList" strings and attaches it to the RecyclerView. A positive click stores the adapter's
 * selected phone as the button's tag before calling the listener, so the listener reads it through
 * getTag; every click then dismisses.
 */
package net.zalralia.elmedex.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import net.zalralia.elmedex.adapters.PhoneListAdapter;

import java.util.List;

public class DialogStyleB extends DialogBase {
	@BindView(R.id.popUpDialogB_label_textView) LmTextView mTitleTextview;
	@BindView(R.id.popUpDialogB_positive_button) Button mPositiveButton;
	@BindView(R.id.popUpDialogB_negative_button) Button mNegativeButton;
	@BindView(R.id.popUpDialogB_phoneList_recyclerView) RecyclerView mPhoneListRecyclerView;

	private List<String> phoneNumbers;
	private PhoneListAdapter phoneAdapter;

	@OnClick({R.id.popUpDialogB_positive_button, R.id.popUpDialogB_negative_button})
	public void onClick(View v) {
		if(listener!=null) {
			if(v.getId()==R.id.popUpDialogB_positive_button) {
				v.setTag(phoneAdapter.getSelectedPhone());
				listener.onPositiveClick(v);
			} else if(listener!=null) {
				listener.onNegativeClick(v);
			}
		}
		dismiss();
	}

	@Override
	protected void readArguments(Bundle b) {
		if(b.containsKey("titleText")) mTitleTextview.setText(b.getString("titleText"));
		// Without this key, phoneNumbers stays null and is passed to the adapter as it is.
		if(b.containsKey("phoneList")) phoneNumbers = b.getStringArrayList("phoneList");
		if(b.containsKey("positiveButtonText")) mPositiveButton.setText(b.getString("positiveButtonText"));
		if(b.containsKey("negativeButtonText")) mNegativeButton.setText(b.getString("negativeButtonText"));
		if(b.containsKey("cancelable")) setCancelable(b.getBoolean("cancelable"));
		if(b.containsKey("width")) width = b.getInt("width");
		if(b.containsKey("height")) height = b.getInt("height");

		// The adapter is built after every key is read, so it receives the list stored just above;
		// getActivity() returns null unless the fragment is attached.
		phoneAdapter = new PhoneListAdapter(getActivity(), phoneNumbers);
		mPhoneListRecyclerView.setAdapter(phoneAdapter);
		mPhoneListRecyclerView.setNestedScrollingEnabled(true);
	}
}
