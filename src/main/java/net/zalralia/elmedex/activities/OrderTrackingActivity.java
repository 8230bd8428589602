/*
 * Runs an order's tracking screen over a map. It shows a searching overlay while a driver is
 * sought, a failure overlay with a retry button, and a panel of five animated faces for rating a
 * completed order. Status arrives as OrderStatusBus events that store orderData, and subclasses
 * call updateStatusView to pick the overlays by numeric status. Face frames are decoded through
 * Fresco into spriteFrames at creation, and loadSprite turns them into SpriteViews. A tapped face
 * sets ratingValue, and submitRating posts it through ApiClient. showOrderOnMap places markers,
 * and a forced update zooms with cameraCallback, which ends in captureMapSnapshot blurring the map
 * into the overlay background.
 */
package net.zalralia.elmedex.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.gson.JsonObject;
import com.linecorp.linemanth.R;
import com.elmedex.base.presentation.util.DimensionUtils;
import com.elmedex.fmc.food.common.analytics.tracking.TrackingEvents;
import com.elmedex.fmc.food.common.util.RestaurantTypeUtils;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.model.BaseModel;
import com.elmedex.linemanshared.data.model.api.BadWeatherData;
import com.elmedex.linemanshared.data.model.api.MarkerData;
import com.elmedex.linemanshared.data.model.api.buses.OrderStatusBus;
import com.elmedex.linemanshared.data.model.api.buses.RatingOwnReasonBus;
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.RatingData;
import com.elmedex.linemanshared.data.model.realms.RealmHelper;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.elmedex.linemanshared.BlurHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.zalralia.elmedex.sprite.SpriteConfig;
import net.zalralia.elmedex.sprite.SpriteView;
import net.zalralia.elmedex.common.loader.CategoryLoader;
import net.zalralia.elmedex.fragments.MapFragment;
import net.zalralia.elmedex.fragments.status.BaseTrackingFragment;
import net.zalralia.elmedex.fragments.status.OnGoingCompletedFragment;
import net.zalralia.elmedex.fragments.status.OnGoingDeniedFragment;
import net.zalralia.elmedex.fragments.status.OnGoingSearchingFragment;
import net.zalralia.elmedex.fragments.status.OnGoingConvenienceFragment;
import net.zalralia.elmedex.fragments.status.OnGoingFoodFragment;
import net.zalralia.elmedex.fragments.status.OnGoingMessengerFragment;
import timber.log.Timber;
import net.zalralia.elmedex.utils.MarkerIconHelper;
import net.zalralia.elmedex.utils.OrderDataSerializer;
import net.zalralia.elmedex.modules.driver.DriverIconProvider;
import net.zalralia.elmedex.view.main.weather.MainRouter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Subclasses supply the layout, view setup and the reaction to a rated order; implementing
 * SpriteTouchListener lets each face SpriteView report taps back to onTouchView.
 */
public abstract class OrderTrackingActivity extends BaseMapActivity implements SpriteView.SpriteTouchListener {

    /**
     * Tag for every Timber log line this class writes.
     */
    private static final String TAG = "OrderTrackingActivity";

    /**
     * Overlay shared by the searching state (status 1) and the failure states (5 to 7); its touch
     * listener swallows every touch.
     */
    @BindView(R.id.orderStatus_searchingElmedex_layout)
    View mSearchingLayout;
    @BindView(R.id.llMapSearchingOperation)
    LinearLayout mOperationLayout;

    /**
     * Filled only by the success callback of fetchBadWeatherNotice, through
     * MainRouter.showMessage.
     */
    @BindView(R.id.tracking_bad_weather_text)
    LmTextView mBadWeatherMessage;

    @BindView(R.id.tracking_searchSubStatus_tv)
    LmTextView mSearchingDescTv;

    /**
     * Made visible only for failure statuses 5 to 7; tapping it sends the order back to
     * FromToActivity.
     */
    @BindView(R.id.tracking_retry_btn)
    LmTextView mRetryBtn;

    /**
     * Shown in place of the searching animation when the order has failed.
     */
    @BindView(R.id.tracking_searchAnimateOops_img)
    ImageView mSearchAnimateOopsImg;

    /**
     * Its background is the AnimationDrawable that initSearchAnimation stores in searchAnimation.
     */
    @BindView(R.id.tracking_searchAnimate_img)
    ImageView mSearchAnimateImg;

    /**
     * Shown only for a completed order owned by the signed-in user that has not been rated yet;
     * touches on it are swallowed.
     */
    @BindView(R.id.orderStatus_rating_layout)
    View mRatingLayout;

    /**
     * Its background is either the plain color set by resetBlurBackground or a blurred map
     * snapshot set by captureMapSnapshot.
     */
    @BindView(R.id.orderStatus_blur_layout)
    View mBlurLayout;

    /**
     * Placeholder images are shown until the delayed task in loadSprite adds the matching
     * SpriteView, then hidden.
     */
    @BindView(R.id.rating_rate01PlaceHolder_img)
    ImageView mRating01PlaceHolderImg;

    @BindView(R.id.rating_rate02PlaceHolder_img)
    ImageView mRating02PlaceHolderImg;

    @BindView(R.id.rating_rate03PlaceHolder_img)
    ImageView mRating03PlaceHolderImg;

    @BindView(R.id.rating_rate04PlaceHolder_img)
    ImageView mRating04PlaceHolderImg;

    @BindView(R.id.rating_rate05PlaceHolder_img)
    ImageView mRating05PlaceHolderImg;

    /**
     * Check marks under the faces; updateRatingSelection shows only the one matching the chosen
     * rating.
     */
    @BindView(R.id.rating_check01_img)
    ImageView mRating01CheckBoxImg;

    @BindView(R.id.rating_check02_img)
    ImageView mRating02CheckBoxImg;

    @BindView(R.id.rating_check03_img)
    ImageView mRating03CheckBoxImg;

    @BindView(R.id.rating_check04_img)
    ImageView mRating04CheckBoxImg;

    @BindView(R.id.rating_check05_img)
    ImageView mRating05CheckBoxImg;

    @BindView(R.id.rating_searchSubStatus_tv)
    LmTextView mRatingDescTextView;

    @BindView(R.id.rating_rateThisService_tv)
    LmTextView mRateServiceTitleTv;

    /**
     * Sends a rating of -1 with no comment; initRatingLayout adds bottom padding to it on
     * low-density screens.
     */
    @BindView(R.id.rating_noThank_tv)
    LmTextView mNoThankRatingTextView;

    /**
     * Disabled while a rating request is in flight and enabled again on failure or by
     * resetRatingViews.
     */
    @BindView(R.id.rating_submit_tv)
    LmTextView mRateSubmitTv;

