/*
 * Summary-screen fragment base that binds the coupon entry widgets, switches the coupon area
 * between entry and applied states, and submits orders. Submission starts in findDriver, which
 * refreshes the summary silently, fetches the user's orders and calls placeOrder only when fewer
 * than five of them are not completed. A successful placeOrder records analytics, clears the order
 * state and opens the searching screen with marker data built from the response. The network
 * callbacks post RefreshSummaryBus events and dismiss the one shared progressDialog, which the
 * show methods only create when none is held. Subclasses supply data loading, view setup, coupon
 * apply and undo, error handling and the title.
 */
package net.zalralia.elmedex.fragments.summary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub;
import com.elmedex.linemanshared.common.common.library.analytics.profile.UserProfileTracker;
import com.elmedex.linemanshared.common.common.map.location.geocoder.GeocoderService;
import com.elmedex.linemanshared.common.common.map.location.geocoder.ServiceType;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.ElmeDexSearchingData;
import com.elmedex.linemanshared.data.model.api.MarkerData;
import com.elmedex.linemanshared.data.model.api.buses.RefreshSummaryBus;
import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus;
import com.elmedex.linemanshared.data.model.api.order.ListOrderResponse;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.OrderFromTo;
import com.elmedex.linemanshared.data.model.api.order.OrderItem;
import com.elmedex.linemanshared.data.model.api.order.PlaceOrder;
import com.elmedex.linemanshared.data.model.api.order.PlaceOrderResponse;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.elmedex.linemanshared.feature.main.page.order.state.OrderStateManager;

import kotlin.collections.CollectionsKt;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import net.zalralia.elmedex.activities.BaseAppBarCenterActivity;
import net.zalralia.elmedex.activities.ElmeDexSearchingActivity;
import net.zalralia.elmedex.activities.WebViewActivity;
import net.zalralia.elmedex.dialogs.BaseDialog;
import net.zalralia.elmedex.dialogs.DialogStyleC;
import net.zalralia.elmedex.fragments.BaseFragment2;
import net.zalralia.elmedex.modules.ModuleManager;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.utils.MarkerIconHelper;
import net.zalralia.elmedex.utils.UrlHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Also acts as the TextWatcher of the coupon field, so typing there toggles the reset icon and the
 * apply button.
 */
public abstract class BaseSummaryFragment extends BaseFragment2 implements TextWatcher {
    /**
     * Resolved from Koin when the fragment is constructed; validateDestinations checks it before
     * using it to geocode destinations.
     */
    protected GeocoderService geoService =
            org.koin.java.KoinJavaComponent.get(GeocoderService.class);
    /**
     * Container bound from the summary layout; the coupon views below must all exist in any layout
     * a subclass inflates, or binding fails.
     */
    @BindView(R.id.summary_order_RelativeLayout_coupon_book)
    RelativeLayout mCouponBookLayout;

    /**
     * Entry row holding the edit text; it is hidden while a coupon is applied and shown again by
     * resetCoupon.
     */
    @BindView(R.id.summary_order_LinearLayout_coupon_layout)
    LinearLayout mCouponLayout;

    /**
     * Disabled until the trimmed coupon text is non-empty; onTextChanged and resetCoupon keep that
     * rule.
     */
    @BindView(R.id.summary_order_LinearLayout_coupon_apply_btn)
    LinearLayout mCouponApplyButton;

    /**
     * Clears typed text; visible only while the field holds at least one character.
     */
    @BindView(R.id.summary_order_ImageView_reset_button)
    ImageView mCouponEditResetButton;

    /**
     * Shown only in the applied state, next to the applied-state text.
     */
    @BindView(R.id.summary_order_LmTextView_apply_reset)
    ImageView mCouponResetButton;

    /**
     * Input is forced to upper case by the AllCaps filter set in setupCouponInput.
     */
    @BindView(R.id.summary_order_LmEditText_edit_text)
    LmEditText mCouponEditText;

    @BindView(R.id.summary_order_LmTextView_apply_text)
    LmTextView mCouponApplyStateText;

