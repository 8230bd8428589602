/*
 * Screen for editing a contact name and phone number for a taxi trip. onCreate binds the views,
 * reads any existing contact from the intent extras, fills the fields and logs a screen view.
 * Every edit to either field rechecks whether Save may be enabled: both fields must be non-blank,
 * differ from contactInfo, and hold a valid phone number. Save sends the entered values through
 * ApiRequests with a TxContactInfoPresenter. On publish it posts an event-bus message, copies the
 * values into contactInfo, records them through ContactInfoService and closes. Closing or pressing
 * back with unsaved changes asks for confirmation first.
 */
package net.zalralia.elmedex.view.taxi.summary.subview.contactinfo;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker.TsScreenTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.ValidationUtils;
import com.elmedex.taxi.common.model.TxContactInfoData;
import com.elmedex.taxi.domain.contactinfo.ContactInfoService;

import net.zalralia.elmedex.api.request.ApiRequests;
import net.zalralia.elmedex.view.taxi.common.LoaderResult;
import net.zalralia.elmedex.view.taxi.common.bus.TxContactInfoBus;
import net.zalralia.elmedex.view.taxi.common.dialog.TxDlgWithoutSave;
import net.zalralia.elmedex.view.taxi.summary.subview.contactinfo.presenter.TxContactInfoPresenter;

public class TxContactInfoActivity extends AppCompatActivity {

    /**
     * Both dependencies are resolved from Koin by field initialisers, so they are available before
     * onCreate runs.
     */
    private TsScreenTracker analyticsTracker = org.koin.java.KoinJavaComponent.get(TsScreenTracker.class);

    private ContactInfoService contactInfoService = org.koin.java.KoinJavaComponent.get(ContactInfoService.class);

    @BindView(R.id.tx_contact_save)
    protected LmTextView saveBtn;

    @BindView(R.id.tx_contact_name_text)
    protected LmEditText nameText;

    @BindView(R.id.tx_contact_phone_text)
    protected LmEditText phoneText;

    /**
     * The last received or saved values, which hasUnsavedChanges compares against the field text.
     * Stays null when the intent had no extras or nothing under the bundle key.
     */
    TxContactInfoData contactInfo;

