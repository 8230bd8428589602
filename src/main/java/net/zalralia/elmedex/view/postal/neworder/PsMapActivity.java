/*
 * Lets the user pick a postal pickup point by panning a map under a fixed centre pin, then sends
 * the chosen point back to the order being built. onCreate binds views, registers on the default
 * EventBus and reads the intent extras. Map touches arrive as MapTouchBus events that mark the map
 * busy, and the reverse-geocoded centre arrives as a GeoBus event that fills or clears
 * selectedAddress. Tapping the address window hands the selection to the NewOrderView found by
 * refId and closes the screen. acceptGeoUpdates and mapIdle are shared by the event handlers and
 * the click handler, and they decide which results are shown and when a tap is honoured.
 */
package net.zalralia.elmedex.view.postal.neworder;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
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
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub;
import com.elmedex.linemanshared.common.common.map.search.type.MapSearchType;
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.GeoAddress;
import com.elmedex.linemanshared.data.model.api.buses.MapTouchBus;
import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import net.zalralia.elmedex.activities.PlaceSearchActivity;
import net.zalralia.elmedex.activities.BaseMapActivity;
import net.zalralia.elmedex.common.util.DoubleFormatter;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.fragments.MapFragment;

public class PsMapActivity extends BaseMapActivity implements MapFragment.MapFragmentListener{
    private EventBus eventBus = EventBus.getDefault();

    @BindView(R.id.map_addressDetail_tv) TextView mDetailTv;
    @BindView(R.id.map_pinImg) ImageView mPinImg;
    @BindView(R.id.map_addressDetail_layout) View mAddressDetailLayout;
    @BindView(R.id.map_addressWarning_layout) View mAddressWarningLayout;
    @BindView(R.id.map_warning_tv) LmTextView mAddressWarningTextView;
    @BindView(R.id.map_progressBar_layout) View mProgressLayout;
    @BindView(R.id.common_search_autoCompleteView) LmAutoCompleteTextView mLmAutoCompleteTv;
    @BindView(R.id.map_learnMore_tv) LmTextView mLearnMoreBtn;

    /**
     * Key used to look up the NewOrderView that receives the pickup location; it is 0 when the
     * extra is absent, because Bundle.getLong defaults to 0.
     */
    private long refId;
    private GeoAddress initialAddress;
    private String orderType;

    /**
     * When false, the next GeoBus result is dropped rather than shown, so a preset address is not
     * overwritten by the lookup for the camera move that displays it; onEvent(GeoBus) turns it
     * back on after any result.
     */
    private boolean acceptGeoUpdates = true;
    /**
     * False from a map touch release until the next GeoBus arrives; while it is false, taps on the
     * address window are ignored, so an outdated address cannot be confirmed.
     */
    private boolean mapIdle = true;
    /**
     * Set only by a failed lookup; when there is no selection, it turns an address window tap into
     * the help dialog.
     */
    private boolean needMoreDesc;
    private GeoAddress selectedAddress;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow closes the screen but still falls through to the superclass handler.
        if (id == android.R.id.home) {
            finish();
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
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with eventBus.register(this) in onCreate.
        eventBus.unregister(this);
    }

    @Override
    protected void onCameraPositionChanged(CameraPosition camera) {
    }

    @Override
    protected void refreshAddress() {
        // Acts only when an address came in through the intent: it moves the camera there and
        // shows that address directly, blocking the GeoBus result that the move would otherwise
        // apply.
        if (initialAddress != null) {
            acceptGeoUpdates = false;
            mapFragment.moveCameraTo(new LatLng(initialAddress.getLatitude(), initialAddress.getLongitude()));
            selectedAddress = initialAddress;
            showAddressDetail(initialAddress.getAddress(), null, false);
        }
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        refId = bundle.getLong("intent_ref_id");
        initialAddress = bundle.getParcelable("intent_from_to_data");
        // Bundle.getInt returns 0 for a missing key, so orderType becomes "0" rather than null in
        // that case; it is forwarded as a string to PlaceSearchActivity.
        orderType = String.valueOf(bundle.getInt("intent_order_type"));

        // Blocking geo updates here keeps the preset address from being replaced by the first
        // lookup result.
        if (initialAddress != null) {
            acceptGeoUpdates = false;
        }
    }
    private void setupViews() {
        mLmAutoCompleteTv.setHint(getString(R.string.search_address_guide));
        // The field is not focusable by touch, so a tap reaches the click handler and opens
        // PlaceSearchActivity instead of starting text entry in place.
        mLmAutoCompleteTv.setFocusableInTouchMode(false);
        adjustPinPadding();

        setupMap(
                selectedAddress != null ? new LatLng(selectedAddress.getLatitude(), selectedAddress.getLongitude()) : null,
                MapSearchType.POSTAL_PICKUP,
                true
        );
    }

    // Lifts the pin by its own height so that its tip marks the map centre
    private void adjustPinPadding() {
        Drawable d = ContextCompat.getDrawable(getApplicationContext(), R.drawable.com_ic_point_from_01);
        if (d != null) {
            int h = ((BitmapDrawable) d).getBitmap().getHeight();
            mPinImg.setPadding(0, 0, 0, h);
        }

    }

