/*
 * Hosts a delivery form whose fragment is chosen by the integer "delivery_type" intent extra, and
 * loads the phone's contacts into a shared list for that form. onCreate registers with the
 * EventBus, reads the type, then builds and shows the fragment and opens a tips screen once per
 * type, tracked by a saved boolean. When the base class hands over a contacts cursor, a background
 * task groups its rows into FormContactData entries and passes the list to ContactManager.
 * Keyboard and form-input bus events recheck whether the next button is enabled, and the button
 * asks the fragment to go to its summary.
 */
package net.zalralia.elmedex.activities;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.PrefUtils;
import com.elmedex.linemanshared.data.model.api.BadWeatherData;
import com.elmedex.linemanshared.data.model.api.FormContactData;
import com.elmedex.linemanshared.data.model.api.LmResult;
import com.elmedex.linemanshared.data.model.api.buses.CloseFromToActivityBus;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;
import com.elmedex.linemanshared.data.model.api.buses.KeyboardBus;
import com.elmedex.linemanshared.data.repository.api.ApiClient;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import net.zalralia.elmedex.application.ElmeDexApplication;
import net.zalralia.elmedex.fragments.fromto.BaseFromToFragment;
import net.zalralia.elmedex.fragments.fromto.GroceryFromToFragment;
import net.zalralia.elmedex.fragments.fromto.QuickFromToFragment;
import net.zalralia.elmedex.modules.ContactManager;
import net.zalralia.elmedex.view.food.cart.FdCartActivity;
import net.zalralia.elmedex.view.main.weather.MainRouter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class FromToActivity extends BaseAppBarCenterActivity {
    @BindView(R.id.fromTo_next_button)
    LmButton mNextButton;

    /**
     * The form fragment picked in setupFragment; the next button and the enable check both
     * delegate to it.
     */
    BaseFromToFragment fragment;

    /**
     * Recreated empty on the main thread before each load, filled on the background thread, then
     * handed to ContactManager.
     */
    private ArrayList<FormContactData> contactList;

    /**
     * Contact id of the last entry appended to contactList, starting at -1. Rows merge only when
     * they directly follow a row with the same id, so a contact's rows must be adjacent in the
     * cursor.
     */
    private int lastContactId = -1;
    /**
     * 1 picks the quick form, 2 opens the food cart instead, 3 picks the grocery form, as handled
     * in setupFragment.
     */
    private int deliveryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the onEventMainThread methods below receive the
        // posted bus events.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_from_to);
        // Must run before setupFragment and the weather request, which both branch on
        // deliveryType.
        readDeliveryType();
        initToolbar(false);
        setupFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so the notice request repeats on
        // every return.
        fetchBadWeatherNotice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onContentReady() {
        queryContacts();
    }

    @Override
    protected void onPostLayout() {

    }

    @Override
    public int getContentLayoutId() {
        return R.id.container;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getToolbarTitleId() {
        return 0;
    }

    @Override
    protected void onCursorLoaded(Cursor data) {
        super.onCursorLoaded(data);
        // Parsing runs off the main thread, and the task closes the cursor when done, so the
        // cursor must not be used after this call.
        new ContactLoadTask().execute(data);
    }

    @OnClick(R.id.fromTo_next_button)
    public void handleNextButton() {
        fragment.goToSummary();
    }

    private void clearIconDrawable() {
        // Enables the next button only when the fragment reports every form field valid; called
        // after each keyboard or form-input event.
        mNextButton.setEnabled(fragment.isAllFormValid());

    }

    private void readDeliveryType() {
        // Falls back to 1, the quick form, when the extra is absent.
        this.deliveryType = getIntent().getIntExtra("delivery_type", 1);
    }

    private void fetchBadWeatherNotice() {
        //request bad weather notice
        if(deliveryType==1) {
            // Only type 1 requests a notice, tagged with the messenger main page name.
            BadWeatherData.RequestParam badWeatherParam = new BadWeatherData.RequestParam();
            badWeatherParam.setPage(MainRouter.Page.MESSENGER_MAIN.name());

            ApiClient.getInstance().getBadWeather(badWeatherParam, new Callback<LmResult<BadWeatherData>>() {
                @Override
                public void onResponse(Call<LmResult<BadWeatherData>> call, Response<LmResult<BadWeatherData>> response) {
                    if (StringUtils.isNull(response) || StringUtils.isNull(response.body()))
                        return;

                    // Any non-zero result code is treated as no notice.
                    if (response.body().getResultCode() != 0)
                        return;

                    if (response.body().getResultData() != null) {
                        // Uses the application context because the callback arrives asynchronously
                        // and may outlive the visible screen.
                        MainRouter.showBadWeatherNotice(getApplicationContext(), response.body().getResultData().getIconType(),
                                response.body().getResultData().getMessage());
                    }
                }

                // Failures are ignored; the screen works without the notice.
                @Override
                public void onFailure(Call<LmResult<BadWeatherData>> call, Throwable t) {

                }
            });
        }
    }

    private void setupFragment() {
        // Stays empty for type 2 and for any value the switch does not list.
        String tipsKey = "";
        ElmeDexApplication app = (ElmeDexApplication) getApplication();

        // Points passed by the caller under "data"; forwarded as is to the chosen fragment.
        ArrayList<LatLng> latLngList = getIntent().getParcelableArrayListExtra("data");

        switch (deliveryType){
            case 1:
            {
                tipsKey = "tips_quick";
                fragment = QuickFromToFragment.newInstance(latLngList);
                break;
            }
            case 2:
            {
                // Logs an error, opens the food cart screen and closes this one; no fragment is
                // assigned on this path.
                Timber.tag("FromToActivity").e("TYPE_FOOD_PURCHASE Error");
                FdCartActivity.Companion.start(this);
                finish();
                break;
            }
            case 3:
                tipsKey = "tips_grocery";
                // The grocery fragment gets whether its tips were already seen, read before the
                // flag is set below.
                fragment = GroceryFromToFragment.newInstance(latLngList, PrefUtils.getBoolean(this, tipsKey));
                break;
        }

        showFragment(fragment);

        // First visit for a key: the flag reads false, TipsActivity opens and the flag is written
        // true, so later visits skip the tips.
        if (!PrefUtils.getBoolean(this, tipsKey)) {
            TipsActivity.start(this, tipsKey);
            PrefUtils.putBoolean(this, tipsKey, true);
        }
    }

    /**
     * Reads only the cursor's current row; ContactLoadTask moves the cursor and calls this on a
     * background thread, so it must not touch views.
     */
    public void addContactFromCursor(Cursor cursor) {
        final int contactIdIndex = cursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
        final int numberIndex = cursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        final int nameIndex = cursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

        // Example: rows (7, A), (7, B), (9, C) give two entries, contact 7 with numbers A and B
        // and contact 9 with number C.
        final int contactId = cursor.getInt(contactIdIndex);
        final String number = cursor.getString(numberIndex);
        final String name = cursor.getString(nameIndex);

        // Consecutive rows of the same contact add their numbers to the last entry
        if (contactId == lastContactId) {
            ArrayList<FormContactData> contactItemDataList = contactList;
            FormContactData contactItemData = contactItemDataList
                    .get(contactItemDataList.size() - 1);
            contactItemData.getPhoneList().add(number);

        } else {
            // A new contact starts its own phone list with this row's number, is marked type 2,
            // and becomes lastContactId so the following rows with its id merge into it.
            ArrayList<String> phoneList = new ArrayList<>();
            phoneList.add(number);

            FormContactData contactItemData = new FormContactData();

            contactItemData.setId(contactId);
            contactItemData.setName(name);
            contactItemData.setPhoneList(phoneList);
            contactItemData.setType(2);

            lastContactId = contactId;
            contactList.add(contactItemData);
        }
    }

    /**
     * onPreExecute resets the list on the main thread, doInBackground fills it, and onPostExecute
     * publishes it back on the main thread.
     */
    private class ContactLoadTask extends AsyncTask<Cursor, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            contactList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Cursor... params) {
            Cursor cursor = params[0];

            // An empty cursor skips the loop but is still closed below.
            if (cursor.getCount() > 0) {
                // Positions on the first row so the do-while visits every row, the first included.
                cursor.moveToFirst();
                do {
                    addContactFromCursor(cursor);
                } while (cursor.moveToNext());
            }

            cursor.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void uploadResult) {
            onContactsLoaded(uploadResult);
        }

        protected void onContactsLoaded(Void uploadResult) {
            super.onPostExecute(uploadResult);

            // Replaces ContactManager's list with the result of this run.
            ContactManager.getInstance().setContactList(contactList);
        }
    }

    /**
     * Any sender can close this screen by posting CloseFromToActivityBus.
     */
    public void onEventMainThread(CloseFromToActivityBus cancelOrderBus) {
        finish();
    }

    public void onEventMainThread(KeyboardBus keyboardBus) {
        clearIconDrawable();
    }

    public void onEventMainThread(InputFormBus inputFormBus) {
        clearIconDrawable();
    }
}