    /**
     * Applied-state row, the counterpart of mCouponLayout: exactly one of the two is made visible
     * by showCouponApplied or resetCoupon.
     */
    @BindView(R.id.summary_order_LinearLayout_coupon_apply_layout)
    LinearLayout mCouponApplyLayout;

    @BindView(R.id.summary_food_nested_scroll_view)
    NestedScrollView mScrollView;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, so the bound fields are only
     * valid between those two calls.
     */
    private Unbinder unbinder;

    /**
     * Single loading dialog shared by every show*Progress method; null means none is open, which
     * is what lets a new one be created.
     */
    protected ProgressDialog progressDialog;
    /**
     * Kept so showUnavailableDialog can skip building a second dialog while one is still showing.
     */
    private DialogStyleC unavailableDialog;
    protected boolean isSubmitting = false;
    /**
     * Set to false after an order is placed successfully, before the searching screen is launched.
     */
    private OrderStateManager orderState = org.koin.java.KoinJavaComponent.get(OrderStateManager.class);
    /**
     * Hooks that subclasses implement; setupViews runs from onViewCreated after binding, and
     * applyCoupon runs from setCouponCode.
     */
    public abstract void loadData();
    protected abstract void setupViews();

    protected abstract void applyCoupon();

    protected abstract void undoCoupon();

    /**
     * Called from placeOrder's error path when the status is neither 400 nor 422 and the code is
     * not a banned or paused user.
     */
    protected abstract void onUnexpectedError();

