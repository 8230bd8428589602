/*
 * Shows a searchable list of contacts with sticky headers, lets the user pick one phone number,
 * and posts the choice as an InputFormBus event. loadContacts seeds displayedContacts with the
 * user's own entry, then either shows a progress dialog while the base class loads a phone cursor
 * or adds a no-access placeholder. onCursorLoaded hands the cursor to ContactLoadTask, which
 * groups rows into contacts off the main thread, sorts them by name and appends them after the
 * seeded entries on the main thread. Picking a contact posts an InputFormBus, which this activity
 * also receives and answers by finishing.
 */
package net.zalralia.elmedex.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.data.model.api.ContactsData;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.PhoneNumberData;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;
import com.elmedex.linemanshared.data.model.api.user.UserProfile;
import com.elmedex.linemanshared.data.model.realms.RealmHelper;
import com.elmedex.linemanshared.utils.KeyboardUtils;
import de.greenrobot.event.EventBus;
import net.zalralia.elmedex.adapters.ContactListAdapter2;
import net.zalralia.elmedex.dialogs.BaseDialog;
import net.zalralia.elmedex.utils.DialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Receives taps from ContactListAdapter2 through onContactSelected.
 */
public class ContactPhoneActivity extends BaseContactsActivity implements ContactListAdapter2.OnContactClickListener {

    @BindView(R.id.contact_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.etSearchBar)
    EditText mEditTextSearch;
    private ContactListAdapter2 adapter;
    private ProgressDialog progressDialog;
    /**
     * Rows given to the adapter: the own entry first, then a placeholder if any, then the sorted
     * device contacts.
     */
    private ArrayList<ContactsData> displayedContacts;
    private ArrayList<String> headers;
    /**
     * Device contacts built by addContactRow on the background thread; only this list is sorted.
     */
    private ArrayList<ContactsData> contacts;
    /**
     * Contact id of the last row that started a new entry; addContactRow compares each row with it
     * to decide whether to merge numbers.
     */
    private String lastContactId;
    /**
     * Own number from TelephonyManager, kept between calls to addOwnContact; an empty string when
     * it can't be read.
     */
    private String ownPhoneNumber;
    /**
     * Set at the start of loadContacts and cleared when isInitialLoadDone() is true;
     * reloadWithoutAccess uses it to decide whether to call loadPendingContacts.
     */
    private boolean initialLoadPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Registered here so the InputFormBus this screen posts comes back to onEventMainThread;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setupToolbar(false);
        setToolbarTitle(getString(R.string.search_contact_title));
        loadContacts();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadContacts() {
        displayedContacts = new ArrayList<>();
        contacts = new ArrayList<>();
        headers = new ArrayList<>();
        // These two header strings are handed to the adapter in setupList.
        headers.add(getString(R.string.search_contact_me));
        headers.add(getString(R.string.search_contact_index));
        initialLoadPending = true;

        boolean access = checkContactsPermission();
        if (isInitialLoadDone()) {
            initialLoadPending = false;
        }
        // When checkContactsPermission() returns false, a blocking progress dialog is shown and
        // startContactLoad() begins the cursor load that ends in onCursorLoaded; when it returns
        // true, only the own entry and the no-access placeholder are shown.
        if (!access) {
            progressDialog = ProgressDialog.show(this, "",
                    getString(R.string.common_loading), true);
            displayedContacts.clear();
            addOwnContact();
            startContactLoad();
        } else {
            displayedContacts.clear();
            addOwnContact();
            addNoAccessContact();
        }

        // setupList must run before setupSearch and refreshItems, because both use adapter.
        setupList();
        setupSearch();
        refreshItems();
    }

