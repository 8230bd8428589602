/*
 * Shows grocery shops as markers on a Google map with a sliding list beneath it, and hands the
 * chosen shop on to the next screen. Each camera move schedules a nearby-shop request one second
 * later. The results are de-duplicated by place id, merged into the adapter's list sorted by
 * distance, and drawn as markers. Three maps link the two views: marker id to shop, place id to
 * marker, and place id to shop. Through them a marker tap scrolls the list, and a list tap selects
 * a marker. Choosing a shop whose postal code is in the service area posts it on the EventBus and
 * opens the next activity; any other shop gets an out-of-service dialog.
 */
package net.zalralia.elmedex.fragments.grocery;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.LocationHelper;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;
import com.elmedex.linemanshared.data.model.api.constants.ServiceArea;
import com.elmedex.linemanshared.data.model.api.grocery.GroceryShopData;
import com.elmedex.linemanshared.data.model.api.grocery.GroceryShopEntity;
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.zalralia.elmedex.activities.SelectGroceryActivity;
import net.zalralia.elmedex.adapters.GroceryShopAdapter;
import net.zalralia.elmedex.adapters.maps.ShopInfoWindowAdapter;
import net.zalralia.elmedex.application.ElmeDexApplication;
import net.zalralia.elmedex.fragments.BaseLocationFragment;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.widgets.WrapLinearLayoutManager;

import okhttp3.OkHttpClient;
import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fragment is its own listener for camera, marker, info window and map clicks and for list
 * item clicks. The map listeners are wired in initMap and the list listener in setupRecyclerView.
 */
