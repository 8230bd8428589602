/*
 * Shows a full-screen rating prompt over a background picture whose file path the caller passes
 * in. Five animated face sprites stand for ratings 1 to 5. Each sprite is decoded through Fresco
 * from a raw resource, copied, and added to its own frame on the UI thread. Touching a face
 * creates a RatingData, marks that face and opens the reason panel; a free-text reason arrives
 * back through EventBus. Submitting, or declining, sends the rating with ApiClient.rateOrder; on
 * success the screen posts refresh events for the order and closes, and on any error it re-enables
 * the buttons.
 */
package net.zalralia.elmedex.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.common.analytics.tracking.TrackingEvents;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.buses.RatingOwnReasonBus;
import com.elmedex.linemanshared.data.model.api.buses.RefreshOrderBus;
import com.elmedex.linemanshared.data.model.api.buses.RefreshTrackingBus;
import com.elmedex.linemanshared.data.model.api.order.RatingData;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.sprite.SpriteConfig;
import net.zalralia.elmedex.sprite.SpriteView;
import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Response;

public class RatingActivity extends BaseActivity implements SpriteView.SpriteTouchListener {

    /**
     * The current selection. It stays null until a sprite is touched, and every touch replaces it
     * with a new object, so a comment from an earlier choice never carries over.
     */
    private RatingData ratingData;

    private String orderId;
    private String orderType;

    /**
     * Each is set in addSpriteView only once its bitmap has loaded, and stays null if loading
     * fails, which is why every use checks for null first.
     */
    private SpriteView angrySprite, stifleSprite, thinkSprite, winkSprite, pleasureSprite;

    @BindView(R.id.rating_rootView)
    View RatingRootView;

    @BindView(R.id.rating_rate01PlaceHolder_img)
    ImageView mRating01PlaceHolderImg;

    @BindView(R.id.rating_check01_img)
    ImageView mRating01CheckBoxImg;

    @BindView(R.id.rating_rate02PlaceHolder_img)
    ImageView mRating02PlaceHolderImg;

    @BindView(R.id.rating_check02_img)
    ImageView mRating02CheckBoxImg;

    @BindView(R.id.rating_rate03PlaceHolder_img)
    ImageView mRating03PlaceHolderImg;

    @BindView(R.id.rating_check03_img)
    ImageView mRating03CheckBoxImg;

    @BindView(R.id.rating_rate04PlaceHolder_img)
    ImageView mRating04PlaceHolderImg;

    @BindView(R.id.rating_check04_img)
    ImageView mRating04CheckBoxImg;

    @BindView(R.id.rating_rate05PlaceHolder_img)
    ImageView mRating05PlaceHolderImg;

    @BindView(R.id.rating_check05_img)
    ImageView mRating05CheckBoxImg;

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

    @BindView(R.id.rating_searchSubStatus_tv)
    LmTextView mRatingDescTextView;

    @BindView(R.id.rating_reason_layout)
    View mRatingReasonLayout;

    @BindView(R.id.rating_reasonSlowCheck_img)
    CheckBox mReasonSlowCheckImg;

    @BindView(R.id.rating_reasonSlow_layout)
    View mReasonSlowLayout;

    @BindView(R.id.rating_reasonNotPoliteCheck_img)
    CheckBox mReasonNotPoliteCheckImg;

    @BindView(R.id.rating_reasonNotPolite_layout)
    View mReasonNotPoliteLayout;

    @BindView(R.id.rating_reasonWrongRequestCheck_img)
    CheckBox mReasonWrongRequestCheckImg;

    @BindView(R.id.rating_reasonWrongRequest_layout)
    View mReasonWrongRequestLayout;

    @BindView(R.id.rating_reasonAddOwnTypeCheck_img)
    CheckBox mReasonAddOwnTypeCheckImg;

    @BindView(R.id.rating_reasonAddOwnTypeArrow_img)
    ImageView mReasonAddOwnTypeArrow;

    @BindView(R.id.rating_reasonAddOwnType_layout)
    View mReasonMyOwnTypeLayout;

    @BindView(R.id.rating_submit_tv)
    LmTextView mRateSubmitTv;

    @BindView(R.id.rating_noThank_tv)
    LmTextView mNoThankTextView;

    @BindView(R.id.rating_rateThisService_tv)
    LmTextView mRateServiceTitleTv;

    /**
     * Free-text reason received through onEventMainThread. It is cleared to "" whenever a new
     * rating is chosen and is passed back as the default text when the input screen is reopened.
     */
    private String ownReason;