    /**
     * Holds only the values of the latest submit, which bindPresenter hands to the presenter.
     */
    private TxContactInfoData pendingContactInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tx_contact_activity);
        // Binding has to come before populateFields, which uses nameText, phoneText and saveBtn.
        ButterKnife.bind(this);
        readIntentData();
        populateFields();
        trackScreen();
    }

    private void readIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        contactInfo = bundle.getParcelable(TxContactInfoData.Companion.getBundleKey());
    }

    private void populateFields() {
        // Save starts disabled and is re-enabled only through onEdit. The setText calls below fire
        // onEdit too, but with unchanged values hasUnsavedChanges is false, so Save stays
        // disabled.
        saveBtn.setEnabled(false);
        nameText.requestFocus();

        if (StringUtils.isNull(contactInfo)) {
            return;
        }
        if (StringUtils.isNotEmpty(contactInfo.getUserName())) {
            nameText.setText(contactInfo.getUserName());
            // Puts the cursor after the prefilled name.
            nameText.setSelection(contactInfo.getUserName().length());
        }
        if (StringUtils.isNotEmpty(contactInfo.getPhoneNumber())) {
            phoneText.setText(contactInfo.getPhoneNumber());
        }
    }

    /**
     * One handler serves both views and dispatches on the view id.
     */
    @OnClick({R.id.tx_close_icon, R.id.tx_contact_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_close_icon:
                if (hasUnsavedChanges()) {
                    confirmDiscard();
                } else {
                    finish();
                }
                break;
            case R.id.tx_contact_save:
                submitContactInfo();
                break;
        }
    }

    private void submitContactInfo() {
        // The entered values go into a separate object; contactInfo is updated only on publish.
        pendingContactInfo = new TxContactInfoData();
        pendingContactInfo.setUserName(nameText.getText().toString());
        pendingContactInfo.setPhoneNumber(phoneText.getText().toString());
        saveContactInfo();
    }

    private void confirmDiscard() {
        TxDlgWithoutSave.showMessage(getSupportFragmentManager(), getString(R.string.tx_save_popup_message), new TxDlgWithoutSave.WithoutSaveListener() {
            @Override
            public void onSubmit(TxDlgWithoutSave sender) {
                TxContactInfoActivity.this.finish();
                sender.dismiss();
            }

            @Override
            public void onCancel(TxDlgWithoutSave sender) {
                sender.dismiss();
            }
        });
    }

    /**
     * The callback creates the presenter, gives it pendingContactInfo, and applies the saved
     * values in publish; onLoadedAt does nothing.
     */
    private void saveContactInfo() {
        ApiRequests.execute(this, new ApiRequests.Callback<TxContactInfoPresenter>() {
            @Override
            public TxContactInfoPresenter createPresenter() {
                return new TxContactInfoPresenter();
            }

            @Override
            public void bindPresenter(TxContactInfoPresenter presenter) {
                presenter.setContactInfo(pendingContactInfo);
            }

            @Override
            public void onLoadedAt(TxContactInfoPresenter presenter, int requestCode) {
            }

            @Override
            public void publish(TxContactInfoPresenter presenter) {
                // Subscribers on the default greenrobot EventBus receive the saved name and phone
                // as a TxContactInfoBus.
                TxContactInfoBus bus = new TxContactInfoBus();
                bus.setUserName(presenter.getContactInfo().getUserName());
                bus.setPhoneNumber(presenter.getContactInfo().getPhoneNumber());
                de.greenrobot.event.EventBus.getDefault().post(bus);
                // When the screen opened without a contact, one is created here so the copy below
                // and recordContactInfo have a target.
                if (StringUtils.isNull(contactInfo)) {
                    contactInfo = new TxContactInfoData();
                }
                contactInfo.setUserName(presenter.getContactInfo().getUserName());
                contactInfo.setPhoneNumber(presenter.getContactInfo().getPhoneNumber());
                recordContactInfo();
                TxContactInfoActivity.this.finish();
            }

            @Override
            public LoaderResult buildResult(TxContactInfoPresenter presenter, int requestCode) {
                // The result carries RESULT_OK and the presenter's data, with null and false
                // passed for the other two arguments.
                return new LoaderResult(Integer.valueOf(RESULT_OK), null, presenter.getData(), false);
            }
        });
    }


    /**
     * Bound to both fields, so it runs after every change to either one, including setText in
     * populateFields.
     */
    @OnTextChanged(value = {R.id.tx_contact_phone_text, R.id.tx_contact_name_text}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEdit(Editable editable) {
        saveBtn.setEnabled(canSave());
    }

    /**
     * Checks run in order: raw emptiness, blankness, change, then phone validity. For example, a
     * name of two spaces passes the first check but trims to empty, so Save stays disabled.
     */
    private boolean canSave() {
        if (StringUtils.isEmpty(nameText.getText().toString())
                || StringUtils.isEmpty(phoneText.getText().toString())) {
            return false;
        }
        if (StringUtils.isEmpty(nameText.getText().toString().trim())
                || StringUtils.isEmpty(phoneText.getText().toString().trim())) {
            return false;
        }
        if (!hasUnsavedChanges()) {
            return false;
        }
        return ValidationUtils.isValidPhoneNumber(phoneText.getText().toString());
    }

    /**
     * Reports a change whenever there is no stored contact or it lacks a name or phone, even if
     * the fields are empty. Otherwise it compares strings exactly, so a stored "Ann" against field
     * text "Ann " counts as changed.
     */
    private boolean hasUnsavedChanges() {
        if (!StringUtils.isNotNull(contactInfo)) {
            return true;
        }

        if (!StringUtils.isNotEmpty(contactInfo.getUserName())) {
            return true;
        }
        if (!StringUtils.isNotEmpty(contactInfo.getPhoneNumber())) {
            return true;
        }
        if (!contactInfo.getUserName().equals(nameText.getText().toString())) {
            return true;
        }
        if (!contactInfo.getPhoneNumber().equals(phoneText.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * Matches the close icon: unsaved changes lead to the discard dialog instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges()) {
            confirmDiscard();
            return;
        }
        super.onBackPressed();
    }

    private void trackScreen() {
        analyticsTracker.track(new TsScreenTracker.ScreenEvent(TSScreen.TAXI_TRIP_CONTACT));
    }

    /**
     * Reads contactInfo, so it must run after publish copies the new values into it.
     */
    private void recordContactInfo() {
        contactInfoService.update(new ContactInfoService.Params(contactInfo.getUserName(), contactInfo.getPhoneNumber()));
    }
}
