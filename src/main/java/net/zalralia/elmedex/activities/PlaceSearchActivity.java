/*
 * Lets the user pick a place, either from search suggestions for the text typed into an
 * autocomplete field or from the user's saved addresses. onCreate binds the views, then attaches
 * one autocomplete adapter to both the hidden dropdown and a visible ListView, then loads saved
 * addresses into a RecyclerView through AddressUseCase. Text length decides which list is visible:
 * two or more characters show search results, fewer show saved addresses. Either click listener
 * builds a PlaceBus from the chosen item, posts it and then a MapBackgroundLoadingBus on the
 * default EventBus, hides the keyboard and finishes. onDestroy clears adapter and listener
 * references, so each listener checks for null first.
 */
package net.zalralia.elmedex.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;
import com.elmedex.base.presentation.callback.FinishCallback;
import com.elmedex.linemanshared.common.base.BaseActivity2;
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.DataResult;
import com.elmedex.linemanshared.data.ResultKt;
import com.elmedex.linemanshared.data.model.api.buses.MapBackgroundLoadingBus;
import com.elmedex.linemanshared.data.model.api.buses.location.PlaceBus;
import com.elmedex.linemanshared.data.model.api.location.LocationData;
import com.elmedex.linemanshared.data.model.api.order.RecentData;
import com.elmedex.linemanshared.data.model.api.place.PlaceSearchJson;
import com.elmedex.linemanshared.data.repository.api.place.PlaceSearchRepository;
import com.elmedex.linemanshared.feature.addressbook.data.UserAddressResponse;
import com.elmedex.linemanshared.feature.addressbook.usecase.AddressUseCase;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import de.greenrobot.event.EventBus;
import kotlin.Unit;

import net.zalralia.elmedex.adapters.addresses.PlaceAutocompleteAdapter;
import net.zalralia.elmedex.adapters.addresses.RecentAddressAdapter;

/**
 * Screen for picking a place, either from typed search results or from saved addresses. A pick
 * posts a PlaceBus and then a MapBackgroundLoadingBus on eventBus, and then closes the screen.
 */
public class PlaceSearchActivity extends BaseActivity2 {

    private static final String TAG = "PlaceSearchActivity";

    @BindView(R.id.common_search_autoCompleteView)
    LmAutoCompleteTextView mAutoCompleteView;

    @BindView(R.id.search_resultList_listView)
    ListView mResultListView;

    @BindView(R.id.framelayout_content_search_result_list_container)
    FrameLayout mFrameLayoutListContainer;

    @BindView(R.id.search_recent_recyclerView)
    RecyclerView mRecentRecyclerView;

    @BindView(R.id.search_recent_layout)
    View mRecentLayout;

    @BindView(R.id.search_noRecent_layout)
    View mNoRecentLayout;

    @BindView(R.id.search_noRecent_progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.toolbar_close_imageButton)
    ImageButton mClearBtn;

    @BindView(R.id.relativelayout_content_search_no_result_found)
    RelativeLayout mRelativeLayoutResultNotFound;

    private PlaceAutocompleteAdapter autocompleteAdapter;
    private AutocompleteItemClickListener autocompleteItemListener;
    private RecyclerView.LayoutManager recentLayoutManager;
    private RecentAddressAdapter recentAdapter;

