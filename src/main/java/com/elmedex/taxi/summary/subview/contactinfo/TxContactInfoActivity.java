/*
 * Lets the user edit a contact name and phone number, starting from contact data passed in the
 * intent extras. onCreate reads the extras, finds the views, attaches one text watcher to both
 * fields and prefills them, which already runs the watcher. The watcher enables save only when
 * both fields are non-blank, the values differ from the passed contact and the phone matches the
 * allowed pattern. Back and the close icon both go through onBackPressed, which shows a discard
 * prompt while hasUnsavedChanges is true.
 */
package com.elmedex.taxi.summary.subview.contactinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.taxi.common.dialog.TxDlgWithoutSave;
import com.elmedex.taxi.common.model.TxContactInfoData;

import clicklisteners.ViewClickListener;

import textutil.TextChecks;

public class TxContactInfoActivity extends AppCompatActivity {
    public static final int requestCode = 0;

    /* *******************************************************************************************
     * Field
     * *******************************************************************************************/

    /**
     * Passed parameter
     */
    public TxContactInfoData contactInfo;

    /**
     * View
     */
    public LmEditText phoneEdit;
    public LmEditText nameEdit;
    public LmTextView saveButton;
    public ImageView closeIcon;

    /**
     * Utils
     */
    public final analytics.AnalyticsTracker analyticsTracker = (analytics.AnalyticsTracker) servicelocator.ServiceLocator.get(analytics.AnalyticsTracker.class);
    public final contact.ContactRepository contactRepository = (contact.ContactRepository) servicelocator.ServiceLocator.get(contact.ContactRepository.class);

    /**
     * Editor used for checking filled text field
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Reads as (both fields non-empty and non-blank after trim and hasUnsavedChanges) ?
            // phone pattern : false; with dashes removed the phone must be 9 digits starting 02 or
            // 03, or 10 digits starting 06, 08 or 09, so "081-234-5678" becomes "0812345678" and
            // passes.
            boolean enabled = !(TextChecks.isEmpty(nameEdit.getText().toString())
                        || TextChecks.isEmpty(phoneEdit.getText().toString())) &&
                    !(TextChecks.isEmpty(nameEdit.getText().toString().trim())
                            || TextChecks.isEmpty(phoneEdit.getText().toString().trim()))
                    && hasUnsavedChanges() ? phoneEdit.getText().toString().replace("-", "").matches("^(0[23][0-9]{7}|0[689][0-9]{8})$") : false;
            saveButton.setEnabled(enabled);
        }
    };

    /* *******************************************************************************************
     * Methods for activity lifecycle override
     * *******************************************************************************************/

    @Override
    public void onBackPressed() {
        // When no contact was passed, hasUnsavedChanges is always true, so back shows the prompt
        // even with empty fields.
        if (hasUnsavedChanges()) {
            TxDlgWithoutSave.showMessage(getSupportFragmentManager(),
                    getString(R.string.tx_save_popup_message),
                    new savedialog.WithoutSaveListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tx_contact_activity);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // contactInfo stays null when there are no extras, which makes every later check treat
            // the screen as unsaved.
            contactInfo = extras.getParcelable(TxContactInfoData.canonicalName.getValue());
        }
        phoneEdit = findViewById(R.id.tx_contact_phone_text);
        nameEdit = findViewById(R.id.tx_contact_name_text);

        saveButton = findViewById(R.id.tx_contact_save);
        closeIcon = findViewById(R.id.tx_close_icon);
        saveButton.setOnClickListener(new ViewClickListener(this, 10));
        closeIcon.setOnClickListener(v -> onBackPressed());

        phoneEdit.addTextChangedListener(textWatcher);
        nameEdit.addTextChangedListener(textWatcher);
        // Save starts disabled; the setText calls below fire the watcher, so prefilled values
        // equal to the passed contact leave it disabled.
        saveButton.setEnabled(false);

        nameEdit.requestFocus();
        if (!objects.ObjectChecks.isNull(contactInfo)) {
            if (TextChecks.isNotEmpty(contactInfo.getUserName())) {
                nameEdit.setText(contactInfo.getUserName());
                // Puts the cursor at the end of the prefilled name.
                nameEdit.setSelection(contactInfo.getUserName().length());
            }

            if (TextChecks.isNotEmpty(contactInfo.getPhoneNumber())) {
                phoneEdit.setText(contactInfo.getPhoneNumber());
            }
        }

        analyticsTracker.track(new analytics.AnalyticsTracker.ScreenView(TSScreen.TAXI_TRIP_CONTACT));
    }

    /**
     * The fields are compared exactly, without trimming, so a saved name "Ann" against a typed
     * "Ann " counts as a change.
     */
    public boolean hasUnsavedChanges() {
        /*
        return true if
        1. there is no saved contact info yet,
        2. the values in the fields differ from it
         */
        return !objects.ObjectChecks.isNotNull(contactInfo)
                || !TextChecks.isNotEmpty(contactInfo.getUserName())
                || !TextChecks.isNotEmpty(contactInfo.getPhoneNumber())
                || !contactInfo.getUserName().equals(nameEdit.getText().toString())
                || !contactInfo.getPhoneNumber().equals(phoneEdit.getText().toString());

    }
}