    /**
     * Hidden until a face is chosen.
     */
    @BindView(R.id.rating_reason_layout)
    LinearLayout mRatingReasonLayout;

    /**
     * The three preset reasons are hidden for ratings 4 and 5; only the own-reason row stays
     * visible then.
     */
    @BindView(R.id.rating_reasonSlow_layout)
    View mReasonSlowLayout;

    @BindView(R.id.rating_reasonNotPolite_layout)
    View mReasonNotPoliteLayout;

    @BindView(R.id.rating_reasonWrongRequest_layout)
    View mReasonWrongRequestLayout;

    @BindView(R.id.rating_reasonAddOwnType_layout)
    View mReasonMyOwnTypeLayout;

    @BindView(R.id.rating_reasonAddOwnTypeArrow_img)
    ImageView mReasonAddOwnTypeArrow;

    /**
     * The four reason boxes act as a single choice: onClick clears the other three whenever one is
     * tapped.
     */
    @BindView(R.id.rating_reasonSlowCheck_img)
    CheckBox mReasonSlowCheckImg;

    @BindView(R.id.rating_reasonNotPoliteCheck_img)
    CheckBox mReasonNotPoliteCheckImg;

    @BindView(R.id.rating_reasonWrongRequestCheck_img)
    CheckBox mReasonWrongRequestCheckImg;

    @BindView(R.id.rating_reasonAddOwnTypeCheck_img)
    CheckBox mReasonAddOwnTypeCheckImg;

    /**
     * Each frame hosts at most one SpriteView; loadSprite creates a sprite only while its frame
     * has no child.
     */
    @BindView(R.id.rating_animate01_layout)
    FrameLayout mAnimate01Layout;

    @BindView(R.id.rating_animate02_layout)
    FrameLayout mAnimate02Layout;

    @BindView(R.id.rating_animate03_layout)
    FrameLayout mAnimate03Layout;

    @BindView(R.id.rating_animate04_layout)
    FrameLayout mAnimate04Layout;

    @BindView(R.id.rating_animate05_layout)
    FrameLayout mAnimate05Layout;

    @BindView(R.id.rating_face_layout)
    View mRatingFaceLayout;

    /**
     * Title of the searching overlay, switched between the waiting and the sorry texts.
     */
    @BindView(R.id.tracking_searchStatus_tv)
    LmTextView mSearchingTitleTv;

    /**
     * Visible only when there is no order or for in-progress statuses of the user's own order.
     */
    @BindView(R.id.orderStatus_currentLocation_btn)
    ImageView mCurrentLocationBtn;

    /**
     * Registered in onCreate and unregistered in onDestroy; events arrive at the two
     * onEventMainThread handlers.
     */
    protected EventBus eventBus = EventBus.getDefault();
    /**
     * Null when the animation could not be loaded for lack of memory, so each use checks it first.
     */
    private AnimationDrawable searchAnimation;

    /**
     * Face sprites, null until loadSprite creates them and again after releaseSpriteViews.
     */
    private SpriteView angrySprite;
    private SpriteView stifleSprite;
    private SpriteView thinkSprite;
    private SpriteView winkSprite;
    private SpriteView pleasureSprite;

    /**
     * Decoded frame sheets keyed by raw resource id; filled on the UI thread by preloadSpriteFrame
     * and read once by loadSprite, where an id whose decode has not finished gives null from get.
     */
    private SparseArray<SpriteConfig> spriteFrames = new SparseArray<>();

    /**
     * Cleared by updateStatusView so the next OrderStatusBus event only stores the order instead
     * of redrawing markers.
     */
    private boolean hasReceivedStatus;
    /**
     * Set by onCameraMoved; cameraCallback waits 1500 ms before the snapshot while it is still
     * false.
     */
    private boolean cameraMoved;
    /**
     * True once a blurred snapshot is the overlay background; stops further snapshots until
     * resetBlurBackground clears it.
     */
    private boolean blurred;
    /**
     * -1 means no face chosen (or the no-thanks choice); 1 to 5 run from the angry face to the
     * pleasure face.
     */
    private int ratingValue;
    /**
     * Free-text reason from RatingInputOwnReasonActivity, delivered by RatingOwnReasonBus; cleared
     * to an empty string whenever a face is chosen.
     */
    private String ownReason;

    /**
     * Replaced by OrderStatusBus events; read by the click, rating, snapshot and bad-weather code.
     */
    protected OrderData orderData;
    /**
     * Resolved through Koin; receives a RatingEvent only for orders of type code 2.
     */
    private TrackingEvents ratingBus = org.koin.java.KoinJavaComponent.get(TrackingEvents.class);

    public OrderData getOrderData() {
        return orderData;
    }

    /**
     * Converts the order's type string to the numeric code used in the switches below: 2 food, 3
     * convenience, 1 or anything else messenger.
     */
    private int getOrderTypeCode(OrderData orderData) {
        return DeliveryConstants.getOrderTypeAsInt(orderData.getOrderType());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up the
        // annotated views in it.
        setContentView(getLayoutResId());

        ButterKnife.bind(this);
        setBackButtonEnabled(false);

        eventBus.register(this);

        setToolbarTitle(getString(R.string.common_order_status));
        // Both overlays consume every touch so it does not reach the views behind them.
        mSearchingLayout.setOnTouchListener((v, event) -> consumeSearchTouch(v, event));
        mRatingLayout.setOnTouchListener((v, event) -> consumeRatingTouch(v, event));

        // The overlays and the rating panel are prepared before any status arrives;
        // initRatingLayout also starts the background decode of the five face sheets.
        initSearchAnimation();
        setupViews();
        initRatingLayout();
    }

    /**
     * Loading the frame animation can run out of memory; the error is caught and searchAnimation
     * is left null, so the screen works without the animation.
     */
    private void initSearchAnimation() {
        try {
            mSearchAnimateImg.setBackgroundResource(R.drawable.tracking_find_man_searching_guide);
            searchAnimation = (AnimationDrawable) mSearchAnimateImg.getBackground();
        } catch (OutOfMemoryError e) {
            if (searchAnimation != null) {
                searchAnimation.stop();
            }
            searchAnimation = null;
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void setupViews();

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Sprites are released while the animate layouts still exist, because releaseSpriteViews
        // calls removeAllViews on each of them.
        Timber.tag(TAG).d("onDestroy # Enter...");
        releaseSpriteViews();

        if (searchAnimation != null) {
            searchAnimation.stop();
        }
        searchAnimation = null;
        mSearchAnimateImg = null;

        // Nulling the frames makes any pending delayed task from loadSprite skip adding its
        // sprite, since those tasks check the field first.
        mAnimate01Layout = null;
        mAnimate02Layout = null;
        mAnimate03Layout = null;
        mAnimate04Layout = null;
        mAnimate05Layout = null;

        // Only a snapshot background is a BitmapDrawable, so its bitmap is recycled here; the
        // plain color background is skipped.
        Drawable drawable = mBlurLayout.getBackground();
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().recycle();
        }

        super.onDestroy();

        // Unregistering stops the event handlers from touching views after destruction.
        eventBus.unregister(this);
        System.gc();
    }