    private void setupSearch() {
        mEditTextSearch.setHint(R.string.search_contact_guide);
        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change re-filters the adapter with the whole current text, not only the
                // changed part.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtils.hideKeyboard(v);
                // Returning false leaves the editor action to the default handling once the
                // keyboard is hidden.
                return false;
            }
        });
    }

    private void setupList() {
        adapter = new ContactListAdapter2(this);
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setSmoothScrollbarEnabled(true);
        adapter.setHeaders(headers);
        adapter.setContacts(displayedContacts);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.addItemDecoration(headersDecor);
    }

    public void addOwnContact() {
        UserProfile userProfile = RealmHelper.findFirst(UserProfile.class);
        // Without a stored profile no own entry is added, so the list starts with the placeholder
        // or the contacts.
        if (userProfile == null) return;
        ContactsData ownContact = new ContactsData();
        ownContact.setId(userProfile.getUserId());
        ownContact.setDisplayName(userProfile.getDisplayName());
        ownContact.setPhoto(userProfile.getPictureUrl());
        ownContact.setLineId(userProfile.getUserId());
        // Type 0 marks this entry; device contacts and placeholders use 1.
        ownContact.setContactType(0);

        PhoneNumberData ownNumber = new PhoneNumberData();
        ownNumber.setId("1");
        ArrayList<PhoneNumberData> phones = new ArrayList<>();
        // The line number is read only while READ_PHONE_STATE is granted; otherwise ownPhoneNumber
        // keeps its earlier value, or becomes empty if it was never set.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            ownPhoneNumber = tMgr.getLine1Number();
        }
        if (null == ownPhoneNumber) ownPhoneNumber = "";
        ownNumber.setPhoneNumber(ownPhoneNumber);
        phones.add(ownNumber);
        ownContact.setPhoneNumber(phones);
        // Inserted at index 0 so it comes before anything already in the list.
        displayedContacts.add(0, ownContact);
    }

    @SuppressLint("InlinedApi")
    public void addContactRow(Cursor c) {
        int contactNumberIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
        int phoneNumberId = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
        int phoneNumberIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        int displayNameIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        int photoIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI);

        String contactId = c.getString(contactNumberIndex);
        String phoneId = c.getString(phoneNumberId);
        String phoneNum = c.getString(phoneNumberIndex);
        String displayName = c.getString(displayNameIndex);
        String photoUri = c.getString(photoIndex);

        PhoneNumberData newPhone = new PhoneNumberData();
        newPhone.setId(phoneId);
        newPhone.setPhoneNumber(phoneNum);

        // A row with the same contact id as the previous one adds another number to that contact
        if (contactId.equals(lastContactId)) {
            contacts.get(contacts.size() - 1).getPhoneNumber().add(newPhone);
        } else {
            ArrayList<PhoneNumberData> newPhones = new ArrayList<>();
            newPhones.add(newPhone);

            ContactsData newContact = new ContactsData();
            newContact.setId(contactId);
            newContact.setDisplayName(displayName);
            newContact.setPhoto(photoUri);
            newContact.setPhoneNumber(newPhones);
            newContact.setContactType(1);
            lastContactId = contactId;
            contacts.add(newContact);
        }
    }

    /**
     * Posts one notifyItemChanged per current item, each run 50 ms later on the main thread; items
     * added after the call are not covered.
     */
    private void refreshItems() {
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(position);
                }
            }, 50);
        }
    }

    /**
     * Placeholder with no name and an empty number list, used when the cursor had no rows; tapping
     * it returns an empty name and an empty phone through onContactSelected.
     */
    private void addEmptyContact() {
        ContactsData emptyContact = new ContactsData();
        emptyContact.setDisplayName("");
        emptyContact.setPhoneNumber(new ArrayList<>());
        emptyContact.setContactType(1);
        displayedContacts.add(emptyContact);
    }

    /**
     * Placeholder shown in place of device contacts; unlike addEmptyContact, it sets no number
     * list.
     */
    private void addNoAccessContact() {
        ContactsData contact = new ContactsData();
        contact.setDisplayName("don't allow access contact");
        contact.setContactType(1);
        displayedContacts.add(contact);
    }

    @Override
    protected void onCursorLoaded(Cursor cursor) {
        super.onCursorLoaded(cursor);
        // Reading and sorting the cursor run off the main thread, and the task closes the cursor
        // when it is done.
        new ContactLoadTask().execute(cursor);
    }

    @Override
    protected void reloadWithProgress() {
        progressDialog = ProgressDialog.show(this, "",
                getString(R.string.common_loading), true);
        displayedContacts.clear();
        addOwnContact();
        startContactLoad();
    }

    @Override
    protected void reloadWithoutAccess() {
        displayedContacts.clear();
        // Cleared first so an earlier number is not kept when READ_PHONE_STATE is no longer
        // granted.
        ownPhoneNumber = "";
        addOwnContact();
        addNoAccessContact();
        refreshItems();
        if (initialLoadPending) {
            loadPendingContacts();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(InputFormBus event) {
        // Fires for the InputFormBus that returnContact posts, so picking a contact closes the
        // screen.
        finish();
    }

    @Override
    public void onContactSelected(final ContactsData contact) {
        if (contact.getPhoneNumber().isEmpty()) {
            returnContact(contact.getDisplayName(), "");
        } else if (contact.getPhoneNumber().size() > 1) {
            showPhoneChooser(contact);
        } else {
            String normalizedNumber = normalizePhone(((PhoneNumberData) contact.getPhoneNumber().get(0)).getPhoneNumber());
            returnContact(contact.getDisplayName(), normalizedNumber);
        }
    }

    private void showPhoneChooser(final ContactsData contact) {
        ArrayList<String> phones = new ArrayList<>();
        for (int i = 0; i < contact.getPhoneNumber().size(); i++) {
            phones.add(((PhoneNumberData) contact.getPhoneNumber().get(i)).getPhoneNumber());
        }
        DialogHelper.showPhoneNumberDialog(this, phones, new BaseDialog.BaseDialogListener() {
            @Override
            public void onConfirm(View v) {
                // The confirmed view's tag carries the chosen number string; a null tag is passed
                // on without normalizing.
                String phone = (String) v.getTag();
                String normalizedNumber = null != phone ? normalizePhone(phone) : phone;
                returnContact(contact.getDisplayName(), normalizedNumber);
            }

            @Override
            public void onCancel(View v) {

            }
        });
    }

    private void returnContact(String name, String phone) {
        // -1 when the caller supplied no position extra; the value is sent along with the form
        // data.
        int position = getIntent().getIntExtra("intent_from_to_position",
                -1);
        FormData formData = new FormData();
        formData.setName(name);
        formData.setPhone(phone);
        InputFormBus data = new InputFormBus(formData, position);
        // Delivered to every registered subscriber, this activity included, which then finishes.
        EventBus.getDefault().post(data);
    }

    /**
     * Removes hyphens and whitespace, turns "(" into "+" and removes ")": "(66) 81-234 5678"
     * becomes "+66812345678".
     */
    private String normalizePhone(String phone) {
        return phone.replaceAll("-", "")
                .replaceAll("\\s", "")
                .replaceAll("\\(", "+").replaceAll("\\)",
                        "");
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }

    @SuppressLint("StaticFieldLeak")
    private class ContactLoadTask extends AsyncTask<Cursor, Void, Void> {

        /**
         * Set when the cursor had no rows, so onListBuilt adds the empty placeholder.
         */
        private boolean noRows;

        @Override
        protected Void doInBackground(Cursor... cursor) {
            return readContacts(cursor);
        }

        protected Void readContacts(Cursor... cursor) {
            Cursor c = cursor[0];
            // moveToFirst must come before the do-while; when there are no rows, the loop is
            // skipped entirely.
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    addContactRow(c);
                } while (c.moveToNext());
            } else {
                noRows = true;
            }
            c.close();
            // Only contacts is sorted, so the own entry and any placeholder, which onListBuilt
            // puts in displayedContacts before them, stay in front.
            Collections.sort(contacts, new Comparator() {
                @Override
                public int compare(Object object1, Object object2) {
                    ContactsData first = (ContactsData) object1;
                    ContactsData second = (ContactsData) object2;
                    return compareByName(first, second);
                }

                public int compareByName(ContactsData contact1, ContactsData contact2) {
                    // A null contact compares as equal to anything.
                    if (null == contact1 || null == contact2) {
                        return 0;
                    } else {
                        // Plain String order is case-sensitive, so "Zoe" sorts before "adam".
                        return contact1.getDisplayName().compareTo(contact2.getDisplayName());
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onListBuilt(aVoid);
        }

        /**
         * Adds the empty placeholder ahead of the contacts when the cursor was empty, then hands
         * the list to the adapter, refreshes the rows and dismisses the loading dialog if one was
         * shown.
         */
        protected void onListBuilt(Void aVoid) {
            super.onPostExecute(aVoid);
            if (noRows) addEmptyContact();
            displayedContacts.addAll(contacts);
            adapter.setContacts(displayedContacts);
            refreshItems();
            if (null != progressDialog)
                progressDialog.dismiss();
        }
    }
}