    /**
     * Resolved from the Koin container when the activity object is constructed, so it is ready
     * before onCreate runs.
     */
    private AddressUseCase addressUseCase = org.koin.java.KoinJavaComponent.get(AddressUseCase.class);
    /**
     * Given to PlaceAutocompleteAdapter, which reports through it whether a search found nothing.
     * The visibility change goes through runOnUiThread, so it runs on the main thread whichever
     * thread calls onFinish.
     */
    private FinishCallback<Boolean> resultNotFoundListener = new FinishCallback<Boolean>() {
        @Override
        public void onFinish(Boolean result) {
            postResult(result);
        }

        public void postResult(Boolean result) {
            runOnUiThread(() -> showResultNotFound(result));
        }

        private void showResultNotFound(Boolean result) {
            // result is unboxed here, so a null Boolean would throw. True shows the no-result
            // panel; false removes it from the layout with GONE.
            if (result) {
                mRelativeLayoutResultNotFound.setVisibility(View.VISIBLE);
            } else {
                mRelativeLayoutResultNotFound.setVisibility(View.GONE);
            }
        }
    };
    private EventBus eventBus = EventBus.getDefault();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_search);
        // Must follow setContentView, because binding looks up each @BindView id in the inflated
        // layout, and every setup call below reads those fields.
        ButterKnife.bind(this);

        setDisplayHomeAsUpEnabled(false);

        // Created before both setup calls, which register this one instance, so the dropdown and
        // the ListView share the same click handling.
        autocompleteItemListener = new AutocompleteItemClickListener();

        // setupAutoComplete creates autocompleteAdapter, so it must run before setupResultList,
        // which attaches that same adapter to the ListView. In the other order the ListView would
        // get a null adapter.
        setupAutoComplete();
        setupResultList();
        setupRecentAddresses();
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getToolbarMenuId() {
        return 0;
    }

    @Override
    public int getToolbarBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the framework gives the action bar's Up item. Any other item
        // goes to the base class.
        switch (item.getItemId()) {
            // Pressing the Up button
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupRecentAddresses() {
        recentLayoutManager = new LinearLayoutManager(this);
        mRecentRecyclerView.setLayoutManager(recentLayoutManager);

        recentAdapter = new RecentAddressAdapter();
        recentAdapter.setItemClickListener(new RecentAddressClickListener());

        mRecentRecyclerView.setAdapter(recentAdapter);

        // The recent list stays empty until onRecentAddressesLoaded fills it.
        loadRecentAddresses();
    }

    private void setupAutoComplete() {

        // Starts disabled because the field starts empty. afterTextChanged enables it once any
        // text is present.
        mClearBtn.setEnabled(false);

        mAutoCompleteView.setHint(getString(R.string.search_address_guide));

        mAutoCompleteView.setOnItemClickListener(this.autocompleteItemListener);

        // The adapter queries PlaceSearchRepository and reports empty results through
        // resultNotFoundListener.
        autocompleteAdapter = new PlaceAutocompleteAdapter(this, PlaceSearchRepository.INSTANCE,
                resultNotFoundListener);

        mAutoCompleteView.setAdapter(autocompleteAdapter);
        mAutoCompleteView.setFilteringDebounce(true);
        // Keep this minimum in step with the length >= 2 check in afterTextChanged, so the results
        // list is not shown for text too short to search.
        mAutoCompleteView.setMinimumFilteredCharacters(2);
        mAutoCompleteView.setTrimStartBeforePerformFilter(true);

        mAutoCompleteView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "ab" gives length 2, which enables the clear button and shows
                // search results. Deleting back to "a" disables nothing yet but switches to saved
                // addresses; deleting to "" also disables the clear button.
                int length = mAutoCompleteView.getText().length();
                if (length > 0) {
                    mClearBtn.setEnabled(true);
                } else {
                    mClearBtn.setEnabled(false);
                }
                if (length >= 2) {
                    showSearchResults();
                } else {
                    showRecentAddresses();
                }
                // Closes any dropdown the filter opened, since results are shown in
                // mResultListView instead.
                mAutoCompleteView.dismissDropDown();
            }
        });
        // Results are shown in the list below, so the dropdown itself is kept invisible
        mAutoCompleteView.setDropDownHeight(0);
        mAutoCompleteView.setDropDownWidth(0);
    }

    private void showSearchResults() {
        mRecentLayout.setVisibility(View.GONE);
        mFrameLayoutListContainer.setVisibility(View.VISIBLE);
    }

    private void showRecentAddresses() {
        mRecentLayout.setVisibility(View.VISIBLE);
        mFrameLayoutListContainer.setVisibility(View.GONE);
    }

    private void setupResultList() {
        // The ListView shares autocompleteAdapter with the autocomplete field, so it lists the
        // same filtered places.
        mResultListView.setAdapter(autocompleteAdapter);
        mResultListView.setOnItemClickListener(autocompleteItemListener);
    }

    @OnClick(R.id.toolbar_close_imageButton)
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_close_imageButton) {
            // Emptying the text fires afterTextChanged, which disables this button and brings back
            // the saved-address list.
            mAutoCompleteView.setText("");
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // isAcceptingText tells whether the input method is attached to an editor.
        // mAutoCompleteView is null after onDestroy.
        if (mAutoCompleteView != null && imm.isAcceptingText()) { // only hide when an editor is active
            imm.hideSoftInputFromWindow(mAutoCompleteView.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With these references nulled, the listeners below can tell the screen is destroyed and
        // return or finish instead of using them.
        mAutoCompleteView = null;
        autocompleteAdapter = null;
        if (recentAdapter != null) {
            recentAdapter.setItemClickListener(null);
        }
        recentAdapter = null;
        autocompleteItemListener = null;
    }

    /**
     * Within this class it is called only with false, once the saved-address load ends, whether it
     * succeeded or failed. INVISIBLE keeps the bar's layout space.
     */
    public void setProgressVisible(boolean isVisible) {
        // mProgressBar is null after the binding's unbind, so a late result changes nothing.
        if (mProgressBar != null) {
            if (isVisible) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Registered on both the autocomplete field and the result ListView. position indexes
     * autocompleteAdapter's current places.
     */
    private class AutocompleteItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PlaceSearchJson item = autocompleteAdapter != null ? autocompleteAdapter.getPlace(position) : null;
            // If the screen is torn down or the position has no place, the screen closes without
            // posting anything.
            if (mAutoCompleteView == null || item == null) {
                hideKeyboard();
                finish();
                return;
            }
            String guideText = item.getFormattedAddress();
            Timber.tag(TAG).d("Autocomplete item selected: " + guideText);
            mAutoCompleteView.setText(guideText);

            PlaceBus placeBus = new PlaceBus();

            placeBus.placeId = item.getPlaceId();

            // Coordinates are set only when lat and lng are both present; otherwise both LatLng
            // fields keep their PlaceBus defaults. The unboxed values build one LatLng for each
            // map library.
            if (item.getCoordinate() != null && item.getCoordinate().getLat() != null && item.getCoordinate().getLng() != null) {
                double lat = item.getCoordinate().getLat();
                double lng = item.getCoordinate().getLng();
                placeBus.latLng = new LatLng(lat, lng);
                placeBus.huaweiLatLng = new com.huawei.hms.maps.model.LatLng(lat, lng);
            }

            if (item.getName() != null) {
                placeBus.placeName = item.getName();
            }

            // Example: name "Cafe" with address "12 Main St" gives "Cafe: 12 Main St". Address
            // "Cafe, 12 Main St" is kept as is because it starts with the name.
            placeBus.address = joinNameAndAddress(item.getName(), item.getFormattedAddress());

            // PlaceBus is posted before MapBackgroundLoadingBus, and both are posted before the
            // screen finishes.
            eventBus.post(placeBus);

            eventBus.post(new MapBackgroundLoadingBus());

            hideKeyboard();
            finish();
        }
    }

    public void loadRecentAddresses() {
        // The method reference becomes the callback. onRecentAddressesLoaded returns Unit to fit
        // the use case's function type.
        addressUseCase.runJob(Unit.INSTANCE, this::onRecentAddressesLoaded);
    }

    /**
     * On success, maps each UserAddressResponse to RecentData and replaces the adapter's items. On
     * failure, the list keeps whatever it held. Both paths hide the progress bar and show the
     * no-recent panel when there is nothing to list.
     */
    private Unit onRecentAddressesLoaded(DataResult<List<UserAddressResponse>> result) {
        if (ResultKt.isSuccess(result)) {
            // Load user addresses success
            this.setProgressVisible(false);

            // Falls back to an empty list, so an empty result leads to the no-recent panel below.
            List<UserAddressResponse> userAddresses = ResultKt.getOrDefault(result, new ArrayList<>());

            ArrayList<RecentData> recentDataList = new ArrayList<>();

            for (UserAddressResponse address : userAddresses) {
                recentDataList.add(address.toRecentData());
            }

            if (recentAdapter != null) {
                recentAdapter.setRecentItems(recentDataList);
            }

            if (mNoRecentLayout != null) {
                // The item count is read after setRecentItems, so an empty success shows the
                // no-recent panel. INVISIBLE hides the panel but keeps its layout space.
                if (recentAdapter != null && recentAdapter.getItemCount() > 0) {
                    mNoRecentLayout.setVisibility(View.INVISIBLE);
                } else {
                    mNoRecentLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Load user addresses fail
            this.setProgressVisible(false);

            if (mNoRecentLayout != null) {
                mNoRecentLayout.setVisibility(View.VISIBLE);
            }
        }

        return null;
    }

    /**
     * Returns null only when both parts are empty. Otherwise returns the non-empty part alone, or
     * joins both with ": ". Example: ("Cafe", "") gives "Cafe", and ("", "12 Main St") gives "12
     * Main St".
     */
    private String joinNameAndAddress(String name, String address) {
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(address)) {
            return null; // Both are empty
        }

        if (TextUtils.isEmpty(name)) {
            return address;
        }

        if (TextUtils.isEmpty(address)) {
            return name;
        }

        // startsWith is case-sensitive. Example: name "cafe" with address "Cafe 12" still gives
        // "cafe: Cafe 12".
        if (address.startsWith(name)) {
            // Address already includes the place name
            return address;
        }

        return name + ": " + address;
    }

    /**
     * Handles taps on saved addresses. position indexes recentAdapter's items.
     */
    private class RecentAddressClickListener implements RecentAddressAdapter.OnRecentItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            // After onDestroy, or for a position with no item, the tap is ignored and the screen
            // stays open.
            if (recentAdapter == null || recentAdapter.getRecentItem(position) == null) {
                return;
            }

            RecentData item = recentAdapter.getRecentItem(position);

            PlaceBus placeBus = new PlaceBus();

            placeBus.placeId = item.getPlaceId();
            placeBus.address = item.getAddress();
            placeBus.addressMemo = item.getAddressMemo();

            String[] addressParts = null;
            // Text before the first colon becomes the place name. Example: "Cafe: 12 Main St"
            // splits into "Cafe" and " 12 Main St", giving "Cafe". "12 Main St" has no colon, so
            // the whole address becomes the name.
            if (item.getAddress() != null) {
                addressParts = item.getAddress().split(":");
            }

            if (addressParts != null && addressParts.length > 1) {
                placeBus.placeName = addressParts[0].trim();
            } else {
                placeBus.placeName = item.getAddress();
            }

            LocationData location = item.getLocation();
            double lat;
            double lng;
            if (location != null && location.getLat() != null && location.getLng() != null) {
                lat = StringUtils.toDouble(location.getLat());
                lng = StringUtils.toDouble(location.getLng());
                placeBus.latLng = new LatLng(lat, lng);
                placeBus.huaweiLatLng = new com.huawei.hms.maps.model.LatLng(lat, lng);
            }

            // Same order as the search path: the place first, then the map loading event.
            eventBus.post(placeBus);

            eventBus.post(new MapBackgroundLoadingBus());

            hideKeyboard();
            finish();
        }
    }
}
