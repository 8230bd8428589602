/*
 * Lets the user pick an address by moving a map pin and sends it back to the caller. Launch extras
 * supply a position slot, an optional starting GeoAddress and an order type; these choose the
 * MapSearchType and initial camera passed to setupMap. A MapTouchBus with touchEvent 1 blocks
 * address taps and shows progress, and a camera move also shows progress. Each GeoBus then stores
 * and shows a new GeoAddress, or clears it and shows a warning, and re-enables taps. Confirming
 * posts an InputFormBus, saves food addresses, sets result 1001 and finishes.
 */
package net.zalralia.elmedex.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl;
import com.elmedex.linemanshared.common.common.map.search.type.MapSearchType;
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.GeoAddress;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;
import com.elmedex.linemanshared.data.model.api.buses.MapTouchBus;
import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.fragments.MapFragment;
import net.zalralia.elmedex.utils.DialogHelper;

import org.koin.java.KoinJavaComponent;

public class MapActivity extends BaseMapActivity implements MapFragment.MapFragmentListener {
    @BindView(R.id.map_addressDetail_tv) TextView mDetailTv;
    @BindView(R.id.map_pinImg) ImageView mPinImg;
    @BindView(R.id.map_addressDetail_layout) View mAddressDetailLayout;
    @BindView(R.id.map_addressWarning_layout) View mAddressWarningLayout;
    @BindView(R.id.map_warning_tv) LmTextView mAddressWarningTextView;
    @BindView(R.id.map_progressBar_layout) View mProgressLayout;
    @BindView(R.id.common_search_autoCompleteView) LmAutoCompleteTextView mLmAutoCompleteTv;
    @BindView(R.id.map_learnMore_tv) LmTextView mLearnMoreBtn;

    /**
     * The default bus: GeoBus and MapTouchBus arrive through the onEvent methods once onCreate
     * registers, and the chosen address leaves as an InputFormBus.
     */
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Slot the address is for, read from extras with -1 as the default. The value 2 selects
     * MESSENGER_TO for DELIVERY orders, and the slot travels back inside the InputFormBus.
     */
    private int fromToPosition;
    private String orderType;
    /**
     * The address that a tap on the panel would confirm. It starts from the intent extra and is
     * replaced or nulled by each GeoBus; while it is null, a tap cannot confirm anything.
     */
    private GeoAddress geoAddress;
    /**
     * Set only in the warning state. When geoAddress is null, a true value makes an address tap
     * open the help dialog.
     */
    private boolean needMoreDesc;
    /**
     * False from a map touch until the next GeoBus, so the panel cannot confirm an address the pin
     * has already moved away from.
     */
    private boolean addressEnabled = true;
    /**
     * Stays null when orderType matches none of FOOD_PURCHASE, GROCERY_PURCHASE or DELIVERY.
     */
    private MapSearchType orderCategory;
    /**
     * Fetched from Koin when the activity is constructed; confirmAddress uses it only for food
     * orders.
     */
    private FoodDeliveryInfoRepositoryImpl foodAddressService = KoinJavaComponent.get(FoodDeliveryInfoRepositoryImpl.class);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button counts as a cancel: RESULT_CANCELED is set before finish,
            // and the item still goes to super.
            case android.R.id.home:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        eventBus.register(this);

        setupToolbar(false);
        setToolbarTitle(getString(R.string.search_address_title));
        readIntentExtras();
        initSearchView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    protected void refreshAddress() {
        // With no stored address this does nothing; otherwise it re-centres the map and shows the
        // address in the detail state.
        if (geoAddress != null) {
            mapFragment.moveCameraTo(new LatLng(geoAddress.getLatitude(), geoAddress.getLongitude()));
            showAddressState(geoAddress.getAddress(), null, false);
        }
    }

    @Override
    protected void onCameraPositionChanged(CameraPosition cameraPosition) {
        // Any camera move hides both address panels behind the progress view until a GeoBus result
        // is shown.
        showProgress();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras, fields keep their defaults (fromToPosition 0, geoAddress and orderType
        // null) and no category is resolved.
        if (extras == null) return;
        fromToPosition = extras.getInt("intent_from_to_position", -1);
        geoAddress = extras.getParcelable("intent_from_to_data");
        orderType = extras.getString("intent_order_type");
        resolveOrderCategory();
    }

    /**
     * Matching ignores case. Example: orderType "delivery" with fromToPosition 2 gives
     * MESSENGER_TO, while any other position, including the -1 default, gives MESSENGER_FROM.
     */
    private void resolveOrderCategory() {
        if (isFoodOrder()) {
            orderCategory = MapSearchType.FOOD;
        } else if (orderType.equalsIgnoreCase("GROCERY_PURCHASE")) {
            orderCategory = MapSearchType.CONVENIENCE;
        } else if (orderType.equalsIgnoreCase("DELIVERY")) {
            if (fromToPosition == 2) {
                orderCategory = MapSearchType.MESSENGER_TO;
            } else {
                orderCategory = MapSearchType.MESSENGER_FROM;
            }
        }
    }

    private boolean isFoodOrder() {
        return orderType.equalsIgnoreCase("FOOD_PURCHASE");
    }

    private void initSearchView() {
        mLmAutoCompleteTv.setHint(getString(R.string.search_address_guide));
        // Touch does not focus the field, so a tap goes to onClick, which opens
        // PlaceSearchActivity instead of editing text here.
        mLmAutoCompleteTv.setFocusableInTouchMode(false);
        adjustPinOffset();
        // With no starting address, null is passed to setupMap as the camera target.
        LatLng newCameraPosition = geoAddress != null ?
                new LatLng(geoAddress.getLatitude(), geoAddress.getLongitude()) : null;
        setupMap(newCameraPosition, orderCategory, true);
    }

    // Pads the pin by its own height so its tip sits on the map centre.
    private void adjustPinOffset() {
        BitmapDrawable pin = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.com_ic_point_from_01);
        // No padding is set when the drawable cannot be loaded. Example: an 80 px tall pin bitmap
        // gives 80 px of bottom padding.
        if (pin != null) {
            int mMarkerHeight = pin.getBitmap().getHeight();
            mPinImg.setPadding(0, 0, 0, mMarkerHeight);
        }
    }