    /**
     * Resolved from Koin when the activity object is created, before onCreate runs.
     */
    private TrackingEvents tracker = org.koin.java.KoinJavaComponent.get(TrackingEvents.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);

        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive RatingOwnReasonBus events; it is undone at
        // the end of onDestroy.
        EventBus.getDefault().register(this);

        orderId = getIntent().getStringExtra("intent_order_id");

        // Compared against "FOOD_PURCHASE" in submitRating to decide whether a tracking event is
        // sent.
        orderType = getIntent().getStringExtra("intent_order_type");

        // The "intent_picture_path" extra names the PNG file the caller wrote. The decoded bitmap
        // becomes the root background.
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("intent_picture_path"));
        BitmapDrawable backgroundImage = new BitmapDrawable(getResources(), bitmap);
        RatingRootView.setBackgroundDrawable(backgroundImage);

        // The five loads run independently and may finish in any order. Each result finds its own
        // frame by resource id, so arrival order does not matter.
        loadSpriteImage(getApplicationContext(), R.raw.rating_sprite_angry);
        loadSpriteImage(getApplicationContext(), R.raw.rating_sprite_stifle);
        loadSpriteImage(getApplicationContext(), R.raw.rating_sprite_think);
        loadSpriteImage(getApplicationContext(), R.raw.rating_sprite_wink);
        loadSpriteImage(getApplicationContext(), R.raw.rating_sprite_pleasure);
    }

    @Override
    public void finish() {
        super.finish();

        // Passing 0 for both animations removes the exit transition, matching onBackPressed below.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Sprites are released before their frames are emptied, and only those that actually
        // loaded are non-null here.
        if (angrySprite != null) {
            angrySprite.release();
        }

        if (stifleSprite != null) {
            stifleSprite.release();
        }

        if (thinkSprite != null) {
            thinkSprite.release();
        }

        if (winkSprite != null) {
            winkSprite.release();
        }

        if (pleasureSprite != null) {
            pleasureSprite.release();
        }

        if (mAnimate01Layout != null) {
            mAnimate01Layout.removeAllViews();
        }

        if (mAnimate02Layout != null) {
            mAnimate02Layout.removeAllViews();
        }

        if (mAnimate03Layout != null) {
            mAnimate03Layout.removeAllViews();
        }

        if (mAnimate04Layout != null) {
            mAnimate04Layout.removeAllViews();
        }

        if (mAnimate05Layout != null) {
            mAnimate05Layout.removeAllViews();
        }

        // Clearing the layout fields matters to loadSpriteImage: a decode that completes after
        // destruction reaches the UI runnable, sees mAnimate01Layout as null and returns instead
        // of adding a view.
        angrySprite = null;
        stifleSprite = null;
        thinkSprite = null;
        winkSprite = null;
        pleasureSprite = null;

        mAnimate01Layout = null;
        mAnimate02Layout = null;
        mAnimate03Layout = null;
        mAnimate04Layout = null;
        mAnimate05Layout = null;

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTouchView(View view) {
        // The description text is hidden as soon as any face is touched and is never shown again.
        mRatingDescTextView.setVisibility(View.GONE);

        // The tag is the raw resource id set in addSpriteView. It maps angry to 1, stifle to 2,
        // think to 3, wink to 4 and pleasure to 5, and each branch starts the comment as "" until
        // submit fills it.
        switch ((Integer) view.getTag()) {
            case R.raw.rating_sprite_angry:
                ratingData = new RatingData();
                ratingData.setRating(1);
                ratingData.setComment("");

                showRatingState(ratingData.getRating());
                break;
            case R.raw.rating_sprite_pleasure:
                ratingData = new RatingData();
                ratingData.setRating(5);
                ratingData.setComment("");

                showRatingState(ratingData.getRating());
                break;
            case R.raw.rating_sprite_stifle:
                ratingData = new RatingData();
                ratingData.setRating(2);
                ratingData.setComment("");

                showRatingState(ratingData.getRating());
                break;
            case R.raw.rating_sprite_think:
                ratingData = new RatingData();
                ratingData.setRating(3);
                ratingData.setComment("");

                showRatingState(ratingData.getRating());
                break;
            case R.raw.rating_sprite_wink:
                ratingData = new RatingData();
                ratingData.setRating(4);
                ratingData.setComment("");

                showRatingState(ratingData.getRating());
                break;
        }
    }

    /**
     * The four reason checkboxes behave like a radio group. A CheckBox toggles itself before its
     * click listener runs, so each branch sees the new state and only clears the other three.
     */
    @OnClick({R.id.rating_noThank_tv,
            R.id.rating_reasonSlowCheck_img,
            R.id.rating_reasonNotPoliteCheck_img,
            R.id.rating_reasonWrongRequestCheck_img,
            R.id.rating_reasonAddOwnTypeArrow_img,
            R.id.rating_reasonAddOwnTypeLbl_textView,
            R.id.rating_reasonAddOwnTypeCheck_img,
            R.id.rating_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {

            // Declining needs no prior face selection: it submits a fresh RatingData with rating
            // -1 and an empty comment right away.
            case R.id.rating_noThank_tv:
                ratingData = new RatingData();
                ratingData.setRating(-1);
                ratingData.setComment("");
                submitRating(ratingData);

                break;
            case R.id.rating_reasonSlowCheck_img:
                mReasonNotPoliteCheckImg.setChecked(false);
                mReasonWrongRequestCheckImg.setChecked(false);
                mReasonAddOwnTypeCheckImg.setChecked(false);

                break;
            case R.id.rating_reasonNotPoliteCheck_img:
                mReasonSlowCheckImg.setChecked(false);
                mReasonWrongRequestCheckImg.setChecked(false);
                mReasonAddOwnTypeCheckImg.setChecked(false);

                break;
            case R.id.rating_reasonWrongRequestCheck_img:
                mReasonSlowCheckImg.setChecked(false);
                mReasonNotPoliteCheckImg.setChecked(false);
                mReasonAddOwnTypeCheckImg.setChecked(false);

                break;
            // The arrow and the label reopen the input screen only while the own-reason box is
            // checked. When it is unchecked, tapping them does nothing.
            case R.id.rating_reasonAddOwnTypeArrow_img:
            case R.id.rating_reasonAddOwnTypeLbl_textView:

                if (mReasonAddOwnTypeCheckImg.isChecked()) {
                    openOwnReasonInput();
                }

                break;
            case R.id.rating_reasonAddOwnTypeCheck_img:
                mReasonSlowCheckImg.setChecked(false);
                mReasonNotPoliteCheckImg.setChecked(false);
                mReasonWrongRequestCheckImg.setChecked(false);

                // Checking the box opens the input at once and shows the arrow. Unchecking hides
                // the arrow but leaves ownReason as it is, and buildReasonComment then ignores it
                // because the box is no longer checked.
                if (mReasonAddOwnTypeCheckImg.isChecked()) {
                    openOwnReasonInput();
                    mReasonAddOwnTypeArrow.setVisibility(View.VISIBLE);
                } else {
                    mReasonAddOwnTypeArrow.setVisibility(View.INVISIBLE);
                }

                break;
            case R.id.rating_submit_tv:
                // The submit button only becomes visible through showRatingState, which runs after
                // a face touch has set ratingData. The comment replaces the "" set at touch time.
                ratingData.setComment(buildReasonComment());
                submitRating(ratingData);

                break;
        }
    }

    /**
     * The input screen is started without a result request. The text comes back to this screen as
     * a RatingOwnReasonBus event handled in onEventMainThread.
     */
    private void openOwnReasonInput() {
        Intent intent = new Intent(this, RatingInputOwnReasonActivity.class);
        intent.putExtra("title", getString(R.string.rating_review));
        intent.putExtra("default_text", ownReason);
        intent.putExtra("hint", getString(R.string.rating_because_write_guide));
        startActivity(intent);
    }

    /**
     * Only the sprite matching the rating keeps running, and only its check mark is shown. The
     * three preset reasons appear only for ratings below 4: a 3 shows them, while a 4 or 5 shows
     * just the own-reason row. All checkboxes, the arrow and ownReason are reset, so a reason
     * picked for an earlier face is dropped.
     */
    private void showRatingState(int rating) {
        if (angrySprite != null) {
            angrySprite.setRunning((rating == 1) ? true : false);
        }
        if (stifleSprite != null) {
            stifleSprite.setRunning((rating == 2) ? true : false);
        }
        if (thinkSprite != null) {
            thinkSprite.setRunning((rating == 3) ? true : false);
        }
        if (winkSprite != null) {
            winkSprite.setRunning((rating == 4) ? true : false);
        }
        if (pleasureSprite != null) {
            pleasureSprite.setRunning((rating == 5) ? true : false);
        }

        mRating01CheckBoxImg.setVisibility((rating == 1) ? View.VISIBLE : View.INVISIBLE);
        mRating02CheckBoxImg.setVisibility((rating == 2) ? View.VISIBLE : View.INVISIBLE);
        mRating03CheckBoxImg.setVisibility((rating == 3) ? View.VISIBLE : View.INVISIBLE);
        mRating04CheckBoxImg.setVisibility((rating == 4) ? View.VISIBLE : View.INVISIBLE);
        mRating05CheckBoxImg.setVisibility((rating == 5) ? View.VISIBLE : View.INVISIBLE);

        mRateServiceTitleTv.setVisibility(View.GONE);
        mReasonSlowLayout.setVisibility((rating < 4) ? View.VISIBLE : View.GONE);
        mReasonNotPoliteLayout.setVisibility((rating < 4) ? View.VISIBLE : View.GONE);
        mReasonWrongRequestLayout.setVisibility((rating < 4) ? View.VISIBLE : View.GONE);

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
     * The tag is the raw resource id of the sprite sheet. Setting it on the view is what lets
     * onTouchView map a touch back to a rating. Once the sprite is in its frame, the static
     * placeholder is hidden. An unknown id falls through and adds nothing.
     */
    private void addSpriteView(int tag, SpriteConfig config) {
        switch (tag) {
            case R.raw.rating_sprite_angry:
                angrySprite = new SpriteView(getApplicationContext(), config, 4);

                angrySprite.setTag(R.raw.rating_sprite_angry);
                angrySprite.setTouchListener(this);
                mAnimate01Layout.addView(angrySprite);
                mRating01PlaceHolderImg.setVisibility(View.INVISIBLE);
                break;
            case R.raw.rating_sprite_stifle:
                stifleSprite = new SpriteView(getApplicationContext(), config, 4);

                stifleSprite.setTag(R.raw.rating_sprite_stifle);
                stifleSprite.setTouchListener(this);

                mAnimate02Layout.addView(stifleSprite);
                mRating02PlaceHolderImg.setVisibility(View.INVISIBLE);
                break;
            case R.raw.rating_sprite_think:
                thinkSprite = new SpriteView(getApplicationContext(), config, 4);

                thinkSprite.setTag(R.raw.rating_sprite_think);
                thinkSprite.setTouchListener(this);

                mAnimate03Layout.addView(thinkSprite);
                mRating03PlaceHolderImg.setVisibility(View.INVISIBLE);
                break;
            case R.raw.rating_sprite_wink:
                winkSprite = new SpriteView(getApplicationContext(), config, 4);

                winkSprite.setTag(R.raw.rating_sprite_wink);
                winkSprite.setTouchListener(this);

                mAnimate04Layout.addView(winkSprite);
                mRating04PlaceHolderImg.setVisibility(View.INVISIBLE);
                break;
            case R.raw.rating_sprite_pleasure:
                pleasureSprite = new SpriteView(getApplicationContext(), config, 4);

                pleasureSprite.setTag(R.raw.rating_sprite_pleasure);
                pleasureSprite.setTouchListener(this);

                mAnimate05Layout.addView(pleasureSprite);
                mRating05PlaceHolderImg.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Both buttons are disabled while the request is in flight, so a second submit or decline
     * cannot be sent. They are turned back on only in the error and failure callbacks, because
     * success closes the screen.
     */
    private void submitRating(final RatingData ratingData) {
        if (ratingData == null) {
            return;
        }

        mRateSubmitTv.setEnabled(false);
        mNoThankTextView.setEnabled(false);

        // The event is sent before the request, so it is recorded even if the request fails. A
        // decline is tracked with rating -1.
        if (orderType.equals("FOOD_PURCHASE")) {
            tracker.track(new TrackingEvents.RatingEvent(ratingData.getRating()));
        }

        ApiClient.getInstance().rateOrder(orderId, ratingData,
                new ApiCallback<JsonObject>() {

                    @Override
                    public void onSuccess(Call<JsonObject> _call, Response<JsonObject> _response) {
                        // Both refresh events carry this order id and are posted before finish, so
                        // they go out while the screen is still closing.
                        EventBus.getDefault().post(new RefreshTrackingBus(orderId, 0));
                        EventBus.getDefault().post(new RefreshOrderBus(orderId));

                        finish();
                    }

                    @Override
                    public void onError(Call<JsonObject> _call, Response<JsonObject> _response, String _statusCode, String _statusDesc) {
                        // The base callback runs first, and then this screen shows its own toast.
                        super.onError(_call, _response, _statusCode, _statusDesc);

                        Toast.makeText(RatingActivity.this, "Rating Failed, Please try again.", Toast.LENGTH_SHORT).show();

                        // The buttons are re-enabled so the user can retry with the same
                        // ratingData.
                        if (mRateSubmitTv != null && mNoThankTextView != null) {
                            mRateSubmitTv.setEnabled(true);
                            mNoThankTextView.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> _call, Throwable _throwable) {
                        Toast.makeText(RatingActivity.this, "Rating Failed, Please try again.", Toast.LENGTH_SHORT).show();

                        if (mRateSubmitTv != null && mNoThankTextView != null) {
                            mRateSubmitTv.setEnabled(true);
                            mNoThankTextView.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * A URI with the "res" scheme and the resource id as its path asks Fresco to decode the app's
     * own raw resource. The subscriber then turns the finished image into a sprite.
     */
    public void loadSpriteImage(Context _context, final int _spriteResId) {
        Uri Path = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(_spriteResId)).build();

        fetchImage(_context, Path, new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                // Intermediate results are skipped, so only the final decoded image is used.
                if (!dataSource.isFinished()) {
                    return;
                }

                CloseableReference<CloseableImage> result = dataSource.getResult();

                if (result != null) {
                    // The clone keeps the image alive while it is read. Both the result and the
                    // clone are closed in the finally block, whether or not the bitmap was usable.
                    CloseableReference<CloseableImage> resultCopy = result.clone();

                    try {
                        CloseableImage closableImage = resultCopy.get();

                        // The cast assumes the decoded image is a bitmap image.
                        Bitmap image = ((CloseableBitmap) closableImage).getUnderlyingBitmap();

                        if (image != null && !image.isRecycled()) {
                            // The sprite keeps its own copy, since both references are closed
                            // before the UI thread uses the bitmap.
                            final Bitmap bitmap = image.copy(Bitmap.Config.ARGB_8888, false);

                            // Subscriber callbacks run on whichever thread delivers the result,
                            // because CallerThreadExecutor is used, so view changes are posted to
                            // the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null layout means onDestroy has already run, so the sprite
                                    // must not be created or added.
                                    if (mAnimate01Layout == null || bitmap == null) {
                                        return;
                                    }
                                    // All five sprites are built with the same sheet layout
                                    // numbers.
                                    SpriteConfig config = new SpriteConfig(bitmap,
                                            5, 6, 20, 30);
                                    addSpriteView(_spriteResId, config);
                                }
                            });
                        }
                    } finally {
                        result.close();
                        resultCopy.close();
                    }

                }

            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // A failure is only logged. That sprite's field stays null and its placeholder
                // image stays visible, so the face cannot be touched.
                Timber.tag("RatingDialogFragment").e(dataSource.getFailureCause(), "onFailureImpl#...");
            }

        });
    }

    /**
     * The image is fetched decoded, with callbacks delivered on the pipeline's own thread rather
     * than switched to the main thread.
     */
    public void fetchImage(Context _context, Uri _uri, DataSubscriber<CloseableReference<CloseableImage>> _subscriber) {
        Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(_uri).build(), _context)
                .subscribe(_subscriber, CallerThreadExecutor.getInstance());
    }


    /**
     * Reasons are checked in a fixed order: slow, not polite, wrong request, then own text. The
     * first checked one wins, though the radio behaviour in onClick normally leaves at most one
     * checked. The own reason is used only if it is not blank, so a checked box with "   " gives
     * "". With nothing checked the result is "".
     */
    private String buildReasonComment() {
        String returnText = "";

        if (mReasonSlowCheckImg != null && mReasonSlowCheckImg.isChecked()) {
            returnText = getString(R.string.rating_because_slow);
        } else if (mReasonNotPoliteCheckImg != null && mReasonNotPoliteCheckImg.isChecked()) {
            returnText = getString(R.string.rating_because_notpolite);
        } else if (mReasonWrongRequestCheckImg != null && mReasonWrongRequestCheckImg.isChecked()) {
            returnText = getString(R.string.rating_because_wrong);
        } else if (mReasonAddOwnTypeCheckImg != null && mReasonAddOwnTypeCheckImg.isChecked()) {
            if (ownReason != null && ownReason.trim().length() > 0) {
                returnText = ownReason;
            }
        }

        return returnText;
    }

    /**
     * EventBus calls this on the main thread, so views can be touched directly. The arrow is shown
     * whatever the text is, and a null or blank reason is stored as "".
     */
    public void onEventMainThread(RatingOwnReasonBus ratingOwnReasonBus) {
        mReasonAddOwnTypeArrow.setVisibility(View.VISIBLE);

        if (ratingOwnReasonBus.reason != null && ratingOwnReasonBus.reason.trim().length() > 0) {
            ownReason = ratingOwnReasonBus.reason;
        } else {
            ownReason = "";
        }
    }

    /**
     * Reports no top or bottom inset to BaseActivity.
     */
    @Override
    public int getTopInset() {
        return 0;
    }

    @Override
    public int getBottomInset() {
        return 0;
    }
}
