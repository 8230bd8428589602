/*
 * Shows several orders as swipeable pages in a ViewPager, each page a tracking fragment, and draws
 * the selected order on the map. loadData and the refresh events all go through loadSprite, which
 * fetches the user's orders, merges them into orders and rebuilds the pages. pageOrders keeps each
 * page index matched to the order behind it. The shown page is announced as an ActiveOrderBus on
 * the default event bus. A one-shot MultiTrackingCallback moves the map to the shown order once
 * that fragment's transition finishes.
 */
package net.zalralia.elmedex.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.buses.ActiveOrderBus;
import com.elmedex.linemanshared.data.model.api.buses.CancelTrackingBus;
import com.elmedex.linemanshared.data.model.api.buses.RefreshOrderBus;
import com.elmedex.linemanshared.data.model.api.buses.RefreshTrackingBus;
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants;
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType;
import com.elmedex.linemanshared.data.model.api.order.ListOrderResponse;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.user.UserProfile;
import com.elmedex.linemanshared.data.model.realms.RealmHelper;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.linecorp.linemanth.R;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.adapters.StatusPagerAdapter;
import net.zalralia.elmedex.callbacks.TrackingCallback;
import net.zalralia.elmedex.fragments.status.BaseTrackingFragment;
import net.zalralia.elmedex.fragments.status.EmptyStatusFragment;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity uses to display tracking details.
 */
public class OrderTrackingMultiActivity extends OrderTrackingActivity {
    @BindView(R.id.orderStatus_viewPager) ViewPager mStatusPager;

    /**
     * Nulled after the first finished transition; buildStatusFragments sets a fresh instance on
     * the fragment at the requested page.
     */
    private MultiTrackingCallback trackingCallback;
    private StatusPagerAdapter statusAdapter;
    private List<BaseTrackingFragment> statusFragments;
    /**
     * Taken as-is from the first non-empty load, then updated in place by mergeOrders on later
     * loads.
     */
    private List<OrderData> orders;
    /** The order of each page of statusFragments; orders that got no page are left out. */
    private final List<OrderData> pageOrders = new ArrayList<>();
    private PageChangeListener pageListener;

    /**
     * Page to select after the next load; onTransitionDone also uses it to find the fragment whose
     * callback is detached.
     */
    private int startPosition;
    private RestaurantType restaurantType;

    /**
     * Holds EventBus.getDefault(), the same bus getRatingReason clears sticky events on.
     */
    private EventBus eventBus2;

    public OrderTrackingMultiActivity() {
        eventBus2 = EventBus.getDefault();
    }

    @Override
    protected void setupViews() {
        pageListener = new PageChangeListener();
        trackingCallback = new MultiTrackingCallback();
        statusFragments = new ArrayList<>();
        orders = new ArrayList<>();

        // Both extras are optional: start_position falls back to 0 and restaurantType stays null
        // when the string is missing or empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            startPosition = bundle.getInt("start_position", 0);
            String restaurantTypeString = bundle.getString("intent_restaurant_type");
            if ( !(restaurantTypeString == null || restaurantTypeString.isEmpty()) ) {
                // valueOf throws IllegalArgumentException for a name that is not a RestaurantType
                // constant.
                restaurantType = RestaurantType.valueOf(restaurantTypeString);
            }
        }

        showFranchiseState(restaurantType);