    /**
     * Detaches each sprite from its frame, clears its touch listener so no late tap reaches
     * onTouchView, releases it and nulls the field; it must run before the frame fields are
     * nulled.
     */
    protected void releaseSpriteViews() {
        mAnimate01Layout.removeAllViews();
        mAnimate02Layout.removeAllViews();
        mAnimate03Layout.removeAllViews();
        mAnimate04Layout.removeAllViews();
        mAnimate05Layout.removeAllViews();

        if (angrySprite != null) {
            angrySprite.setTouchListener(null);
            angrySprite.release();
            angrySprite = null;
        }
        if (stifleSprite != null) {
            stifleSprite.setTouchListener(null);
            stifleSprite.release();
            stifleSprite = null;
        }
        if (thinkSprite != null) {
            thinkSprite.setTouchListener(null);
            thinkSprite.release();
            thinkSprite = null;
        }
        if (winkSprite != null) {
            winkSprite.setTouchListener(null);
            winkSprite.release();
            winkSprite = null;
        }
        if (pleasureSprite != null) {
            pleasureSprite.setTouchListener(null);
            pleasureSprite.release();
            pleasureSprite = null;
        }
    }

    /**
     * ButterKnife routes clicks on all these ids here; a CheckBox has already toggled its checked
     * state when its click arrives, so isChecked reads the new state.
     */
    @OnClick({R.id.orderStatus_currentLocation_btn, R.id.rating_noThank_tv, R.id.rating_submit_tv,
            R.id.rating_reasonSlowCheck_img, R.id.rating_reasonNotPoliteCheck_img,
            R.id.rating_reasonWrongRequestCheck_img, R.id.rating_reasonAddOwnTypeCheck_img,
            R.id.rating_reasonAddOwnTypeLbl_textView, R.id.rating_reasonAddOwnTypeArrow_img,
            R.id.tracking_retry_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            // Nothing happens without an order; otherwise the order type code, the serialized
            // order and its payment option go to FromToActivity and this screen closes.
            case R.id.tracking_retry_btn:
                if (orderData != null) {
                    getOrderTypeCode(orderData);
                    Intent intent = new Intent(this, FromToActivity.class);
                    intent.putExtra("delivery_type", getOrderTypeCode(orderData));
                    intent.putExtra("data", OrderDataSerializer.serialize(orderData));
                    intent.putExtra("pay_option", orderData.getPaymentOption());
                    startActivity(intent);
                    finish();
                }
                break;

            case R.id.orderStatus_currentLocation_btn:
                focusCurrentLocation();
                break;


            // No thanks is sent as rating -1 with a null comment.
            case R.id.rating_noThank_tv:
                ratingValue = -1;
                submitRating(ratingValue, null);
                break;

            // The arrow and label reopen the reason input only while the own-reason box is
            // checked.
            case R.id.rating_reasonAddOwnTypeArrow_img:
            case R.id.rating_reasonAddOwnTypeLbl_textView:
                if (mReasonAddOwnTypeCheckImg.isChecked()) {
                    openOwnReasonInput();
                }
                break;

            // Checking own reason clears the preset reasons, opens the input and shows the arrow;
            // unchecking hides the arrow but keeps ownReason.
            case R.id.rating_reasonAddOwnTypeCheck_img:
                mReasonSlowCheckImg.setChecked(false);
                mReasonNotPoliteCheckImg.setChecked(false);
                mReasonWrongRequestCheckImg.setChecked(false);
                if (mReasonAddOwnTypeCheckImg.isChecked()) {
                    openOwnReasonInput();
                    mReasonAddOwnTypeArrow.setVisibility(View.VISIBLE);
                } else {
                    mReasonAddOwnTypeArrow.setVisibility(View.INVISIBLE);
                }
                break;

            // Each preset reason clears the other three, so at most one reason is checked; tapping
            // the checked one again leaves none.
            case R.id.rating_reasonNotPoliteCheck_img:
                mReasonSlowCheckImg.setChecked(false);
                mReasonWrongRequestCheckImg.setChecked(false);
                mReasonAddOwnTypeCheckImg.setChecked(false);
                break;

            case R.id.rating_reasonSlowCheck_img:
                mReasonNotPoliteCheckImg.setChecked(false);
                mReasonWrongRequestCheckImg.setChecked(false);
                mReasonAddOwnTypeCheckImg.setChecked(false);
                break;

            case R.id.rating_reasonWrongRequestCheck_img:
                mReasonSlowCheckImg.setChecked(false);
                mReasonNotPoliteCheckImg.setChecked(false);
                mReasonAddOwnTypeCheckImg.setChecked(false);
                break;

            // The comment comes from whichever reason box is checked; see getRatingReason for the
            // null and empty cases.
            case R.id.rating_submit_tv:
                submitRating(ratingValue, getRatingReason(ratingValue));
                break;
        }
    }

    /**
     * The current ownReason is passed as default text, and the text entered comes back through
     * RatingOwnReasonBus rather than an activity result.
     */
    private void openOwnReasonInput() {
        Intent intent = new Intent(this, RatingInputOwnReasonActivity.class);
        intent.putExtra("title", getString(R.string.rating_review));
        intent.putExtra("default_text", ownReason);
        intent.putExtra("hint", getString(R.string.rating_because_write_guide));
        startActivity(intent);
    }

    /**
     * The tag set in loadSprite holds the face's raw resource id, mapped here to ratings 1 to 5;
     * an unknown tag keeps the previous ratingValue.
     */
    @Override
    public void onTouchView(View viewGroup) {
        Timber.tag(TAG).d("onTouchView # ...");

        mRatingDescTextView.setVisibility(View.GONE);
        int idRes = (Integer) viewGroup.getTag();
        switch (idRes) {
            case R.raw.rating_sprite_angry:
                ratingValue = 1;
                break;
            case R.raw.rating_sprite_pleasure:
                ratingValue = 5;
                break;
            case R.raw.rating_sprite_stifle:
                ratingValue = 2;
                break;
            case R.raw.rating_sprite_think:
                ratingValue = 3;
                break;
            case R.raw.rating_sprite_wink:
                ratingValue = 4;
                break;
        }
        updateRatingSelection(ratingValue);
    }