public class GroceryMapFragment extends BaseLocationFragment
        implements GoogleMap.OnCameraChangeListener, GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
        OnMapReadyCallback, GroceryShopAdapter.OnItemClickListener {

    private static final String TAG = "GroceryMapFragment";
    private static final String ARG_LAT_LNG_DATA = "arg_lat_lng_data";
    private static final String ARG_PLACE_ID_DATA = "arg_place_id_data";

    /**
     * ButterKnife fills these view fields in onCreateView, and unbinder.unbind() sets them back to
     * null, so code that can run after onDestroyView must check them first.
     */
    @BindView(R.id.grocery_map_view)
    CenterZoomMapView mMapView;

    @BindView(R.id.grocery_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.grocery_sliding_layout)
    SlidingUpPanelLayout mSlidingUpLayout;

    @BindView(R.id.grocery_seeMore_tv)
    LmTextView mSeeMoreTv;

    @BindView(R.id.grocery_progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.grocery_noShop_tv)
    LmTextView mNoShopAvailableTv;

    @BindView(R.id.grocery_selectShop_tv)
    LmTextView mSelectShopTv;

    private Unbinder unbinder;

    /**
     * Camera target of the last change that scheduled a fetch. A later change with exactly the
     * same latitude and longitude is ignored.
     */
    private CameraPosition lastCameraPosition;
    /**
     * Holds the pending delayed fetch. It is replaced on each camera change, so only the latest
     * scheduled fetch runs.
     */
    private Handler handler;

    /**
     * Start position from the arguments. It may be null, and then initMap falls back to the last
     * known device location.
     */
    private LatLng initLatLng;
    /**
     * Place id from the arguments. Once a marker exists for it, focusInitialShop selects that
     * marker ahead of any other shop.
     */
    private String placeId;

    private WrapLinearLayoutManager layoutManager;
    private GroceryShopAdapter shopAdapter;
    /**
     * Adapter index of the selected shop, used to scroll the list back to it when the panel
     * collapses.
     */
    private int selectedPosition = 0;
    /**
     * A shop counts as in service only when its postal code is non-null and in this set. This
     * decides its marker icon, its marker title and whether it can be chosen.
     */
    private Set<String> servicePostCodes;

    /**
     * The single marker drawn with a selected icon; selectMarker replaces it with a new marker
     * rather than restyling it.
     */
    private Marker selectedMarker;

    /**
     * The in-flight shop request, or null. It is cancelled before a new request starts and when
     * the view is destroyed.
     */
    private Call<GroceryShopData> shopCall;
    /**
     * Marker id to shop for markers on the map. selectMarker takes out the entries of markers it
     * removes before new ones are stored.
     */
    private Map<String, GroceryShopEntity> entitiesByMarkerId;
    /**
     * Place id to the newest marker drawn for that shop; createMarker overwrites the entry
     * whenever a shop's marker is redrawn.
     */
    private Map<String, Marker> markersByPlaceId;
    /**
     * Every shop received so far, by place id. Nothing here clears it, so a shop seen in one fetch
     * is dropped from every later fetch.
     */
    private Map<String, GroceryShopEntity> entitiesByPlaceId;
    private LocationHelper locator;

    /**
     * Kept in a field so the very same instance can be handed to removeCallbacks.
     */
    private Runnable fetchRunnable = () -> fetchNearbyShops();

    /**
     * Both values travel in the arguments bundle and are read back in onCreate. Either may be
     * null.
     */
    public static GroceryMapFragment newInstance(LatLng latLng, String placeId) {
        GroceryMapFragment fragment = new GroceryMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_LAT_LNG_DATA, latLng);
        bundle.putString(ARG_PLACE_ID_DATA, placeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public GoogleMap getMap() {
        if (mMapView != null) {
            return mMapView.getGoogleMap();
        }
        return null;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    public boolean isSheetExpanded() {
        return mSlidingUpLayout != null && mSlidingUpLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    }

    /**
     * Scrolls back to the selected shop before collapsing, so the collapsed panel shows that shop.
     */
    public void collapseSheet() {
        if (mSlidingUpLayout != null) {
            updateSelectShopVisibility(false);
            scrollToShop(selectedPosition);
            mSlidingUpLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    public void expandSheet() {
        if (mSlidingUpLayout != null) {
            updateSelectShopVisibility(true);
            mSlidingUpLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Timber.tag(TAG).d("onCreate #...");
        super.onCreate(savedInstanceState);
        locator = new LocationHelper();

        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance.
        initLatLng = getArguments().getParcelable(ARG_LAT_LNG_DATA);
        placeId = getArguments().getString(ARG_PLACE_ID_DATA);

        Timber.tag(TAG).d("onCreate # mInitLatLng: %s, mPlaceId: %s", initLatLng, placeId);

        // The three lookup maps belong to the fragment instance, not to its view.
        entitiesByMarkerId = new HashMap<>();
        entitiesByPlaceId = new HashMap<>();
        markersByPlaceId = new HashMap<>();

        servicePostCodes = ServiceArea.getServicePostCode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mMapView != null) {
            // The map view's state goes into its own nested bundle, seeded with outState's entries
            // and stored under "mapViewSaveState". onCreateView reads it back.
            Bundle mapViewSaveState = new Bundle(outState);
            mMapView.onSaveInstanceState(mapViewSaveState);
            outState.putBundle("mapViewSaveState", mapViewSaveState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        Timber.tag(TAG).d("onResume #...");
        // The MapView needs its host's lifecycle calls forwarded to it.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending fetch is removed before the views are unbound below, so it cannot run
        // against null views.
        if (handler != null) {
            handler.removeCallbacks(fetchRunnable);
            handler = null;
        }

        cancelShopRequest();

        if (mMapView != null) {
            mMapView.onPause();
            mMapView.onDestroy();
        }

        // Unbinding sets every bound view field to null, mMapView included.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        Timber.tag(TAG).d("onDestroy #...");
        // When onDestroyView has already unbound the views, mMapView is null and this block is
        // skipped.
        if (mMapView != null) {
            mMapView.onPause();
            mMapView.onDestroy();
            mMapView = null;
        }

        layoutManager = null;
        shopAdapter = null;

        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        Timber.tag(TAG).d("onLowMemory #...");
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.tag(TAG).d("onCreateView #...");

        View view = inflater.inflate(R.layout.fragment_grocery_map_slide, container, false);

        unbinder = ButterKnife.bind(this, view);

        // On a first start savedInstanceState is null, so the map view is created with null state.
        Bundle mapViewSaveState = savedInstanceState != null ? savedInstanceState.getBundle("mapViewSaveState") : null;

        mMapView.onCreate(mapViewSaveState);

        // A failure to initialise maps is only printed, and view creation continues.
        try {
            MapsInitializer.initialize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The map arrives later in onMapReady. initMap, the first code that uses getMap(), runs
        // only from there.
        mMapView.getMapAsync(this);

        setupRecyclerView();
        setupSlidingPanel();

        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Timber.tag(TAG).d("onMapReady #...");

        // The callback can arrive after the view was unbound. mMapView is then null, and setup is
        // skipped.
        if (mMapView != null) {
            mMapView.setGoogleMap(googleMap);
            initMap();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Returning true consumes every touch on the hint, so taps on it do not reach the views
        // beneath it.
        mSelectShopTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void initMap() {
        getMap().setOnMapClickListener(this);
        getMap().setOnInfoWindowClickListener(this);
        getMap().setOnMarkerClickListener(this);
        getMap().getUiSettings().setMyLocationButtonEnabled(false);
        getMap().getUiSettings().setMapToolbarEnabled(false);

        ShopInfoWindowAdapter infoWindowAdapter = new ShopInfoWindowAdapter(getActivity().getLayoutInflater());
        getMap().setInfoWindowAdapter(infoWindowAdapter);

        Timber.tag(TAG).d("initMap # mInitLatLng: %s", initLatLng);

        // With no start position, the last known device location is used; that too may be null,
        // and then moveCameraTo leaves the camera alone.
        if (initLatLng == null) {
            initLatLng = getCurrentLatLng();
        }

        moveCameraTo(initLatLng);

        if (isLocationPermissionGranted()) {
            // The flag lives on ElmeDexApplication.Session, so the jump to the device location
            // happens at most once while it stays set, not on every visit.
            if (!ElmeDexApplication.Session.hasAutoLocated()) {
                ElmeDexApplication.Session.setAutoLocated(true);
                moveToCurrentLocationIfAvailable();
            }
            // The camera listener is registered only after the permission outcome is known: here, or in the two
            // permission callbacks.
            getMap().setOnCameraChangeListener(this);
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Last known position from LocationHelper, which may be null.
     */
    private LatLng getCurrentLatLng() {
        return locator.getLastKnownLatLng(context.getApplicationContext());
    }

    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new WrapLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        shopAdapter = new GroceryShopAdapter(getContext());
        shopAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(shopAdapter);
    }

    /**
     * Appends the new shops to the adapter's own list, sorts it by ascending distance and sets it
     * back. For example, existing distances 500 and 200 plus a new 300 become 200, 300, 500. The
     * method does not check for duplicates, so removeDuplicateShops must run first. The selected
     * shop's index may shift, so the list scrolls to it again at the end.
     */
    private void addAndSortShops(List<GroceryShopEntity> shops) {
        if (shopAdapter == null) {
            return;
        }

        List<GroceryShopEntity> entities = shopAdapter.getShops();
        entities.addAll(shops);
        // Equal distances compare as 0. Collections.sort is stable, so shops at the same distance
        // keep their relative order.
        Collections.sort(entities, new Comparator<GroceryShopEntity>() {
            @Override
            public int compare(GroceryShopEntity entity1, GroceryShopEntity entity2) {
                if (entity1.getDistance() > entity2.getDistance()) {
                    return 1;
                } else if (entity1.getDistance() < entity2.getDistance()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        shopAdapter.setShops(entities);
        scrollToMarkerEntity(selectedMarker);
    }

    private void setupSlidingPanel() {
        mSlidingUpLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Only the settled COLLAPSED and EXPANDED states are handled; every other state is
                // ignored.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    onPanelCollapsed(panel);
                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    onPanelExpanded(panel);
                }
            }

            // Panel collapsed
            private void onPanelCollapsed(View panel) {
                scrollToShop(selectedPosition);
                mSeeMoreTv.setText(getString(R.string.btn_shop_list));
                mSeeMoreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.com_arrow_down, 0);
                updateSelectShopVisibility(false);
            }

            // Panel expanded
            private void onPanelExpanded(View panel) {
                mSeeMoreTv.setText(getString(R.string.btn_close_list));
                mSeeMoreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.com_arrow_up_01, 0);
                updateSelectShopVisibility(true);
            }
        });
    }

    private void scrollToShop(int position) {
        // Stops any fling first so it cannot carry the list past the target. Offset 0 puts the
        // item at the top.
        mRecyclerView.stopScroll();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Re-shows the selected marker's info window when the map itself is tapped.
        if (selectedMarker != null) {
            selectedMarker.showInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // selectMarker replaces the clicked marker with a new one, so the scroll uses
        // selectedMarker rather than the stale argument. Returning false leaves the map's default
        // marker-click handling in place.
        selectMarker(marker);
        scrollToMarkerEntity(selectedMarker);
        updateEmptyState();
        return false;
    }

    private void scrollToMarkerEntity(Marker marker) {
        if (marker == null) {
            return;
        }
        // Finds the adapter index by a linear search on place id, ignoring case. For example, if
        // the marker's shop has place id "ab" and item 3 has "AB", selectedPosition becomes 3.
        GroceryShopEntity shopEntity = entitiesByMarkerId.get(marker.getId());

        for (int i = 0; i < shopAdapter.getItemCount(); i++) {
            GroceryShopEntity entity = shopAdapter.getShop(i);
            if (shopEntity.getPlaceId().equalsIgnoreCase(entity.getPlaceId())) {
                selectedPosition = i;
                scrollToShop(selectedPosition);
                break;
            }
        }
    }

    /**
     * Markers are redrawn rather than restyled. The previous selection gets a fresh unselected
     * marker and the clicked one a fresh selected marker. Each old marker id is removed from
     * entitiesByMarkerId before createMarker stores the new one, and remove() is called on both old
     * markers.
     */
    private void selectMarker(Marker marker) {
        if (marker == null) {
            return;
        }
        if (selectedMarker != null) {
            // Re-clicking the selected marker skips this reset, but the marker is still redrawn
            // below as selected.
            if (!marker.getId().equalsIgnoreCase(selectedMarker.getId())) {
                //Reset old selected marker icon
                GroceryShopEntity shopEntity = entitiesByMarkerId.remove(selectedMarker.getId());
                createMarker(shopEntity, false);
                selectedMarker.remove();
            }
        }
        GroceryShopEntity shopEntity2 = entitiesByMarkerId.remove(marker.getId());
        // createMarker maps the shop's place id to this new marker, so markersByPlaceId points at
        // it once the old marker is removed.
        selectedMarker = createMarker(shopEntity2, true);
        selectedMarker.showInfoWindow();
        marker.remove();
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedPosition = position;
        GroceryShopEntity shop = shopAdapter.getShop(position);

        LatLng latLng = new LatLng(shop.getLocation().getLat(), shop.getLocation().getLng());
        // Pans to the shop at the current zoom, unlike moveCameraTo, which zooms to 16.
        getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, getMap().getCameraPosition().zoom), 500, null);
        // markersByPlaceId yields the newest marker for this shop; selectMarker returns at once on
        // null.
        selectMarker(markersByPlaceId.get(shop.getPlaceId()));

        scrollToShop(selectedPosition);
        mSlidingUpLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        // The shop is tracked and chosen only when the panel reports COLLAPSED right after that
        // state is set.
        if (mSlidingUpLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            trackShopView(shop);
            selectShop(shop);
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The shop comes from the tapped marker's id.
        GroceryShopEntity shop = entitiesByMarkerId.get(marker.getId());
        trackShopView(shop);

        selectShop(shop);
    }

    private void selectShop(GroceryShopEntity shop) {
        // Only shops with a service-area postal code go forward. The name sent on is the shop name
        // and address joined by a space: name "A" and address "B" give "A B".
        if (shop.getPostalCode() != null && servicePostCodes.contains(shop.getPostalCode())) {
            FormData endPoint = new FormData();
            endPoint.setName(String.format("%s %s", shop.getName(), shop.getAddress()));
            endPoint.setLng(shop.getLocation().getLng());
            endPoint.setLat(shop.getLocation().getLat());
            endPoint.setAddress(shop.getAddress());
            endPoint.setPlaceId(shop.getPlaceId());
            InputFormBus bus = new InputFormBus(endPoint, 0);
            // The form data is posted on the default EventBus before the next activity starts.
            EventBus.getDefault().post(bus);

            Intent intent = new Intent(getContext(), SelectGroceryActivity.class)
                    .putExtra("intent_from_to_position", 0)
                    .putExtra("FROM_GROCERY_MAP", true);
            context.startActivity(intent);
            // The host activity is finished, so leaving the next screen does not return to this
            // map.
            getActivity().finish();
        } else {
            DialogHelper.showOutOfServiceDialog(getActivity());
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        Timber.tag(TAG).v("onCameraChange #...");

        // Only an exact match of target latitude and longitude counts as the same point. A zoom or
        // tilt change that keeps the target schedules nothing.
        if (lastCameraPosition != null &&
                cameraPosition.target.latitude == lastCameraPosition.target.latitude &&
                cameraPosition.target.longitude == lastCameraPosition.target.longitude) {
            Timber.tag(TAG).i("onCameraChange # this is same point -> No need to find location!!");
            return;
        }

        lastCameraPosition = cameraPosition;

        scheduleLocationLookup();

    }

    @OnClick({R.id.grocery_currentLocation_img, R.id.grocery_seeMore_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.grocery_currentLocation_img:
                moveToCurrentLocation();
                break;
            case R.id.grocery_seeMore_layout:
                if (mSlidingUpLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    collapseSheet();
                } else {
                    expandSheet();
                }
                break;
        }
    }

    private void moveToCurrentLocation() {
        // Use Device Location if available
        if (moveToCurrentLocationIfAvailable()) {
            return;
        }

        // Request first time permission
        if (requestLocationPermission()) {
            return;
        }

        // Otherwise move to the last known location
        moveCameraTo(getCurrentLatLng());
    }

    private void moveCameraTo(LatLng latLng) {
        // No place known (no shop picked, no device fix): the map stays where it is.
        if (latLng == null) return;
        // Zooms to level 16 over 500 ms, then turns on the my-location layer if permitted.
        getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16), 500, null);

        enableMyLocationIfPermitted();
    }

    private void enableMyLocationIfPermitted() {
        // The layer is enabled only when both fine and coarse location are granted.
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getMap().setMyLocationEnabled(true);
        }
    }

    @Override
    protected void onLocationPermissionGranted() {
        // The camera listener is registered on both the grant and the deny path.
        getMap().setOnCameraChangeListener(this);
        Toast.makeText(context.getApplicationContext(),
                "Permissions have been granted.", Toast.LENGTH_SHORT).show();
        moveCameraTo(getCurrentLatLng());

        if (!ElmeDexApplication.Session.hasAutoLocated()) {
            ElmeDexApplication.Session.setAutoLocated(true);
            moveToCurrentLocationIfAvailable();
        }
    }

    @Override
    protected void onLocationPermissionDenied() {
        // Falls back to the start position and either asks again or shows a toast.
        getMap().setOnCameraChangeListener(this);
        moveCameraTo(initLatLng);

        if (shouldRetryLocationPermission()) {
            retryLocationPermission();
        } else {
            Toast.makeText(context.getApplicationContext(),
                    "Permissions have been denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requesting data from API and put it in to the list
     */
    private void fetchNearbyShops() {
        // Runs only once the map is ready and reports a camera position.
        if (getMap() != null && getMap().getCameraPosition() != null) {
            LatLng target = new LatLng(getMap().getCameraPosition().target.latitude, getMap().getCameraPosition().target.longitude);
            if (shopCall != null) {
                cancelShopRequest();
            }
            // Searches around the camera centre and also passes the device's last known position.
            shopCall = ApiClient.getInstance().getNearbyShops(target, getCurrentLatLng(), new ApiCallback<GroceryShopData>() {
                @Override
                public void onSuccess(Call<GroceryShopData> call, Response<GroceryShopData> response) {
                    GroceryShopData groceryShopData = response.body();

                    if (groceryShopData != null) {
                        ArrayList<GroceryShopEntity> entities = groceryShopData.getEntities();

                        if (entities != null) {
                            // Shops already loaded are removed from the list first. Both the
                            // adapter and the markers then get only new shops.
                            removeDuplicateShops(entities);

                            addAndSortShops(entities);

                            // Markers need the fragment attached, because createMarker calls
                            // getString.
                            if (isAdded()) {
                                addShopMarkers(entities);
                            }
                        }
                        shopCall = null;
                    }
                    updateEmptyState();
                }

                @Override
                public void onFailure(Call<GroceryShopData> call, Throwable t) {
                    Timber.tag(TAG).v(t, "onFailure # request Grocery Shop...");
                    shopCall = null;
                    // A failed request also clears the pending state, so the progress bar is
                    // hidden.
                    updateEmptyState();
                }
            });
        }
    }

    private void updateEmptyState() {
        // Called from request callbacks that can arrive after the views or adapter were released.
        if (shopAdapter == null || mProgressBar == null || mNoShopAvailableTv == null) {
            // The views or the adapter are already released, nothing to update
            return;
        }
        // The progress bar is hidden in both branches. The "no shop" text shows only for an empty
        // list.
        if (shopAdapter.getItemCount() < 1) {
            mProgressBar.setVisibility(View.INVISIBLE);
            mNoShopAvailableTv.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.INVISIBLE);
            mNoShopAvailableTv.setVisibility(View.INVISIBLE);
            updateSelectShopVisibility(false);
        }
    }

    private void updateSelectShopVisibility(boolean sheetExpanded) {
        // The hint shows only while the sheet is collapsed and no marker is selected.
        if (sheetExpanded) {
            mSelectShopTv.setVisibility(View.INVISIBLE);
        } else if (selectedMarker == null) {
            mSelectShopTv.setVisibility(View.VISIBLE);
        } else {
            mSelectShopTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Cancel the current shop request off the main thread
     */
    private void cancelShopRequest() {
        // The current call is captured in a local before the background run. A new request
        // assigned to shopCall afterwards therefore cannot be the one that gets cancelled.
        // Cancelling happens on an OkHttp executor thread, not the calling thread.
        final Call<GroceryShopData> call = shopCall;
        new OkHttpClient().dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                if (call != null) {
                    call.cancel();
                }
            }
        });
    }

    /**
     * Removes the shops that were already loaded and remembers the new ones by place id.
     *
     * @param nearbyShops the shops returned by the request
     */
    private void removeDuplicateShops(ArrayList<GroceryShopEntity> nearbyShops) {
        // Removes through the iterator while walking the list. If B was loaded before, a fetch
        // returning B and C leaves only C, and C is remembered.
        for (Iterator<GroceryShopEntity> iterator = nearbyShops.iterator(); iterator.hasNext(); ) {
            GroceryShopEntity entity = iterator.next();

            if (entitiesByPlaceId.containsKey(entity.getPlaceId())) {
                iterator.remove();
            } else {
                entitiesByPlaceId.put(entity.getPlaceId(), entity);
            }
        }
    }

    /**
     * Add list of shops to map and store shop Entity regarding the mapping between
     * Marker Id and Place Id
     *
     * @param nearbyShops the entity to display on map screen
     */
    public void addShopMarkers(ArrayList<GroceryShopEntity> nearbyShops) {
        // Draws each new shop unselected, then lets focusInitialShop pick a selection if none
        // exists yet.
        for (GroceryShopEntity entity : nearbyShops) {
            createMarker(entity, false);
        }

        focusInitialShop();
    }

    /**
     * When nothing is selected yet, selects the marker of the given place id, or else the first
     * shop in the service area among the first 20 of the list, and moves the camera to it.
     */
    private void focusInitialShop() {
        // Returns once anything is selected, so later fetches do not move the camera or change the
        // selection.
        if (selectedMarker != null) {
            return;
        }

        Marker marker = markersByPlaceId.get(placeId);
        if (marker != null) {
            selectMarker(marker);
            getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 16), 500, null);
        } else {
            List<GroceryShopEntity> shops = shopAdapter.getShops();
            // The adapter list is sorted by distance by this point, so this picks the nearest
            // in-service shop among the first 20. If shops 0 and 1 are out of service and shop 2
            // is in, shop 2 is selected.
            for (int i = 0; i < shops.size() && i < 20; i++) {
                GroceryShopEntity shopEntity = shops.get(i);
                if (shopEntity.getPostalCode() != null && servicePostCodes.contains(shopEntity.getPostalCode())) {
                    Marker marker2 = markersByPlaceId.get(shopEntity.getPlaceId());
                    selectMarker(marker2);
                    getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(marker2.getPosition(), 16), 500, null);
                    break;
                }
            }
        }
    }

    /**
     * Adds a marker for the shop to the map. Its icon and title depend on whether the shop
     * lies in the service area, and it is stored by marker id and by place id.
     *
     * @param entity    the entity to create
     * @param isVisited whether the marker is the selected one
     * @return marker    Marker that we created
     */
    private Marker createMarker(GroceryShopEntity entity, boolean isVisited) {
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(getMarkerIcon(entity, isVisited));
        LatLng latLng = new LatLng(entity.getLocation().getLat(), entity.getLocation().getLng());
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(markerIcon);

        // Out-of-service shops get a null title.
        if (entity.getPostalCode() != null && servicePostCodes.contains(entity.getPostalCode())) {
            markerOptions.title(getString(R.string.grocery_select_this_shop));
        } else {
            markerOptions.title((String) null);
        }
        Marker marker = getMap().addMarker(markerOptions);

        entitiesByMarkerId.put(marker.getId(), entity);
        markersByPlaceId.put(entity.getPlaceId(), marker);
        return marker;
    }

    /**
     * Picks one of four icons from selected or not and in service or not. For example, a selected
     * shop with a null postal code gets the selected out-of-service icon.
     */
    private int getMarkerIcon(GroceryShopEntity entity, boolean isVisited) {
        String postalCode = entity.getPostalCode();

        if (isVisited) {
            if (postalCode != null && servicePostCodes.contains(postalCode)) {
                return R.drawable.com_ic_point_from_01;
            } else {
                return R.drawable.com_ic_point_error;
            }
        } else {
            if (postalCode != null && servicePostCodes.contains(postalCode)) {
                return R.drawable.com_ic_point;
            } else {
                return R.drawable.com_ic_point_error_01;
            }
        }
    }

    /**
     * Debounces camera changes. Changes at 0, 0.4 and 0.9 seconds leave only one fetch, at 1.9
     * seconds.
     */
    private void scheduleLocationLookup() {
        if (handler != null) {
            handler.removeCallbacks(fetchRunnable);
            handler = null;
        }

        // The no-argument Handler posts to the calling thread's looper.
        handler = new Handler();
        handler.postDelayed(fetchRunnable, 1000L);
    }

    private void trackShopView(GroceryShopEntity shopEntity) {
        // Logs an analytics event only when the shop and its place id are both non-null.
        if (shopEntity != null && shopEntity.getPlaceId() != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("af_content_id", shopEntity.getPlaceId());
            data.put("af_content_type", "Convenience");
            AnalyticsHub.INSTANCE.logEvent("af_content_view", data);
        }
    }

}