    @OnClick({R.id.common_search_autoCompleteView, R.id.map_addressWindow_layout, R.id.map_focusCurrentLocation_img})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens PlaceSearchActivity with the order type; overridePendingTransition(0, 0)
            // removes the switch animation.
            case R.id.common_search_autoCompleteView:
                Intent intent = new Intent(this.getApplicationContext(), PlaceSearchActivity.class);
                intent.putExtra("intent_order_type", orderType);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;

            case R.id.map_addressWindow_layout:
                // Ignored while a map touch is still waiting for its GeoBus result.
                if (!addressEnabled) return;
                // There are three outcomes. With no address but a warning asking for more detail,
                // the help dialog opens; with a stored address, it is confirmed; with neither,
                // nothing happens.
                if (geoAddress == null && needMoreDesc) {
                    DialogHelper.showAddressHelpDialog(this);
                } else if (geoAddress != null) {
                    FormData addressData = new FormData();
                    // The address text comes from the shown label, while coordinates, place id and
                    // region come from geoAddress.
                    addressData.setAddress(mDetailTv.getText().toString());
                    addressData.setLat(geoAddress.getLatitude());
                    addressData.setLng(geoAddress.getLongitude());
                    addressData.setPlaceId(geoAddress.getPlaceId());
                    addressData.setRegion(geoAddress.getRegion());
                    InputFormBus inputFormBus = new InputFormBus(addressData,fromToPosition);
                    // The address and its slot are posted before finish, so subscribers have them
                    // as this screen closes.
                    eventBus.post(inputFormBus);
                    confirmAddress();
                    finish();
                }

                break;
            case R.id.map_focusCurrentLocation_img:
                focusCurrentLocation();
                break;
        }
    }

    private void confirmAddress() {
        // Only FOOD_PURCHASE orders save the address through the repository; every order type sets
        // result code 1001.
        if (isFoodOrder()) {
            foodAddressService
                    .saveDeliveryAddress(
                            geoAddress.getAddress(),
                            geoAddress.getLatitude(),
                            geoAddress.getLongitude(),
                            geoAddress.getPlaceId(),
                            geoAddress.getRegion()
                    );
        }
        setResult(1001);
    }

    /**
     * Each GeoBus re-enables panel taps, whether it brought an address or a warning.
     */
    public void onEvent(GeoBus bus) {
        handleGeoBus(bus);
        addressEnabled = true;
    }

    public void onEvent(MapTouchBus bus) {
        // Any touchEvent other than 1 is ignored here, so only a GeoBus lifts the block.
        if (bus.touchEvent == 1) {
            addressEnabled = false;
            showProgress();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu has no entries.
        return true;
    }

    private void showProgress() {
        mProgressLayout.setVisibility(View.VISIBLE);
        mAddressDetailLayout.setVisibility(View.GONE);
        mAddressWarningLayout.setVisibility(View.GONE);
    }

    private void showAddressState(String address, String message, boolean needMoreDesc) {
        // A null address selects the warning state: the label is cleared, the message and optional
        // learn-more button are shown, and needMoreDesc is stored. In the detail branch, message
        // and needMoreDesc are not used and the field keeps its old value.
        if (address == null) {
            mDetailTv.setText("");
            mProgressLayout.setVisibility(View.GONE);
            mAddressDetailLayout.setVisibility(View.GONE);
            mAddressWarningLayout.setVisibility(View.VISIBLE);
            mAddressWarningTextView.setText(message);
            mLearnMoreBtn.setVisibility(needMoreDesc ? View.VISIBLE : View.GONE);
            this.needMoreDesc = needMoreDesc;
        } else {
            mDetailTv.setText(address);
            mProgressLayout.setVisibility(View.GONE);
            mAddressDetailLayout.setVisibility(View.VISIBLE);
            mAddressWarningLayout.setVisibility(View.GONE);
        }
    }

    private void handleGeoBus(GeoBus bus) {
        // The result counts as failed when StringUtils reports latLng or address empty, or when
        // any message is present. So an address that comes with a non-empty message still clears
        // geoAddress and shows the warning.
        if (StringUtils.isEmpty(bus.latLng) || StringUtils.isEmpty(bus.address) || StringUtils.isNotEmpty(bus.message)) {
            geoAddress = null;
            showAddressState(null, bus.message, bus.isNeedMoreDesc);
        } else {
            geoAddress = new GeoAddress();
            geoAddress.setAddress(bus.address);
            geoAddress.setLatitude(bus.latLng.latitude);
            geoAddress.setLongitude(bus.latLng.longitude);
            geoAddress.setPlaceId(bus.placeId);
            geoAddress.setRegion(bus.region);

            // message is empty on this branch, and the detail state does not use it anyway.
            showAddressState(bus.address, bus.message, false);
        }
    }

    @Override public int getContainerId() {
        return R.id.map_layout;
    }

    @Override public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getToolbarBackId() {
        return R.id.toolbar_back_imageButton;
    }
}