    /**
     * Status codes: 1 searching, 2, 3 and 8 to 11 in progress, 4 completed, 5 to 7 denied; any
     * other code returns null. Unlike updateStatusView, code 11 counts as in progress here.
     */
    protected BaseTrackingFragment createStatusFragment(OrderData orderData) {
        BaseTrackingFragment fragment = null;
        int orderStatus = DeliveryConstants.getOrderStatusAsInt(orderData.getStatus());

        switch (orderStatus) {
            case 1:
                fragment = OnGoingSearchingFragment.newInstance(orderData);
                break;

            case 2:
            case 3:
            case 8:
            case 9:
            case 10:
            case 11:
                fragment = createInProgressFragment(orderData);
                break;

            case 4:
                fragment = createCompletedFragment(orderData);
                break;

            case 5:
            case 6:
            case 7:
                fragment = OnGoingDeniedFragment.newInstance(orderData);
                break;

            default:
                break;
        }

        return fragment;
    }

    /**
     * Also resets the toolbar title to the order status text.
     */
    private BaseTrackingFragment createCompletedFragment(OrderData orderData) {
        setToolbarTitle(getString(R.string.common_order_status));
        return OnGoingCompletedFragment.newInstance(orderData);
    }

    /**
     * Type code 2 gives the food screen, 3 the convenience screen, and 1 or any other code the
     * messenger screen.
     */
    protected BaseTrackingFragment createInProgressFragment(OrderData orderData) {
        switch (getOrderTypeCode(orderData)) {
            case 2:
                return OnGoingFoodFragment.newInstance(orderData);

            case 3:
                return OnGoingConvenienceFragment.newInstance(orderData);

            case 1:
            default:
                return OnGoingMessengerFragment.newInstance(orderData);
        }
    }

    protected void updateStatusView(OrderData orderData) {
        // Returns without doing anything while the overlay view is not bound.
        if (mSearchingLayout == null) {
            return;
        }
        // Without an order, every overlay is hidden and only the current-location button stays.
        if (orderData == null) {
            mSearchingLayout.setVisibility(View.GONE);
            mCurrentLocationBtn.setVisibility(View.VISIBLE);
            mRatingLayout.setVisibility(View.GONE);
            mBlurLayout.setVisibility(View.GONE);
            return;
        }
        // The signed-in user's id decides, case-insensitively, whether this is their own order,
        // which gates the location button and the rating panel.
        String userId = RealmHelper.getUserId();
        int orderStatus;

        orderStatus = DeliveryConstants.getOrderStatusAsInt(orderData.getStatus());
        switch (orderStatus) {
            // Searching: the texts are set and the animation started only when it is not already
            // running, so repeated status 1 events don't restart it; the bad-weather notice is
            // fetched each time.
            case 1:
                mCurrentLocationBtn.setVisibility(View.GONE);
                mRatingLayout.setVisibility(View.GONE);
                mBlurLayout.setVisibility(View.VISIBLE);

                mSearchingLayout.setVisibility(View.VISIBLE);
                if (searchAnimation != null && !searchAnimation.isRunning()) {
                    if (RestaurantTypeUtils.isFranchise(orderData.getRestaurantType())) {
                        mSearchingTitleTv.setText(getString(R.string.finding_waiting));
                        mSearchingDescTv.setText(getString(R.string.finding_franchise_desc));
                    } else{
                        mSearchingTitleTv.setText(getString(R.string.finding_waiting));
                        mSearchingDescTv.setText(getString(R.string.finding_desc));
                    }
                    searchAnimation.start();
                }
                mSearchAnimateImg.setVisibility(View.VISIBLE);
                mRetryBtn.setVisibility(View.INVISIBLE);
                mSearchAnimateOopsImg.setVisibility(View.INVISIBLE);
                fetchBadWeatherNotice();
                break;

            // In progress: all overlays are hidden and the location button comes back only for the
            // user's own order.
            case 2:
            case 3:
            case 8:
            case 9:
            case 10:
                if (searchAnimation != null && searchAnimation.isRunning()) {
                    searchAnimation.stop();
                }
                mCurrentLocationBtn.setVisibility(View.GONE);
                mRatingLayout.setVisibility(View.GONE);
                mBlurLayout.setVisibility(View.GONE);
                mSearchingLayout.setVisibility(View.GONE);

                if (userId != null) {
                    if (userId.equalsIgnoreCase(orderData.getUserId())) {
                        mCurrentLocationBtn.setVisibility(View.VISIBLE);
                    }
                }
                break;

            // Completed: the rating panel and blur appear only for the user's own, non-franchise
            // order whose rating is null or -1 and that has not been voted. For example, rating
            // null and ratingVote false show the panel and load the faces; after a successful vote
            // ratingVote is true, so the panel stays hidden.
            case 4:
                if (searchAnimation != null && searchAnimation.isRunning()) {
                    searchAnimation.stop();
                }
                mSearchingLayout.setVisibility(View.GONE);
                mCurrentLocationBtn.setVisibility(View.GONE);
                mRatingLayout.setVisibility(View.GONE);
                mBlurLayout.setVisibility(View.GONE);

                if (userId != null) {
                    if (userId.equalsIgnoreCase(orderData.getUserId())) {
                        if (!RestaurantTypeUtils.isFranchise( orderData.getRestaurantType())) {
                            if ((orderData.getRating() == null || (orderData.getRating().getRating() == -1)) && !orderData.isRatingVote()) {
                                mRatingLayout.setVisibility(View.VISIBLE);
                                mBlurLayout.setVisibility(View.VISIBLE);
                                preloadSprites();
                            }
                        }
                    }
                }
                break;

            // Denied: the overlay shows the sorry title, the oops image, the retry button and a
            // reason from getFailureMessage.
            case 5:
            case 6:
            case 7:
                mCurrentLocationBtn.setVisibility(View.GONE);
                mRatingLayout.setVisibility(View.GONE);
                mBlurLayout.setVisibility(View.VISIBLE);
                mSearchingLayout.setVisibility(View.VISIBLE);
                if (searchAnimation != null && searchAnimation.isRunning()) {
                    searchAnimation.stop();
                }
                mSearchAnimateImg.setVisibility(View.INVISIBLE);
                mSearchingTitleTv.setText(getString(R.string.finding_sorry));
                mSearchingDescTv.setText(getFailureMessage(orderStatus, orderData.getRestaurantType()));
                mSearchAnimateOopsImg.setVisibility(View.VISIBLE);
                mRetryBtn.setVisibility(View.VISIBLE);
                break;

            // Unknown codes only stop the animation and leave the visibility unchanged.
            default:
                if (searchAnimation != null && searchAnimation.isRunning()) {
                    searchAnimation.stop();
                }
                break;
        }
        // Runs after every status. resetRatingViews reads the orderData field rather than this
        // parameter, and it sets ratingValue back to -1.
        resetRatingViews();

        //Reset Background Blur
        resetBlurBackground();
        // The next OrderStatusBus event will only store the order.
        hasReceivedStatus = false;
    }

