/*
 * Lets the user pick a delivery address on a map for a franchise, then either returns the closest
 * branch to the caller or opens that branch. The camera starts at an address passed in the intent
 * or, failing that, at the repository's saved delivery address. EventBus events drive the bottom
 * panel: a map touch or a ResetEvent shows progress and blocks selection, and a GeoBus result
 * shows either the address or a warning and allows selection again. Tapping the address window
 * saves the contact and address in the repository, posts a RefreshEvent, then acts on MapMode.
 * lastLatLng is saved in onPause and checked in onResume, so the camera follows an address changed
 * on another screen.
 */
package net.zalralia.elmedex.view.food.franchise;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.elmedex.fmc.food.feature.common.event.CloseEvent;
import com.elmedex.fmc.food.feature.common.event.RefreshEvent;
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl;
import com.elmedex.linemanshared.common.common.library.navigation.BranchNavigator;
import com.elmedex.linemanshared.common.common.map.data.model.MapLocationType;
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.GeoAddress;
import com.elmedex.linemanshared.data.model.api.buses.MapTouchBus;
import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus;
import com.elmedex.linemanshared.data.model.api.order.OrderFromTo;
import com.elmedex.linemanshared.feature.food.deliveryinfo.address.DeliveryAddress;


import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.activities.BaseMapActivity;
import net.zalralia.elmedex.activities.PlaceSearchActivity;
import net.zalralia.elmedex.common.toolbar.ToolbarHelper.ToolbarConfig;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.fragments.MapFragment;
import net.zalralia.elmedex.view.main.weather.MainRouter;

public class FranchiseMapActivity extends BaseMapActivity implements ToolbarConfig, MapFragment.MapFragmentListener {
    /**
     * Posted on the EventBus to drop the current pick: the handler blocks selection and shows
     * progress until the next GeoBus result.
     */
    public static class ResetEvent {}
    /**
     * PICKER_BASE opens the closest branch after submitting; PICKER_ONCE sends it back to the
     * caller with result code 9901 and finishes.
     */
    public enum  MapMode {PICKER_BASE, PICKER_ONCE}

    private static final String TAG = FranchiseMapActivity.class.getCanonicalName();

    @BindView(R.id.map_addressDetail_tv)        TextView mDetailTv;
    @BindView(R.id.map_pinImg)                  ImageView mPinImg;
    @BindView(R.id.map_addressDetail_layout)    View mAddressDetailLayout;
    @BindView(R.id.map_addressWarning_layout)   View mAddressWarningLayout;
    @BindView(R.id.map_warning_tv)              LmTextView mAddressWarningTextView;
    @BindView(R.id.map_progressBar_layout)      View mProgressLayout;
    @BindView(R.id.common_search_autoCompleteView) LmAutoCompleteTextView mLmAutoCompleteTv;
    @BindView(R.id.map_learnMore_tv)            LmTextView mLearnMoreBtn;

    /**
     * Resolved from Koin when the activity object is constructed, before onCreate runs.
     */
    private FoodDeliveryInfoRepositoryImpl franchiseRepository  = org.koin.java.KoinJavaComponent.get(FoodDeliveryInfoRepositoryImpl.class);
    private BranchNavigator branchNavigator                     = org.koin.java.KoinJavaComponent.get(BranchNavigator.class);
    private EventBus eventBus                                    = EventBus.getDefault();


    /**
     * Passed to mapController on every moveToLocation and stored as the restaurant id in the
     * submitted FormData.
     */
    private String franchiseId                                  = null;
    private String toastMessage;
    private MapMode mapMode = MapMode.PICKER_ONCE;
    /**
     * Gates the address-window tap: it becomes true only when a GeoBus result arrives and false
     * again on a map touch or a ResetEvent, so a tap while a lookup is pending does nothing.
     */
    private boolean addressSelectable                           = false;
    /**
     * Last successful geocode result; it is null after an error result, and the click handler uses
     * that to choose between showing a dialog and submitting.
     */
    private GeoBus geoBus;
    private GeoAddress geoAddress;
    private boolean needMoreDesc;
    private OrderFromTo orderFromTo;
    /**
     * Delivery coordinates seen at the last onPause; while null, restoreLocation never moves the
     * camera.
     */
    private LatLng lastLatLng = null;

    /**
     * True when the last failing GeoBus carried errorCode 404; it picks which dialog the address
     * tap shows.
     */
    private boolean restaurantNotFound = false;

    // --- Activity life cycle. ---
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The activity finishes on Home and the item is still passed to the superclass.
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