    /**
     * String resource passed to the host activity's app bar as the centred title.
     */
    public abstract int getTitleResId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupViews and setupCouponInput, since both touch the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        setupViews();
        setupAppBar();
        setupCouponInput();
    }

    /**
     * Assumes the hosting activity is a BaseAppBarCenterActivity; any other host throws
     * ClassCastException here.
     */
    private void setupAppBar() {
        ((BaseAppBarCenterActivity) activity).setIcon(true, getTitleResId());
    }

    private void setupCouponInput() {
        // Registers this fragment, so onTextChanged runs on every edit of the coupon field.
        mCouponEditText.addTextChangedListener(this);
        // Replaces any filters already on the field with just the upper-casing one.
        mCouponEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // Starts disabled because the field is empty; the first non-blank character enables it.
        mCouponApplyButton.setEnabled(false);
    }

    @Override
    public void onDestroyView() {
        // Unbind before dismissing so the view references are dropped when the view goes away; the
        // dialog is dismissed here and again in onDestroy, and the null check makes the second
        // call a no-op.
        unbinder.unbind();
        dismissProgress();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    @Override
    protected void dismissProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void showProgress() {
        // Does nothing when a dialog is already held or the fragment is detached, because
        // ProgressDialog.show needs a live activity and getString needs the fragment attached.
        if (this.progressDialog==null&&isAdded()) {
            this.progressDialog = ProgressDialog.show(this.activity, null, getString(R.string.common_loading), true);
        }
    }

    /**
     * Broadcasts on the default EventBus; subscribers decide what to reload, and the flag says
     * whether they should show loading while doing it.
     */
    public void refreshSummary(boolean showLoading){
        EventBus.getDefault().post(new RefreshSummaryBus(showLoading));
    }

    /**
     * Gate before placing an order: the user's current orders for orderId are fetched and counted
     * first, and the order goes out only when the count allows it.
     */
    protected void findDriver(final Context context, final PlaceOrder placeOrder, final String orderId) {
        // Posted with false so the summary refreshes quietly while the check runs; the callbacks
        // post true afterwards.
        refreshSummary(false);
        ApiClient.getInstance().getOrders(orderId, new ApiCallback<ListOrderResponse>() {
            @Override
            public void onResponse(Call<ListOrderResponse> call, Response<ListOrderResponse> response) {
                super.onResponse(call, response);
                refreshSummary(true);
            }

            @Override
            public void onSuccess(Call<ListOrderResponse> call, Response<ListOrderResponse> response) {
                ListOrderResponse orderResponse = response.body();
                // Counts orders whose status is anything but COMPLETED; a null body counts as
                // zero, so the order is still placed.
                int activeOrderCount = orderResponse != null ? CollectionsKt.filter(orderResponse.getOrderData(),
                        dataArd -> isActiveOrder(dataArd)).size() : 0;
                // Limit of five active orders: with 4 active the order goes to placeOrder, with 5
                // or more the over-limit dialog shows instead.
                if (activeOrderCount < 5) {
                    placeOrder(placeOrder);
                }
                else {
                    showOver5OrdersDialog(context);
                    // Only this branch dismisses here; when placeOrder is called, the progress
                    // stays up until its own callback dismisses it.
                    dismissProgress();
                }
            }

            private Boolean isActiveOrder(OrderData orderData) {
                // Null entries are skipped; a non-null order with a null status would throw here.
                return (orderData != null && !orderData.getStatus().equals("COMPLETED"));
            }

            @Override
            public void onError(Call<ListOrderResponse> call, Response<ListOrderResponse> response, String errorCode, String errorMessage) {
                super.onError(call, response, errorCode, errorMessage);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Find Man Failed", Toast.LENGTH_SHORT).show();
                }
                refreshSummary(true);
                dismissProgress();
            }

            @Override
            public void onFailure(Call<ListOrderResponse> call, Throwable t) {
                super.onFailure(call, t);
                refreshSummary(true);
                if (activity != null) {
                    Toast.makeText(activity, "Find Man Failed", Toast.LENGTH_SHORT).show();
                }
                dismissProgress();
            }
        });
    }

    /**
     * Updates user-profile attributes by order type; food and delivery set a flag plus a recency
     * time, grocery only a recency time, and other types change nothing.
     */
    private void trackOrderAnalytics(OrderData orderData) {
        switch (orderData.getOrderType()) {
            case "FOOD_PURCHASE":
                UserProfileTracker.INSTANCE.setAttribute(UserProfileTracker.Attribute.KEY_FOOD, true);
                UserProfileTracker.INSTANCE.setAttribute(UserProfileTracker.Attribute.KEY_FOOD_RECENCY,
                        UserProfileTracker.INSTANCE.getCurrentTime());
                break;
            case "DELIVERY":
                UserProfileTracker.INSTANCE.setAttribute(UserProfileTracker.Attribute.KEY_MESSENGER, true);
                UserProfileTracker.INSTANCE.setAttribute(UserProfileTracker.Attribute.KEY_MESSENGER_RECENCY,
                        UserProfileTracker.INSTANCE.getCurrentTime());
                break;
            case "GROCERY_PURCHASE":
                UserProfileTracker.INSTANCE.setAttribute(UserProfileTracker.Attribute.KEY_CONVENIENCE_RECENCY,
                        UserProfileTracker.INSTANCE.getCurrentTime());
                break;
        }
    }

    /**
     * Builds the initiated-checkout event; every event carries the order id, or an empty string
     * when it is missing, and extra keys depend on the order type.
     */
    private void trackCheckoutAnalytics(OrderData orderData) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_order_id", (orderData.getOrderId() != null ? orderData.getOrderId() : ""));
        List<String> contents = new ArrayList<>();
        List<Integer> quantities = new ArrayList<>();

        switch (orderData.getOrderType()) {
            case "DELIVERY":
                eventValues.put("af_content_type", "Messenger");
                // A payment option of TO marks the recipient as payer; any other value reports the
                // sender.
                eventValues.put("af_paid_by", (orderData.getPaymentOption().equals("TO") ? "Recipient" : "Sender"));
                break;

            case "GROCERY_PURCHASE":
                // Items and quantities go into parallel lists, so index i of af_content matches
                // index i of af_quantity.
                for (OrderItem orderItem : orderData.getItems()) {
                    contents.add(orderItem.getDescription());
                    quantities.add(orderItem.getQty());
                }
                eventValues.put("af_content", contents);
                eventValues.put("af_quantity", quantities);
                // For grocery orders the content id is the place id of the pickup address.
                eventValues.put("af_content_id", orderData.getFromAddress().getPlaceId());
                eventValues.put("af_content_type", "Convenience");
                break;
        }
        // Sent for every order type, including types that match no case and carry only the order
        // id.
        AnalyticsHub.INSTANCE.trackEvent("af_initiated_checkout", eventValues);
    }

    /**
     * Submits the order and turns the response into either navigation to the searching screen or a
     * dialog or toast chosen from the status and error code.
     */
    protected void placeOrder(final PlaceOrder placeOrder) {
        ApiClient.getInstance().placeOrder(placeOrder, new ApiCallback<PlaceOrderResponse>() {
            @Override
            public void onSuccess(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {
                // Refreshes with loading shown as soon as the server accepts, before the screen
                // possibly changes.
                refreshSummary(true);
                if (activity != null) {
                    PlaceOrderResponse placeOrderResponse = response.body();
                    // Analytics, state change and navigation all need the order data, so a body
                    // without it only dismisses the progress.
                    if (placeOrderResponse != null && placeOrderResponse.getOrderData() != null) {
                        trackCheckoutAnalytics(placeOrderResponse.getOrderData());
                        trackOrderAnalytics(placeOrderResponse.getOrderData());
                        orderState.setState(false);
                        Intent intent = new Intent(activity, ElmeDexSearchingActivity.class);
                        // The extra carries the markers and order built by buildSearchingData, and
                        // the payment method is passed by enum name.
                        intent.putExtra("intent_from_to_data",
                                buildSearchingData(placeOrderResponse.getOrderData()));
                        intent.putExtra("intent_payment_method", placeOrderResponse
                                .getOrderData().getPaymentMethod().name());
                        startActivity(intent);
                    }
                }
                // Runs even when the fragment is detached, so the dialog reference is always
                // released after success.
                dismissProgress();
            }


            @Override
            public void onError(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response, String errorCode, String errorMessage) {
                super.onError(call, response, errorCode, errorMessage);
                // Dismisses and refreshes first, so every branch below starts with the loading
                // dialog gone.
                dismissProgress();
                refreshSummary(true);

                // A 400 shows a banned or paused dialog for those two codes and otherwise ends
                // silently; it returns before the activity check below.
                if (response.code() == 400) {
                    if ("ERR_USER_STATUS_BANNED".equalsIgnoreCase(errorCode)) {
                        showBannedDialog(placeOrder.getUserId());
                    } else if ("ERR_USER_STATUS_PAUSED".equalsIgnoreCase(errorCode)) {
                        showPausedDialog(placeOrder.getUserId());
                    }
                    return;
                }

                if (activity == null) {
                    return;
                }

                // A 422 with DIFFERENT_REGION on a delivery order shows the unavailable dialog,
                // promotion codes show the server message, and any other 422 shows a toast with
                // status and code.
                if (response.code() == 422) {
                    if (placeOrder.getOrderType().equalsIgnoreCase("DELIVERY") && "DIFFERENT_REGION".equalsIgnoreCase(errorCode)) {
                        showUnavailableDialog();
                    } else if ("PROMOTION_NOT_AVAILABLE".equalsIgnoreCase(errorCode) ||
                            "PROMOTION_NOT_AVALIABLE".equalsIgnoreCase(errorCode) ||
                            "REACH_PROMOTION_LIMIT".equalsIgnoreCase(errorCode)) {
                        // When the message is empty, the built-in sold-out text replaces the
                        // server message.
                        DialogHelper.showDialog(activity, null, android.text.TextUtils.isEmpty(errorMessage) ? activity.getString(R.string.popup_food_promo_soldout) : errorMessage,
                                activity.getString(R.string.btn_ok), null, null, null);
                    } else {
                        // Example toast text for a 422 with code X: "Find Man Failed : 422 - X".
                        Toast.makeText(getActivity(), "Find Man Failed : " + response.code() + " - " + errorCode, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For statuses other than 400 and 422, banned and paused codes still get their
                    // dialogs; anything else calls the subclass hook and shows a generic
                    // unexpected-error toast.
                    if ("ERR_USER_STATUS_BANNED".equalsIgnoreCase(errorCode)) {
                        showBannedDialog(placeOrder.getUserId());
                    } else if ("ERR_USER_STATUS_PAUSED".equalsIgnoreCase(errorCode)) {
                        showPausedDialog(placeOrder.getUserId());
                    } else {
                        onUnexpectedError();
                        Toast.makeText(getActivity(), getString(R.string.error_popup_session_unexpected), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                // Refresh is posted before the guarded block, so it happens even if the toast or
                // the dismiss throws.
                refreshSummary(true);
                try {
                    if (activity != null) {
                        Toast.makeText(activity, "Find Man Failed", Toast.LENGTH_SHORT).show();
                    }

                    dismissProgress();
                } catch (NullPointerException ex) {

                }
            }
        });
    }

    /**
     * Shown only when attached; it dismisses the progress first and returns early while a previous
     * instance is still showing, so repeated 422s never stack dialogs.
     */
    protected void showUnavailableDialog() {

        if (getActivity() == null) {
            return;
        }

        dismissProgress();
        if (unavailableDialog != null && unavailableDialog.getDialog() != null
                && unavailableDialog.getDialog().isShowing()) {
            return;
        }

        // Not cancelable, so the only way out is the button, which closes the hosting activity and
        // sends the user back to change the location.
        unavailableDialog = new DialogStyleC.Builder()
                .setCancelable(false)
                .setTitle(getString(R.string.messenger_summary_the_service_is_unavailable))
                .setMessage(getString(R.string.messenger_summary_service_is_not_available_cross_the_city))
                .setButtonText(getString(R.string.messenger_summary_change_delivery_location))
                .setListener(new BaseDialog.BaseDialogListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        closeActivity();
                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }
                })
                .show(getActivity().getFragmentManager(), "");
    }

    /**
     * Finishes the host activity when attached; returns without doing anything when detached.
     */
    private void closeActivity() {

        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }


    /**
     * Plain one-button message; the context comes from findDriver's caller rather than from the
     * fragment.
     */
    private void showOver5OrdersDialog(Context context) {

        DialogHelper.showDialog(context, null, getString(R.string.error_popup_over5orders), null, null, getString(R.string.ok), null);
    }

    /**
     * Packs the order for the searching screen: the pickup marker comes from the from-address and
     * the drop marker from the first to-address only.
     */
    protected ElmeDexSearchingData buildSearchingData(OrderData orderData) {
        ElmeDexSearchingData data = new ElmeDexSearchingData();
        data.setOrderId(orderData.getOrderId());
        data.setOrderData(orderData);

        MarkerData fromMarkerData = new MarkerData();
        // Coordinates are copied as the location's own values, and the icon helper gets true for
        // the pickup marker and false for the drop marker.
        fromMarkerData.setLatitude(orderData.getFromAddress().getLocation().getLat());
        fromMarkerData.setLongitude(orderData.getFromAddress().getLocation().getLng());
        fromMarkerData.setTitle(orderData.getFromAddress().getName());
        fromMarkerData.setIcon(MarkerIconHelper.getIcon(orderData.getOrderType(), true));
        fromMarkerData.setAddress(orderData.getFromAddress().getAddress());
        fromMarkerData.setPlaceId(orderData.getFromAddress().getPlaceId());

        data.setFromMarker(fromMarkerData);

        MarkerData toMarkerData = new MarkerData();
        // Index 0 means an order with an empty to-address list throws here; other destinations are
        // not turned into markers.
        toMarkerData.setLatitude(orderData.getToAddresses().get(0).getLocation().getLat());
        toMarkerData.setLongitude(orderData.getToAddresses().get(0).getLocation().getLng());
        toMarkerData.setTitle(orderData.getToAddresses().get(0).getName());
        toMarkerData.setIcon(MarkerIconHelper.getIcon(orderData.getOrderType(), false));
        toMarkerData.setAddress(orderData.getToAddresses().get(0).getAddress());

        data.setToMarker(toMarkerData);

        return data;
    }

    /**
     * Two-button dialog; the listener acts only on which == 1, which is taken here as the contact
     * button, while close just dismisses.
     */
    private void showBannedDialog(final String userId) {

        DialogHelper.showDialog(getActivity(), getString(R.string.popup_banned_title), getString(R.string.popup_banned_desc)
                , getString(R.string.btn_contactcs), null, getString(R.string.btn_close), new DialogHelper.ButtonClickListener() {
                    @Override
                    public void onButtonClicked(int which, Bundle extra) {
                        if (which == 1) {
                            // When phone support is enabled the support number is called,
                            // otherwise the support web page for this user id opens.
                            if (ModuleManager.getInstance().isPhoneSupportEnabled()) {
                                requestCall(getString(R.string.lalamove_cs_phoneNumber));
                            } else {
                                WebViewActivity.start(getActivity(), getString(R.string.cs_title), UrlHelper.getCustomerServiceUrl(userId));
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as the banned dialog with the paused title and text; the user id is captured so
     * the support page can be built for it.
     */
    private void showPausedDialog(final String userId) {

        DialogHelper.showDialog(getActivity(), getString(R.string.popup_paused_title), getString(R.string.popup_paused_desc)
                , getString(R.string.btn_contactcs), null, getString(R.string.btn_close), new DialogHelper.ButtonClickListener() {
                    @Override
                    public void onButtonClicked(int which, Bundle extra) {
                        if (which == 1) {
                            if (ModuleManager.getInstance().isPhoneSupportEnabled()) {
                                requestCall(getString(R.string.lalamove_cs_phoneNumber));
                            } else {
                                WebViewActivity.start(getActivity(), getString(R.string.cs_title), UrlHelper.getCustomerServiceUrl(userId));
                            }
                        }
                    }
                });
    }

    @Override
    protected void onPermissionGranted() {
        if (hasCallPermission()) {
            startCall();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Permissions have been denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void callCustomerService() {
        dialNumber(getContext().getString(R.string.lalamove_cs_phoneNumber));
    }

    /**
     * No-op before binding or after unbinding, when the field is null.
     */
    protected void showKeyboard() {
        if (mCouponEditText == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mCouponEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void hideKeyboard() {
        if (mCouponEditText == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only while the input method is taking text, using the coupon field's window token.
        if (imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(mCouponEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mCouponEditResetButton.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
        mCouponApplyButton.setEnabled(StringUtils.isNotEmpty(s.toString().trim()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Walks up the parents until a view with a positive top is found; for example a child at top 0
     * inside a parent at top 120 yields 120.
     */
    protected int findTopOffset(View view) {
        if (view.getTop() > 0) {
            return view.getTop();
        }

        // Stops when the parent is the root view so the walk never goes past the hierarchy,
        // returning this view's own top, which is 0 or less.
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        }

        // Assumes every parent below the root is a View; the cast fails for any other ViewParent.
        return findTopOffset((View) view.getParent());
    }

    /**
     * Same guard as showProgress but with the updating text; if a loading dialog is already held,
     * its text is kept.
     */
    protected void showUpdatingProgress() {
        if (this.progressDialog==null&&isAdded()) {
            this.progressDialog = ProgressDialog.show(this.activity, null, getString(R.string.common_updating), true);
        }
    }

    @Override
    protected void showLoadingProgress() {
        if (this.progressDialog==null&&isAdded()) {
            this.progressDialog = ProgressDialog.show(this.activity, null, getString(R.string.common_loading), true);
        }
    }

    /**
     * Switches to the applied state and shows updating progress; the caller is expected to dismiss
     * it when the update finishes.
     */
    protected void showCouponApplied() {
        showUpdatingProgress();
        mCouponResetButton.setVisibility(View.VISIBLE);
        mCouponApplyLayout.setVisibility(View.VISIBLE);
        mCouponLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the coupon area to entry state: text and status cleared, entry row shown, apply
     * disabled again.
     */
    protected void resetCoupon() {
        showUpdatingProgress();
        // Clearing the text also fires onTextChanged, which hides the reset icon.
        mCouponEditText.setText("");
        mCouponApplyStateText.setText("");
        mCouponResetButton.setVisibility(View.GONE);
        mCouponApplyLayout.setVisibility(View.GONE);
        mCouponLayout.setVisibility(View.VISIBLE);
        mCouponApplyButton.setEnabled(false);
    }

    /**
     * Fills the field and applies right away; null or empty codes are ignored, so no apply call
     * happens.
     */
    public void setCouponCode(String couponCode) {
        if (!StringUtils.isEmpty(couponCode)) {
            mCouponEditText.setText(couponCode);
            applyCoupon();
        }
    }

    /**
     * Asks for confirmation first; only the positive button runs undoCoupon, and cancel does
     * nothing.
     */
    protected void confirmCouponUndo() {
        showConfirmDialog(getString(R.string.popup_coupon_undo), getString(R.string.btn_ok), getString(R.string.btn_cancel),
                true, (dialog, which) -> onCouponUndoConfirmed(dialog, which), null);
    }

    private void onCouponUndoConfirmed(DialogInterface dialog, int which) {
        undoCoupon();
    }

    /**
     * Shown only while attached, and dismissing it finishes the host activity.
     */
    protected void showErrorDialog() {
        if (isAdded()) {
            DialogHelper.showDialog(getActivity(),
                    getString(R.string.tmp_error_server_title_dialog_fail),
                    getString(R.string.error_popup_session_unexpected),
                    getString(R.string.btn_ok), null, null, false,
                    (i, extra) -> onErrorDismissed(i, extra));
            dismissProgress();
        }
    }

    private void onErrorDismissed(int which, Bundle extras) {
        getActivity().finish();
    }

    /**
     * Checks every destination that has a location: all-zero coordinates show the wrong-address
     * dialog, anything else is sent to the geocoder.
     */
    protected void validateDestinations(PlaceOrder placeOrder) {
        // A missing order skips all destinations and shows the error dialog straight away.
        if (StringUtils.isEmpty(placeOrder)) {
            showErrorDialog();
            return;
        }
        for (OrderFromTo destination : placeOrder.getToAddresses()) {
            if (StringUtils.isNotEmpty(destination.getLocation())) {
                String lat = destination.getLocation().getLat();
                String lng = destination.getLocation().getLng();
                // Destinations are only checked when the geocoder instance is present.
                if (StringUtils.isNotEmpty(geoService)) {
                    // Both parsed values must be exactly zero; a lat of 0 with a lng of 100.5
                    // still goes to the geocoder.
                    if ((StringUtils.parseDouble(lat) == 0) &&
                            (StringUtils.parseDouble(lng) == 0)) {
                        showWrongAddressDialog();
                    } else {
                        // Each destination starts its own geocode request, so several destinations
                        // can each open a dialog.
                        verifyServiceArea(StringUtils.parseDouble(lat), StringUtils.parseDouble(lng), placeOrder.getOrderType());
                    }
                }
            }
        }
    }


    /**
     * Geocodes one point under the service type derived from the order type and reports the result
     * through a dialog.
     */
    private void verifyServiceArea(double lat, double lng, String orderType) {
        LatLng latLng = new LatLng(lat, lng);
        geoService.geocode(toServiceType(orderType), latLng, new GeocoderService.GeocodeCallback() {
            @Override
            public void onSuccess(GeoBus geoBus) {
                // A result carrying a position leads to the error dialog; a result without one
                // leads to the wrong-address dialog.
                if (StringUtils.isNotEmpty(geoBus.latLng)) {
                    showErrorDialog();
                } else {
                    showWrongAddressDialog();
                }
            }

            @Override
            public void onError(Exception error, String errorString) {
                showErrorDialog();
            }
        });
    }

    /**
     * Maps order types case-insensitively; DELIVERY uses the MESSENGER_TO type, the drop-off side.
     */
    private ServiceType toServiceType(String orderType) {
        if ("FOOD_PURCHASE".equalsIgnoreCase(orderType)) {
            return ServiceType.FOOD;
        } else if ("GROCERY_PURCHASE".equalsIgnoreCase(orderType)) {
            return ServiceType.CONVENIENCE;
        } else if ("DELIVERY".equalsIgnoreCase(orderType)) {
            return ServiceType.MESSENGER_TO;
        }
        // Unknown or null order types fall back to FOOD.
        return ServiceType.FOOD;
    }

    /**
     * Shown only while attached; dismissing it finishes the host activity, the same as the error
     * dialog.
     */
    protected void showWrongAddressDialog() {
        if (isAdded()) {
            DialogHelper.showDialog(getActivity(),
                    null,
                    getActivity().getString(R.string.error_wrong_address),
                    getActivity().getString(R.string.btn_ok), null, null,
                    (which, extras) -> onWrongAddressDismissed(which, extras));
        }
    }

    private void onWrongAddressDismissed(int which, Bundle extras) {
        getActivity().finish();
    }
}