    /**
     * Franchise orders always get the could-not-send text. Otherwise 7 gives the finding-failed
     * text, 6 the driver-cancel text, and 5 or any other code the user-cancel text.
     */
    private String getFailureMessage(int orderStatus, String restaurantType) {
        String message = null;

        if (RestaurantTypeUtils.isFranchise(restaurantType)) {
            message = getString(R.string.order_status_could_not_send_order);
            return message;
        }

        switch (orderStatus) {
            case 7:
                message = getString(R.string.finding_failed);
                break;
            case 6:
                message = getString(R.string.popup_cancelled_desc_reason_driver_cancel);
                break;
            default:
                message = getString(R.string.order_cancelled_reason_user);
                break;
        }

        return message;
    }

    private void initRatingLayout() {
        // On screens with a density below 2 (1.5, for example, but not 2.0), the panel gets new
        // wrap-content params with a 128 dp top margin, replacing any params from the layout, and
        // no-thanks gets 20 dp of bottom padding.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        float density = displayMetrics.density;
        if (density < 2) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DimensionUtils.dpToPx(128.0F), 0, 0);
            mRatingLayout.setLayoutParams(layoutParams);
            mNoThankRatingTextView.setPadding(0, 0, 0, DimensionUtils.dpToPx(20));
        }

        // preload sprite frames in background
        preloadSpriteFrame(getApplicationContext(), R.raw.rating_sprite_angry);
        // Each decode finishes asynchronously and stores its frame sheet in spriteFrames on the UI
        // thread.
        preloadSpriteFrame(getApplicationContext(), R.raw.rating_sprite_stifle);
        preloadSpriteFrame(getApplicationContext(), R.raw.rating_sprite_think);
        preloadSpriteFrame(getApplicationContext(), R.raw.rating_sprite_wink);
        preloadSpriteFrame(getApplicationContext(), R.raw.rating_sprite_pleasure);
    }

    /**
     * Called only from the completed branch of updateStatusView.
     */
    private void preloadSprites() {
        loadSprite(R.raw.rating_sprite_angry);
        loadSprite(R.raw.rating_sprite_stifle);
        loadSprite(R.raw.rating_sprite_think);
        loadSprite(R.raw.rating_sprite_wink);
        loadSprite(R.raw.rating_sprite_pleasure);
    }

    /**
     * Each face follows the same steps. It creates a sprite only while its frame is empty, tags it
     * with its raw id for onTouchView, and adds it to the frame 2000 ms later. The delayed task
     * rechecks the fields because onDestroy may have nulled them meanwhile. The new Handler uses
     * the looper of the calling UI thread.
     */
    private void loadSprite(int spriteId) {
        SpriteConfig spriteConfig = spriteFrames.get(spriteId);
        switch (spriteId) {
            case R.raw.rating_sprite_angry:
                if (mAnimate01Layout != null && mAnimate01Layout.getChildCount() < 1) {
                    angrySprite = new SpriteView(getApplicationContext(), spriteConfig, 4);
                    angrySprite.setTag(R.raw.rating_sprite_angry);
                    angrySprite.setTouchListener(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mAnimate01Layout != null) {
                                mAnimate01Layout.removeAllViews();
                                mAnimate01Layout.addView(angrySprite);
                            }
                            if (mRating01PlaceHolderImg != null) {
                                mRating01PlaceHolderImg.setVisibility(View.INVISIBLE);
                            }
                        }
                    }, 2000);
                }
                break;

            case R.raw.rating_sprite_stifle:
                if (mAnimate02Layout != null && mAnimate02Layout.getChildCount() < 1) {
                    stifleSprite = new SpriteView(getApplicationContext(), spriteConfig, 4);
                    stifleSprite.setTag(R.raw.rating_sprite_stifle);
                    stifleSprite.setTouchListener(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mAnimate02Layout != null) {
                                mAnimate02Layout.removeAllViews();
                                mAnimate02Layout.addView(stifleSprite);
                            }
                            if (mRating02PlaceHolderImg != null) {
                                mRating02PlaceHolderImg.setVisibility(View.INVISIBLE);
                            }
                        }
                    }, 2000);
                }
                break;
            case R.raw.rating_sprite_think:
                if (mAnimate03Layout != null && mAnimate03Layout.getChildCount() < 1) {
                    thinkSprite = new SpriteView(getApplicationContext(), spriteConfig, 4);
                    thinkSprite.setTag(R.raw.rating_sprite_think);
                    thinkSprite.setTouchListener(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mAnimate03Layout != null) {
                                mAnimate03Layout.removeAllViews();
                                mAnimate03Layout.addView(thinkSprite);
                            }
                            if (mRating03PlaceHolderImg != null) {
                                mRating03PlaceHolderImg.setVisibility(View.INVISIBLE);
                            }
                        }
                    }, 2000);
                }
                break;
            case R.raw.rating_sprite_wink:
                if (mAnimate04Layout != null && mAnimate04Layout.getChildCount() < 1) {
                    winkSprite = new SpriteView(getApplicationContext(), spriteConfig, 4);
                    winkSprite.setTag(R.raw.rating_sprite_wink);
                    winkSprite.setTouchListener(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mAnimate04Layout != null) {
                                mAnimate04Layout.removeAllViews();
                                mAnimate04Layout.addView(winkSprite);
                            }
                            if (mRating04PlaceHolderImg != null) {
                                mRating04PlaceHolderImg.setVisibility(View.INVISIBLE);
                            }
                        }
                    }, 2000);
                }
                break;
            case R.raw.rating_sprite_pleasure:
                if (mAnimate05Layout != null && mAnimate05Layout.getChildCount() < 1) {
                    pleasureSprite = new SpriteView(getApplicationContext(), spriteConfig, 4);
                    pleasureSprite.setTag(R.raw.rating_sprite_pleasure);
                    pleasureSprite.setTouchListener(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mAnimate05Layout != null) {
                                mAnimate05Layout.removeAllViews();
                                mAnimate05Layout.addView(pleasureSprite);
                            }
                            if (mRating05PlaceHolderImg != null) {
                                mRating05PlaceHolderImg.setVisibility(View.INVISIBLE);
                            }
                        }
                    }, 2000);
                }
                break;
        }
    }

    /**
     * Only the chosen face animates and shows its check mark. Ratings 4 and 5 show only the
     * own-reason row, and 1 to 3 show all four. All reason boxes are cleared and ownReason emptied
     * on each new choice, so a reason never carries over between faces.
     */
    private void updateRatingSelection(int type) {
        angrySprite.setRunning(type == 1);
        stifleSprite.setRunning(type == 2);
        thinkSprite.setRunning(type == 3);
        winkSprite.setRunning(type == 4);
        pleasureSprite.setRunning(type == 5);

        // Update check box.
        mRating01CheckBoxImg.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        mRating02CheckBoxImg.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
        mRating03CheckBoxImg.setVisibility(type == 3 ? View.VISIBLE : View.INVISIBLE);
        mRating04CheckBoxImg.setVisibility(type == 4 ? View.VISIBLE : View.INVISIBLE);
        mRating05CheckBoxImg.setVisibility(type == 5 ? View.VISIBLE : View.INVISIBLE);

        // Update text view.
        mRateServiceTitleTv.setVisibility(View.GONE);

        //Update rating reason.
        mReasonSlowLayout.setVisibility((type >= 4) ? View.GONE : View.VISIBLE);
        mReasonNotPoliteLayout.setVisibility((type >= 4) ? View.GONE : View.VISIBLE);
        mReasonWrongRequestLayout.setVisibility((type >= 4) ? View.GONE : View.VISIBLE);
        mReasonMyOwnTypeLayout.setVisibility(View.VISIBLE);
        mReasonSlowCheckImg.setChecked(false);
        mReasonNotPoliteCheckImg.setChecked(false);
        mReasonWrongRequestCheckImg.setChecked(false);
        mReasonAddOwnTypeCheckImg.setChecked(false);

        mRatingReasonLayout.setVisibility(View.VISIBLE);
        mRateSubmitTv.setVisibility(View.VISIBLE);
        mReasonAddOwnTypeArrow.setVisibility(View.INVISIBLE);
        ownReason = "";
    }

    /**
     * Sprites animate only when the stored order's status string is exactly COMPLETED, and
     * ratingValue goes back to -1. The buttons disabled by submitRating are enabled again here.
     */
    private void resetRatingViews() {
        ratingValue = -1;

        boolean isSpriteRunning = orderData.getStatus().equals("COMPLETED");

        if (angrySprite != null) {
            angrySprite.setRunning(isSpriteRunning);
        }
        if (stifleSprite != null) {
            stifleSprite.setRunning(isSpriteRunning);
        }
        if (thinkSprite != null) {
            thinkSprite.setRunning(isSpriteRunning);
        }
        if (winkSprite != null) {
            winkSprite.setRunning(isSpriteRunning);
        }
        if (pleasureSprite != null) {
            pleasureSprite.setRunning(isSpriteRunning);
        }

        // Update rating reason.
        mReasonSlowCheckImg.setChecked(false);
        mReasonNotPoliteCheckImg.setChecked(false);
        mReasonWrongRequestCheckImg.setChecked(false);
        mReasonAddOwnTypeCheckImg.setChecked(false);

        // Enable buttons.
        mRateSubmitTv.setEnabled(true);
        mNoThankRatingTextView.setEnabled(true);

        // Show placeholder images.
        mRating01PlaceHolderImg.setVisibility(View.VISIBLE);
        mRating02PlaceHolderImg.setVisibility(View.VISIBLE);
        mRating03PlaceHolderImg.setVisibility(View.VISIBLE);
        mRating04PlaceHolderImg.setVisibility(View.VISIBLE);
        mRating05PlaceHolderImg.setVisibility(View.VISIBLE);

        // Reset checkbox visibility.
        mRating01CheckBoxImg.setVisibility(View.INVISIBLE);
        mRating02CheckBoxImg.setVisibility(View.INVISIBLE);
        mRating03CheckBoxImg.setVisibility(View.INVISIBLE);
        mRating04CheckBoxImg.setVisibility(View.INVISIBLE);
        mRating05CheckBoxImg.setVisibility(View.INVISIBLE);

        // Reset texts.
        mRateServiceTitleTv.setVisibility(View.VISIBLE);
        mRatingDescTextView.setVisibility(View.VISIBLE);
        mRatingReasonLayout.setVisibility(View.GONE);
    }

    /**
     * Clearing blurred lets the next captureMapSnapshot replace this color with a new blurred
     * snapshot.
     */
    private void resetBlurBackground() {
        blurred = false;
        mBlurLayout.setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.color02_45));
    }

    /**
     * Both buttons are disabled until the request answers so the rating can't be sent twice. The
     * tracking event is posted before the request, so it is sent whatever the outcome. Success
     * marks the order voted and hands it on with forceUpdate true; either error shows a toast,
     * hands it on with false and enables the buttons again.
     */
    private void submitRating(int rating, String ratingComment) {
        RatingData ratingData = new RatingData();
        ratingData.setRating(rating);
        ratingData.setComment(ratingComment);
        mRateSubmitTv.setEnabled(false);
        mNoThankRatingTextView.setEnabled(false);

        postRatingEvent(ratingData);
        ApiClient.getInstance().rateOrder(orderData.getOrderId(), ratingData, new ApiCallback<JsonObject>() {

            @Override
            public void onSuccess(Call<JsonObject> call, Response<JsonObject> response) {
                orderData.setRatingVote(true);
                onOrderUpdated(orderData, true);
            }

            @Override
            public void onError(Call<JsonObject> call, Response<JsonObject> response, String errorCode, String errorMessage) {
                super.onError(call, response, errorCode, errorMessage);
                Toast.makeText(OrderTrackingActivity.this, "Rating failed, Please try again.",
                        Toast.LENGTH_SHORT).show();
                onOrderUpdated(orderData, false);
                mRateSubmitTv.setEnabled(true);
                mNoThankRatingTextView.setEnabled(true);
            }

            @Override
            public void onError(Call<JsonObject> call, Throwable t) {
                Toast.makeText(OrderTrackingActivity.this, "Rating failed, Please try again.",
                        Toast.LENGTH_SHORT).show();
                onOrderUpdated(orderData, false);
                mRateSubmitTv.setEnabled(true);
                mNoThankRatingTextView.setEnabled(true);
            }
        });
    }

    /**
     * Only orders with type code 2 produce a RatingEvent.
     */
    private void postRatingEvent(RatingData ratingData) {
        int orderType = getOrderTypeCode(orderData);
        if (orderType == 2) {
            ratingBus.track(new TrackingEvents.RatingEvent(ratingData.getRating()));
        }
    }

    protected abstract void onOrderUpdated(OrderData orderData, boolean forceUpdate);

    /**
     * Reasons are checked in a fixed order, but onClick keeps at most one checked. A checked own
     * reason with blank text yields an empty string; no checked box yields null.
     */
    private String getRatingReason(int rating) {
        if (mReasonSlowCheckImg.isChecked()) {
            return getString(R.string.rating_because_slow);
        } else if (mReasonNotPoliteCheckImg.isChecked()) {
            return getString(R.string.rating_because_notpolite);
        } else if (mReasonWrongRequestCheckImg.isChecked()) {
            return getString(R.string.rating_because_wrong);
        } else if (mReasonAddOwnTypeCheckImg.isChecked()) {
            if (ownReason != null && ownReason.trim().length() > 0) {
                return ownReason;
            } else {
                return "";
            }
        }
        return null;
    }

    /**
     * Messenger orders go to showOrderMarkers, which orders the markers differently and drops the
     * driver for statuses 8 and 9. Other orders get the from marker, the first destination only,
     * and the driver when the order is not a franchise and a driver is present. Only a forced
     * update moves the camera.
     */
    public void showOrderOnMap(OrderData orderData, boolean forceUpdate) {
        if (StringUtils.isNotNull(orderData) && StringUtils.isNotNull(mapFragment)) {
            boolean isMessenger = StringUtils.isNotNull(orderData.getRestaurantType()) &&
                    (RestaurantTypeUtils.isMessenger(orderData.getRestaurantType()));

            if (isMessenger) {
                showOrderMarkers(orderData, forceUpdate);
                return;
            }
        }

        if (orderData == null || mapFragment == null) {
            return;
        }

        List<MarkerData> markerDataList = new ArrayList<>();
        // Add from address
        MarkerData fromMarker = new MarkerData();
        // The from address and its location are read without null checks, so they must be set for
        // any order drawn here.
        fromMarker.setLatitude(orderData.getFromAddress().getLocation().getLat());
        fromMarker.setLongitude(orderData.getFromAddress().getLocation().getLng());
        fromMarker.setTitle(getString(R.string.title_from));
        fromMarker.setIcon(MarkerIconHelper.getIcon(orderData.getOrderType(), true));
        fromMarker.setAddress(orderData.getFromAddress().getAddress());
        markerDataList.add(fromMarker);

        if (orderData.getToAddresses().size() > 0) {

            // Add to address
            MarkerData toMarker = new MarkerData();
            toMarker.setLatitude(orderData.getToAddresses().get(0).getLocation().getLat());
            toMarker.setLongitude(orderData.getToAddresses().get(0).getLocation().getLng());
            toMarker.setTitle(getString(R.string.title_to));
            toMarker.setIcon(MarkerIconHelper.getIcon(orderData.getOrderType(), false));
            toMarker.setAddress(orderData.getToAddresses().get(0).getAddress());
            markerDataList.add(toMarker);
        }

        // Add driver
        if (!RestaurantTypeUtils.isFranchise(orderData.getRestaurantType())) {
            if (orderData.getTransactions() != null &&
                    orderData.getTransactions().getDriver() != null) {
                MarkerData driverMarker = new MarkerData();
                driverMarker.setLatitude(orderData.getTransactions().getDriver().getLocation().getLat());
                driverMarker.setLongitude(orderData.getTransactions().getDriver().getLocation().getLng());
                driverMarker.setTitle(orderData.getTransactions().getDriver().getName());
                driverMarker.setIcon(R.drawable.com_ic_point_bike);
                driverMarker.setIsAnimation(true);
                driverMarker.setIcons(DriverIconProvider.getIcons());
                driverMarker.setAddress("");
                markerDataList.add(driverMarker);
            }
        }
        mapFragment.showMarkers(markerDataList, (MapFragment.MarkerCallback) null);

        // With forceUpdate, the camera moves to the markers with cameraCallback, whose onFinish() leads
        // to captureMapSnapshot.
        if (forceUpdate) {
            mapFragment.zoomToMarkers(markerDataList, cameraCallback);
        }
    }

    private void showOrderMarkers(OrderData orderData, boolean forceUpdate) {

        int orderStatus = DeliveryConstants.getOrderStatusAsInt(orderData.getStatus());
        List<MarkerData> markerDataList = new ArrayList<>();

        // Add driver
        if (orderStatus != 8 &&
                orderStatus != 9) {
            if (orderData.getTransactions() != null &&
                    orderData.getTransactions().getDriver() != null) {
                MarkerData driverMarker = new MarkerData();
                driverMarker.setLatitude(orderData.getTransactions().getDriver().getLocation().getLat());
                driverMarker.setLongitude(orderData.getTransactions().getDriver().getLocation().getLng());
                driverMarker.setTitle(orderData.getTransactions().getDriver().getName());
                driverMarker.setIcon(R.drawable.com_ic_point_bike);
                driverMarker.setIsAnimation(true);
                driverMarker.setIcons(DriverIconProvider.getIcons());
                driverMarker.setAddress("");
                markerDataList.add(driverMarker);
            }
        }

        // Only the first destination is drawn, even when the order has several.
        if (orderData.getToAddresses().size() > 0) {
            MarkerData toMarker = new MarkerData();
            toMarker.setLatitude(orderData.getToAddresses().get(0).getLocation().getLat());
            toMarker.setLongitude(orderData.getToAddresses().get(0).getLocation().getLng());
            toMarker.setTitle(getString(R.string.title_to));
            toMarker.setIcon(MarkerIconHelper.getIcon(orderData.getOrderType(), false));
            toMarker.setAddress(orderData.getToAddresses().get(0).getAddress());
            markerDataList.add(toMarker);
        }

        // Add from address
        MarkerData fromMarker = new MarkerData();
        fromMarker.setLatitude(orderData.getFromAddress().getLocation().getLat());
        fromMarker.setLongitude(orderData.getFromAddress().getLocation().getLng());
        fromMarker.setTitle(getString(R.string.title_from));
        fromMarker.setIcon(MarkerIconHelper.getIcon(orderData.getOrderType(), true));
        fromMarker.setAddress(orderData.getFromAddress().getAddress());
        markerDataList.add(fromMarker);

        mapFragment.showMarkers(markerDataList, (MapFragment.MarkerCallback) null);

        if (forceUpdate) {
            mapFragment.zoomToMarkers(markerDataList, cameraCallback);
        }
    }

    /**
     * When the zoom finishes and no camera move has been reported yet, the map gets 1500 ms before
     * the snapshot; otherwise the snapshot is taken at once. A cancelled zoom only logs and takes
     * no snapshot.
     */
    GoogleMap.CancelableCallback cameraCallback = new GoogleMap.CancelableCallback() {

        @Override
        public void onFinish() {
            if (!cameraMoved) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        captureMapSnapshot();
                    }
                }, 1500);
            } else {
                captureMapSnapshot();
            }
        }

        @Override
        public void onCancel() {
            Timber.tag(TAG).w("CancelableCallback # onCancel...");
        }
    };

    @Override
    protected void onCameraMoved(CameraPosition position) {
        // Never cleared in this class, so once the camera has moved every later snapshot is taken
        // without delay.
        cameraMoved = true;
    }

    /**
     * Takes at most one snapshot until resetBlurBackground, and only for the COMPLETED,
     * ASSIGNING_DRIVER, REJECTED and EXPIRED statuses; the blurred copy becomes the overlay
     * background.
     */
    public void captureMapSnapshot() {
        if (!blurred && orderData != null && orderData.getOrderId() != null) {
            if (!orderData.getStatus().equals("COMPLETED") &&
                    !orderData.getStatus().equals("ASSIGNING_DRIVER") &&
                    !orderData.getStatus().equals("REJECTED") &&
                    !orderData.getStatus().equals("EXPIRED")) {
                return;
            }

            GoogleMap.SnapshotReadyCallback snapshotCallback = new GoogleMap.SnapshotReadyCallback() {

                @Override
                public void onSnapshotReady(Bitmap bitmap) {

                    // The callback may arrive after onDestroy, so the overlay is checked before
                    // use.
                    if (mBlurLayout != null) {
                        Bitmap bitmapBlur = BlurHelper.getInstance().blur(bitmap);
                        bitmap.recycle();
                        BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), bitmapBlur);
                        mBlurLayout.setBackgroundDrawable(bgDrawable);
                        blurred = true;
                    }

                }
            };
            if (mapFragment != null && mapFragment.getMap() != null) {
                mapFragment.getMap().snapshot(snapshotCallback);
            }
        }

    }

    /**
     * Builds a res URI from the numeric resource id, then waits for the final decoded result. The
     * bitmap is copied as ARGB_8888, and a SpriteConfig is stored in spriteFrames on the UI
     * thread. A failed decode is only logged, leaving no entry for that id.
     */
    public void preloadSpriteFrame(Context context, final int resId) {
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(resId))
                .build();
        loadImage(context, uri,
                new BaseDataSubscriber<CloseableReference<CloseableImage>>() {

            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Intermediate results are ignored; only the finished result is used.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                if (imageReference != null) {
                    CloseableReference<CloseableImage> closeableReference =
                            imageReference.clone();
                    try {
                        Bitmap image = ((CloseableBitmap) closeableReference.get()).getUnderlyingBitmap();
                        if (image != null && !image.isRecycled()) {
                            // The sprite keeps its own copy, since both references are closed
                            // before the UI thread uses the bitmap.
                            final Bitmap bitmap = image.copy(Bitmap.Config.ARGB_8888, false);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SpriteConfig config = new SpriteConfig(bitmap, 5, 6, 20, 30);
                                    spriteFrames.put(resId,config);
                                }
                            });
                        }
                    } finally {
                        // Closing both the original and the cloned reference in finally releases
                        // the pipeline's bitmap even when the cast or copy throws.
                        imageReference.close();
                        closeableReference.close();
                    }
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Timber.tag(TAG).w(dataSource.getFailureCause(), "onFailureImpl#...");
            }
        });
    }

    /**
     * CallerThreadExecutor runs the subscriber on whichever thread delivers the result, which is
     * why preloadSpriteFrame hands its work to runOnUiThread.
     */
    public void loadImage(Context context, Uri uri, DataSubscriber<CloseableReference<CloseableImage>> fetchDataSourceSubscriber) {
        Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(uri).build(), context)
                .subscribe(fetchDataSourceSubscriber, CallerThreadExecutor.getInstance());
    }

    /**
     * Shows the arrow so the reason can be edited again; a blank reason is stored as an empty
     * string.
     */
    public void onEventMainThread(RatingOwnReasonBus bus) {
        mReasonAddOwnTypeArrow.setVisibility(View.VISIBLE);
        if (bus.reason != null && bus.reason.trim().length() > 0) {
            ownReason = bus.reason;
        } else {
            ownReason = "";
        }

    }

    public void onEventMainThread(OrderStatusBus orderStatusBus) {
        // The first status event after updateStatusView only stores orderData and sets the flag.
        // Later events redraw the markers with forceUpdate false, so the camera is not moved
        // again.
        // A status of another order changes neither the map nor the stored order.
        if (hasReceivedStatus) {
            if (orderStatusBus.orderData != null && orderData.getOrderId().equalsIgnoreCase(orderStatusBus.orderData.getOrderId())) {
                showOrderOnMap(orderStatusBus.orderData, false);
                orderData = orderStatusBus.orderData;
            }
        } else {
            // The first event is stored whatever its order id, even a null order.
            orderData = orderStatusBus.orderData;
        }
        hasReceivedStatus = true;
    }

    /**
     * Returning true consumes every touch on the rating panel.
     */
    private static boolean consumeRatingTouch(View v, MotionEvent event) {
        return true;
    }

    private static boolean consumeSearchTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Does nothing without an order. The search type is read once, before loading starts. Besides
     * creating the model, the listener does two things: onPostLoad stamps the search type on the
     * request, and onLoadSuccess shows the returned message. onLoadFailed and onPreLoad go to
     * empty helpers, so they change nothing.
     */
    private void fetchBadWeatherNotice() {
        if (StringUtils.isNull(orderData)) {
            return;
        }

        String searchType = getSearchType();
        CategoryLoader.load(this, new CategoryLoader.CategoryLoadListener() {
            @Override
            public BaseModel createModel() {
                return createRequest();
            }

            @Override
            public void onPostLoad(BaseModel baseModel) {
                applySearchType((MainRouter.SearchModel) baseModel);
            }

            @Override
            public void onLoadSuccess(BaseModel baseModel) {
                showBadWeather((MainRouter.SearchModel) baseModel);
            }

            @Override
            public void onLoadFailed(BaseModel baseModel, int i) {
                onLoadedAt((MainRouter.SearchModel) baseModel, i);
            }

            @Override
            public void onPreLoad(BaseModel baseModel) {
                onFailedRequest((MainRouter.SearchModel) baseModel);
            }

            public MainRouter.SearchModel createRequest() {
                return new MainRouter.SearchModel();
            }

            public void applySearchType(MainRouter.SearchModel request) {
                request.setSearchType(searchType);
            }

            public void showBadWeather(MainRouter.SearchModel request) {
                // The result data is cast to BadWeatherData, so the request must return that type.
                MainRouter.showMessage(getApplicationContext(), mBadWeatherMessage, ((BadWeatherData) request.getResponse().getResultData()).getMessage());
            }

            public void onLoadedAt(MainRouter.SearchModel request, int part) {

            }

            public void onFailedRequest(MainRouter.SearchModel request) {
            }
        });

    }

    /**
     * Type code 1 searches for messenger, 3 for convenience, and 2 or any other code for food.
     */
    private String getSearchType() {
        int orderType = getOrderTypeCode(orderData);
        switch (orderType) {
            case 1:
                return MainRouter.SearchType.MESSENGER_SEARCH.name();
            case 3:
                return MainRouter.SearchType.CONVENIENCE_SEARCH.name();
            default:
                return MainRouter.SearchType.FOOD_SEARCH.name();
        }
    }
}