        // Must run before setupViews, which branches on geoAddress and uses franchiseId and
        // toastMessage.
        readIntentExtras();
        setupViews();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }

    /**
     * Called on the main thread for any CloseEvent posted while this activity is registered.
     */
    public void onEventMainThread(CloseEvent event) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // register is called again only when isRegistered returns false. openBranch calls
        // unregister before leaving this screen.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        restoreLocation();
    }

    /**
     * Example: paused with a saved address at (13.7, 100.5); another screen saves (13.8, 100.6);
     * on resume the points differ, so the camera moves and lastLatLng becomes the new point. On
     * the first resume after onCreate lastLatLng is null, so nothing moves, because setupViews
     * already placed the camera.
     */
    private void restoreLocation() {
        DeliveryAddress address = franchiseRepository.getDeliveryAddress();
        if (lastLatLng != null && address != null) {
            LatLng latLng = new LatLng(address.getLat(), address.getLng());

            if (!latLng.equals(lastLatLng)) {
                moveToLocation(latLng);
            }
            lastLatLng = latLng;
        }else {
            lastLatLng = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveLocation();
    }

    private void saveLocation() {
        DeliveryAddress latestAddress = franchiseRepository.getDeliveryAddress();
        if (latestAddress != null) {
            lastLatLng = new LatLng(latestAddress.getLat(), latestAddress.getLng());
        }else {
            lastLatLng = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Use initial address if data is not null
     */
    @Override
    protected void applyInitialAddress() {
        if(geoAddress != null) {
            showAddressAt(geoAddress.getLatitude(), geoAddress.getLongitude(), geoAddress.getAddress());
        }
    }

    /**
     * Moves the camera straight through mapController, with no progress state and no franchise
     * tag, and shows the given text as a found address.
     */
    private void showAddressAt(double latitude, double longitude, String finalAddress) {
        LatLng tmp = new LatLng(latitude, longitude);
        mapController.moveTo(tmp);

        showAddressState(finalAddress, null, false);
    }

    @Override
    protected void onCameraMoved(CameraPosition camera) {
        // Every camera move hides the address and warning panels until a GeoBus result replaces
        // them.
        showProgress();
    }
    
    private void readIntentExtras() {
        Bundle data = getIntent().getExtras();
        // Without extras the defaults stay: PICKER_ONCE, no franchise id, no toast text and no
        // initial address.
        if (data == null) return;

        mapMode     = (MapMode) data.getSerializable("intent_map_mode");
        franchiseId     = data.getString("intent_franchise_id");
        toastMessage    = data.getString("intent_franchise_toast_message", "");
        geoAddress = data.getParcelable("intent_from_to_data");
        orderFromTo = data.getParcelable("intent_franchise_order_TO");
    }

    private void setupViews() {

        mLmAutoCompleteTv.setHint(getString(R.string.search_address_guide));
        mLmAutoCompleteTv.setFocusableInTouchMode(false);
        adjustPinPadding();
        // If initial address is here, move map to that address.
        if(geoAddress != null) {
            moveToLocation(new LatLng(geoAddress.getLatitude(), geoAddress.getLongitude()));
            showToastMessage();
        } else {
            // Existing address mode.
            franchiseRepository.loadDeliveryAddress(this::onSavedAddress);
        }
    }

    /**
     * Declared as returning kotlin.Unit so it can be passed as a Kotlin function reference to
     * loadDeliveryAddress.
     */
    private kotlin.Unit onSavedAddress(DeliveryAddress address) {
        moveToLocation(new LatLng(address.getLat(), address.getLng()));
        showToastMessage();
        return null;
    }

    private void moveToLocation(LatLng latLng) {
        showProgress();
        // The move is tagged FRANCHISE, and the franchise id is handed to mapController after each
        // move.
        super.moveCamera(latLng, MapLocationType.FRANCHISE, true);
        mapController.setFranchiseId(franchiseId);
    }

    private void showToastMessage() {
        if (!TextUtils.isEmpty(toastMessage)) {
            MainRouter.showToast(FranchiseMapActivity.this, 3, toastMessage);
        }
    }

    private void adjustPinPadding() {
        BitmapDrawable pickDrawable = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.com_ic_point_from_01);
        if (pickDrawable == null) return;
        // Bottom padding equals the pick-point bitmap's pixel height; if the drawable cannot be
        // loaded, the pin keeps its layout padding.
        int pinPadding = pickDrawable.getBitmap().getHeight();
        mPinImg.setPadding(0, 0, 0, pinPadding);
    }
    @OnClick ({R.id.map_addressWindow_layout, R.id.common_search_autoCompleteView, R.id.map_focusCurrentLocation_img })
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.common_search_autoCompleteView:
                openPlaceSearch();
                break;
            case R.id.map_addressWindow_layout:
                if (!addressSelectable) break;
                // After an error, a dialog is shown only when the result asked for more
                // description; otherwise the tap does nothing.
                if (geoBus == null && needMoreDesc) {
                    if (restaurantNotFound) {
                        DialogHelper.showMessageDialog(FranchiseMapActivity.this, getString(R.string.popup_restaurant_unavailable));
                    }else {
                        DialogHelper.showAddressHelpDialog(FranchiseMapActivity.this);
                    }
                }else if (geoBus != null) {
                    FormData formData = new FormData();
                    // The text comes from the shown TextView, so the submitted address is exactly
                    // what the user sees.
                    formData.setAddress(mDetailTv.getText().toString());
                    formData.setRegion(geoBus.region);
                    formData.setLat(geoBus.latLng.latitude);
                    formData.setLng(geoBus.latLng.longitude);
                    formData.setPlaceId(geoBus.placeId);
                    formData.setRestaurantId(franchiseId);
                    submitAddress(formData);
                }
                break;
            case R.id.map_focusCurrentLocation_img:
                focusCurrentLocation(); // shared method from BaseMapActivity.
                break;
        }
    }

    private void openPlaceSearch() {
        Intent intent = new Intent(getApplicationContext(),PlaceSearchActivity.class);
        intent.putExtra("intent_order_type", "FOOD_PURCHASE");
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void dispatchResult(FormData formData) {
        switch (mapMode) {
            case PICKER_BASE:
                openBranch();
                break;
            case PICKER_ONCE:
                finishWithBranch(formData);
                break;
        }
    }

    /**
     * formData is not read here; the branch id and open flag come from geoBus, which the click
     * handler has checked is non-null.
     */
    private void finishWithBranch(FormData formData) {
        Intent data = new Intent();
        data.putExtra("intent_branch_id", geoBus.closestBranchId);
        data.putExtra("intent_is_branch_opened", geoBus.closestBranchOpened);

        setResult(9901, data);
        finish();
    }

    private void openBranch() {
        // Unregisters before leaving, so events posted while the branch screen is up are not
        // handled here; onResume registers again on return.
        eventBus.unregister(this);

        Bundle options = new Bundle();
        options.putString("intent_branch_id",       geoBus.closestBranchId);
        options.putBoolean("intent_is_branch_opened",    geoBus.closestBranchOpened);

        branchNavigator.navigateToBranch(this, franchiseId, options);
    }

    private void submitAddress(FormData formData) {
        // The contact is saved only when order data came in the intent.
        if (orderFromTo != null) {
            franchiseRepository.saveContact(orderFromTo.getName(), orderFromTo.getPhone());
        }

        if (formData != null) {
            // The RefreshEvent is posted before the address is saved, then the result is
            // dispatched by mode.
            EventBus.getDefault().post(new RefreshEvent());
            franchiseRepository.saveDeliveryAddress(formData.getAddress(), formData.getLat(), formData.getLng(), formData.getPlaceId(), formData.getRegion());
        }

        dispatchResult(formData);
    }

    // --- EventBus event handler. ---
    public void onEvent(GeoBus geo) {
        // The result is applied before selection is allowed, so a tap never sees the previous
        // geoBus.
        handleGeoResult(geo);
        addressSelectable = true;
    }

    public void onEvent(MapTouchBus mapTouch) {
        // Only touchEvent value 1 blocks selection; other values are ignored.
        if (mapTouch.touchEvent == 1) {
            addressSelectable = false;
            showProgress();
        }
    }

    public void onEvent(ResetEvent event) {
        addressSelectable = false;
        showProgress();
    }

    private void showProgress() {
        mProgressLayout.setVisibility(View.VISIBLE);
        mAddressDetailLayout.setVisibility(View.GONE);
        mAddressWarningLayout.setVisibility(View.GONE);
    }

    /**
     * A null detail selects the warning layout. needMoreDesc is stored only in that branch, so a
     * successful result keeps the earlier value, which the click handler reads only when geoBus is
     * null.
     */
    private void showAddressState(String detail, String error, boolean needMoreDesc) {
        if (detail == null) {
            mDetailTv.setText("");
            mProgressLayout.setVisibility(View.GONE);
            mAddressDetailLayout.setVisibility(View.GONE);
            mAddressWarningLayout.setVisibility(View.VISIBLE);
            mAddressWarningTextView.setText(error);
            mLearnMoreBtn.setVisibility(needMoreDesc ? View.VISIBLE : View.GONE);
            this.needMoreDesc = needMoreDesc;
        } else {
            mDetailTv.setText(detail);
            mProgressLayout.setVisibility(View.GONE);
            mAddressDetailLayout.setVisibility(View.VISIBLE);
            mAddressWarningLayout.setVisibility(View.GONE);
        }
    }

    private void handleGeoResult(GeoBus geo) {
        // A result counts as failed if it lacks a position or an address, or if it has any
        // message. Example: an address plus the message "out of area" is still treated as a
        // failure.
        if (StringUtils.isEmpty(geo.latLng) || StringUtils.isEmpty(geo.address) || StringUtils.isNotEmpty(geo.message)) {
            geoBus = null;
            if (geo.errorCode == 404) {
                restaurantNotFound = true;
            }else {
                restaurantNotFound = false;
            }
            showAddressState(null, geo.message, geo.isNeedMoreDesc);
            return;
        }
        geoBus = geo;
        showAddressState(geoBus.address, geoBus.message, false);
    }

    @Override
    public void onToastRequested() {
        showToastMessage();
    }
    @Override
    public void onIdle() {
    }
    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }
    @Override
    public int getMapLayoutId() {
        return R.id.map_layout;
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