        setupMap(null, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void showFranchiseState(@Nullable RestaurantType restaurantType) {
        if (restaurantType != null &&
            restaurantType == RestaurantType.FRANCHISE) {

            setToolbarTitle(getString(R.string.finding_franchise_title));
            mSearchingDescTv.setText(R.string.finding_franchise_desc);
            // For franchise orders the toolbar and searching text are swapped and the operation
            // layout is hidden.
            mOperationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        initSearchAnimation();
        loadSprite(startPosition);
    }

    public void initSearchAnimation() {
        // Removing before adding keeps a repeated call from registering the same listener twice.
        mStatusPager.removeOnPageChangeListener(pageListener);
        mStatusPager.addOnPageChangeListener(pageListener);
        // The fade transformer is only installed on screens with density below 2.
        if (getResources().getDisplayMetrics().density < 2) {
            mStatusPager.setPageTransformer(true, new FadeTransformer());
        }
    }

    @Override
    public void onBackPressed() {
        // Announces that no order is active before leaving the screen.
        eventBus2.post(new ActiveOrderBus(-1, null, false));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mStatusPager != null) {
            mStatusPager.removeOnPageChangeListener(pageListener);
        }
        eventBus2.unregister(this);
    }

    private void loadSprite(int pos) {
        // Clears the active order on the bus, then records the page and starts the fetch that
        // rebuilds the pager.
        eventBus2.post(new ActiveOrderBus(-1, null));
        startPosition = pos;
        updateRatingSelection(startPosition);
    }

    /**
     * Replaces each old entry with the new entry that has the same order id, keeping the old
     * list's order and size. Orders only in currentData are not added, and orders missing from it
     * keep their old data.
     */
    private void mergeOrders(ArrayList<OrderData> oldData, ArrayList<OrderData> currentData) {
        int index = 0;
        for (OrderData oldOrder : oldData) {
            for (OrderData currOrder : currentData) {
                if (Objects.equals(oldOrder.getOrderId(), currOrder.getOrderId())) {
                    oldData.set(index, currOrder);

                }
            }
            index++;
        }
    }

    private void updateRatingSelection(final int position) {
        // Needs a UserProfile stored in Realm to get the user id for the request.
        UserProfile profile = RealmHelper.findFirst(UserProfile.class);
        ApiClient.getInstance().getOrders(profile.getUserId(), new ApiCallback<ListOrderResponse>() {
            @Override
            public void onSuccess(@NonNull Call<ListOrderResponse> call, @NonNull Response<ListOrderResponse> response) {
                // Only a 200 response rebuilds the pages; other codes are dropped, and failures
                // only reach the log in onError.
                if (response.code() == 200) {
                    ListOrderResponse apiList = response.body();

                    ArrayList<OrderData> orderDatas = new ArrayList<>();
                    for (int i = 0; i < apiList.getOrderData().size(); i++) {
                        orderDatas.add(apiList.getOrderData().get(i));
                    }
                    // init fragment
                    onOrdersLoaded(orderDatas, position);
                }
            }

            @Override
            public void onError(@NonNull Call<ListOrderResponse> call, @NonNull Throwable t) {
                Timber.tag("OrderTrackingMultiActivity").e(t, "Error: " + t.getMessage());
            }
        });
    }

    private void onOrdersLoaded(@NonNull ArrayList<OrderData> data, int pos) {
        // The pager is null when the view binding is gone, so a late response does nothing.
        if (mStatusPager == null) {
            return;
        }

        if (orders == null || orders.size() == 0) {
            orders = data;
        } else {
            mergeOrders((ArrayList<OrderData>) orders, data);
        }
        statusFragments = buildStatusFragments((ArrayList<OrderData>) orders, pos);
        statusAdapter = new StatusPagerAdapter(getSupportFragmentManager());
        mStatusPager.setAdapter(statusAdapter);
        statusAdapter.setFragments(statusFragments);
        // Both touch listeners return true, consuming every touch on these layouts so nothing
        // beneath them reacts.
        mSearchingLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mRatingLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        getRatingReason(pos);

        // When no orders are left, the single empty page is shown, the status view is reset with
        // null and the map is cleared.
        if (orders.size() == 0 && statusFragments.size() == 1
                && statusFragments.get(0) instanceof EmptyStatusFragment) {
            updateStatusView(null);
            if (mapFragment != null && mapFragment.getMap() != null) {
                mapFragment.getMap().clear();
            }
        }
    }

    private void getRatingReason(int position) {
        // An index past the last page falls back to the first page. For example, pos 3 with two
        // pages selects page 0.
        if (position >= pageOrders.size()) {
            position = 0;
        }

        if (position >= 0 && pageOrders.size() > 0 && pageOrders.size() > position) {
            orderData = pageOrders.get(position);
            mStatusPager.setCurrentItem(position);
            // The sticky ActiveOrderBus lets subscribers that register shortly afterwards still
            // receive the selection. After 500 ms every sticky event on the default bus is
            // removed, not just this one.
            eventBus2.postSticky(new ActiveOrderBus(position, orderData.getOrderId()));
            updateStatusView(orderData);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().removeAllStickyEvents();
                }
            }, 500);
        }
    }

    /**
     * Creates the {@link BaseTrackingFragment}s from the orders.
     */
    private List<BaseTrackingFragment> buildStatusFragments(
            @NonNull ArrayList<OrderData> data, int pos) {
        List<BaseTrackingFragment> baseFragments = new ArrayList<>();
        // Cleared first so pageOrders is rebuilt in step with baseFragments.
        pageOrders.clear();

        if (data.size() == 0) {
            // With no orders, one EmptyStatusFragment stands in as the only page and keeps the
            // tracking callback.
            EmptyStatusFragment emptyStatus = EmptyStatusFragment.newInstance();
            emptyStatus.setTrackingCallback(trackingCallback);
            baseFragments.add(emptyStatus);
        } else {
            for (int i = 0; i < data.size(); i++) {
                // An order with no status is marked COMPLETED and rated. This changes the
                // OrderData objects that orders shares.
                if (StringUtils.isEmpty(data.get(i).getStatus())) {
                    data.get(i).setStatus("COMPLETED");
                    data.get(i).setRatingVote(true);
                }

                // A single rated order is enough to hide the rating and blur layouts.
                if (data.get(i).isRatingVote()) {
                    mRatingLayout.setVisibility(View.INVISIBLE);
                    mBlurLayout.setVisibility(View.INVISIBLE);
                }

                BaseTrackingFragment fragment = createStatusFragment(data.get(i));
                // createStatusFragment may return null; such orders get no page and no pageOrders
                // entry, so page indices can differ from indices into data.
                if (fragment != null) {
                    baseFragments.add(fragment);
                    pageOrders.add(data.get(i));
                }
            }

            if (baseFragments.size() > 0) {
                // attach a fresh callback to the fragment at the requested position
                if ((pos >= 0 && pos < baseFragments.size())) {
                    BaseTrackingFragment fragment = baseFragments.get(pos);
                    trackingCallback = new MultiTrackingCallback();
                    fragment.setTrackingCallback(trackingCallback);
                }
            }
        }

        return baseFragments;
    }

    @Override
    protected void onOrderUpdated(OrderData data, boolean isNeedUpdate) {
        if (isNeedUpdate) {
            eventBus2.post(new RefreshOrderBus(data));
            // Reloads the list, keeping the page that is currently shown.
            loadSprite(mStatusPager.getCurrentItem());
        }
    }

    public void onEventMainThread(RefreshTrackingBus event) {
        // Updates the status of matching orders in place before the reload, then selects the page
        // the event names.
        for (OrderData order : orders) {
            if (order.getOrderId().equals(event.orderId)) {
                order.setStatus(event.status);
            }
        }
        loadSprite(event.position);
    }

    public void onEventMainThread(CancelTrackingBus event) {
        if (!StringUtils.isNullOrEmpty(orders) && orders.size() > 0) {
            // The map snapshot is taken whenever orders exist, even if no order matches the event.
            captureMapSnapshot();
            String newStatus = event.getOrderStatus();
            int status = DeliveryConstants.getOrderStatusAsInt(newStatus);
            for (OrderData order : orders) {
                if (event.getOrderId().equals(order.getOrderId())) {
                    // Only statuses 6 and 7 are applied, to the first order with the event's id;
                    // any other status leaves the orders unchanged.
                    switch (status) {
                        case 6:
                            order.setStatus(newStatus);
                            updateStatusView(order);
                            return;
                        case 7:
                            order.setStatus(newStatus);
                            updateStatusView(order);
                            return;
                    }
                }
            }
        }
    }

    private class MultiTrackingCallback implements TrackingCallback {
        @Override
        public void onTransitionDone() {
            // The map only moves on the first finished transition after a rebuild; once
            // trackingCallback is null, later calls skip this part.
            if (trackingCallback != null) {
                BaseTrackingFragment fragment =
                        (BaseTrackingFragment) statusAdapter.getFragment(mStatusPager.getCurrentItem());
                orderData = fragment.getOrderData();
                if (orderData != null) {
                    showOrderOnMap(orderData, true);
                    // Posts startPosition, not the current page index, together with the shown
                    // order's id.
                    eventBus2.post(new ActiveOrderBus(startPosition, orderData.getOrderId()));
                }
            }

            // Detaches the callback from the fragment at startPosition. Any exception, such as a
            // missing fragment, is swallowed.
            try {
                BaseTrackingFragment trackingFragment =
                        ((BaseTrackingFragment) statusAdapter.getFragment(startPosition));
                trackingFragment.setTrackingCallback(null);
            } catch (Exception e) {
                // ignored
            }
            trackingCallback = null;
        }
    }

    /**
     * Fades the info layout of a page with its distance from the centre: alpha is 1 at position 0,
     * 0 at a full page or more away, and 1 - |position| in between; for example, position -0.25
     * gives 0.75.
     */
    public class FadeTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            View elmedexInfo = page.findViewById(R.id.tracking_elmedexInfo_layout);

            if (position <= -1.0f || position >= 1.0f) {
                if (elmedexInfo != null) {
                    elmedexInfo.setAlpha(0.0f);
                }
            } else if (position == 0.0f) {
                if (elmedexInfo != null) {
                    elmedexInfo.setAlpha(1.0f);
                }
            } else {
                // position is between -1.0F & 0.0F OR 0.0F & 1.0F
                if (elmedexInfo != null) {
                    elmedexInfo.setAlpha(1.0f - Math.abs(position));
                }
            }
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Guards against a page index beyond the loaded pages.
            if (pageOrders.size() > position) {
                orderData = pageOrders.get(position);
                showOrderOnMap(orderData, true);
                updateStatusView(orderData);
            }
            // Posts the selected index with orderData's id; when the guard fails, orderData is
            // still the previously selected order.
            eventBus2.post(new ActiveOrderBus(position, orderData.getOrderId()));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageScrollStateChanged(int state) {}
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_tracking;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getMapLayoutId() {
        return R.id.orderStatus_map_layout;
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