    @OnClick({ R.id.map_addressWindow_layout, R.id.map_focusCurrentLocation_img, R.id.common_search_autoCompleteView })
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.map_addressWindow_layout:
            // A tap while the map is moving or resolving is ignored entirely, including the help
            // dialog.
            if (!mapIdle) {
                return;
            }

            // The lookup failed and asked for more detail, so the help dialog appears and nothing
            // is returned to the order.
            if (selectedAddress == null && needMoreDesc) {
                DialogHelper.showAddressHelpDialog(this);
                break;
            }

            if (selectedAddress != null) {
                trackPickupSet(selectedAddress.getLatitude(), selectedAddress.getLongitude());
                NewOrderView newOrderView = (NewOrderView) NewOrderView.fromRefId(refId);
                // The NewOrderView is fetched by refId and cast. The argument order is longitude,
                // then latitude, both turned into plain decimal strings by concatenation (for
                // example, 100.5 becomes "100.5"), followed by the text currently shown in the
                // detail view.
                newOrderView.setPickupLocation("" + selectedAddress.getLongitude(), "" + selectedAddress.getLatitude(), mDetailTv.getText().toString());
                finish();
            }
            break;

        case R.id.map_focusCurrentLocation_img:
            focusCurrentLocation();
            break;

        case R.id.common_search_autoCompleteView:
            Intent intent = new Intent(PsMapActivity.this.getApplicationContext(), PlaceSearchActivity.class);
            intent.putExtra("intent_order_type", orderType);
            startActivity(intent);
            // Zero for both animations makes the search screen appear without a transition.
            overridePendingTransition(0, 0);
            break;
        default:
            break;
        }
    }

    /**
     * Sends the pickup-set analytics event with both coordinates formatted by DoubleFormatter and
     * a fixed content type of "Parcel".
     */
    private void trackPickupSet(Double af_lat, Double af_long) {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("af_lat", DoubleFormatter.format(af_lat));
        eventMap.put("af_long", DoubleFormatter.format(af_long));
        eventMap.put("af_content_type", "Parcel");

        AnalyticsHub.INSTANCE.trackEvent("af_postal_set_pickup", eventMap);
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getContainerId() {
        return R.id.map_layout;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no menu items.
        return true;
    }

    /**
     * Handles every geocoding result: it is applied only if not blocked, and in either case the
     * map counts as idle again and later results are accepted. For example, with a preset address,
     * the result that arrives while the flag is false is dropped and the ones after it are shown.
     */
    public void onEvent(GeoBus geoBus) {
        if (acceptGeoUpdates) {
            applyGeoBus(geoBus);
        }
        mapIdle = true;
        acceptGeoUpdates = true;
    }

    public void onEvent(MapTouchBus event) {
        // Only the finger lift counts: the map is marked busy, and the progress view replaces the
        // address or warning until the next GeoBus.
        if (event.touchEvent == MotionEvent.ACTION_UP) {
            mapIdle = false;
            showProgress();
        }
    }

    private void showProgress() {
        mProgressLayout.setVisibility(View.VISIBLE);
        mAddressDetailLayout.setVisibility(View.GONE);
        mAddressWarningLayout.setVisibility(View.GONE);
    }

    /**
     * A null detail means failure: it shows the warning layout with errorMessage, reveals the
     * learn-more link only when needMoreDesc is true, and stores that flag for the click handler.
     * Otherwise it shows the detail text and hides the warning, ignoring errorMessage and leaving
     * the stored flag as it was.
     */
    private void showAddressDetail(String detail, String errorMessage, boolean needMoreDesc) {
        if (detail == null) {
            mDetailTv.setText("");
            mProgressLayout.setVisibility(View.GONE);
            mAddressDetailLayout.setVisibility(View.GONE);
            mAddressWarningLayout.setVisibility(View.VISIBLE);

            mAddressWarningTextView.setText(errorMessage);
            mLearnMoreBtn.setVisibility(needMoreDesc == true ? View.VISIBLE : View.GONE);
            this.needMoreDesc = needMoreDesc;
        } else {
            mDetailTv.setText(detail);
            mProgressLayout.setVisibility(View.GONE);
            mAddressDetailLayout.setVisibility(View.VISIBLE);
            mAddressWarningLayout.setVisibility(View.GONE);
        }
    }

    private void applyGeoBus(GeoBus result) {
        // A missing location or address, or any non-empty message, counts as failure even when the
        // other fields are filled; a failure clears selectedAddress, so the address window cannot
        // confirm it.
        if (StringUtils.isEmpty(result.latLng) || StringUtils.isEmpty(result.address) || StringUtils.isNotEmpty(result.message)) {
            selectedAddress = null;
            showAddressDetail(null, result.message, result.isNeedMoreDesc);
        } else {
            // A fresh GeoAddress is built from each result instead of updating the previous one,
            // so a result does not write into the address object that came in with the intent.
            selectedAddress = new GeoAddress();
            selectedAddress.setAddress(result.address);
            selectedAddress.setLatitude(result.latLng.latitude);
            selectedAddress.setLongitude(result.latLng.longitude);
            selectedAddress.setPlaceId(result.placeId);
            showAddressDetail(result.address, result.message, false);
        }
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }

}
