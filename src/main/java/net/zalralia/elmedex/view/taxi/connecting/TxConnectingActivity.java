/*
 * Shows the waiting screen while a taxi request is matched with a driver, and polls the trip
 * status until it leaves the matching state. Polling runs on a main-thread Handler that onResume
 * creates and onPause drops. Each tick plays the search animation and starts one trip-status load.
 * The load's callback either schedules the next tick after pollInterval, shows the expired state
 * with a retry button, or opens the ongoing-trip screen. Trip data lives in the shared
 * TaxiSessionManager: it is filled from the intent at creation, replaced by polls, and read back
 * for the address labels.
 */
package net.zalralia.elmedex.view.taxi.connecting;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsTracker;
import com.elmedex.linemanshared.common.common.library.analytics.events.TaxiRetryTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker.TsScreenTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.loader.AsyncLoader;
import com.elmedex.linemanshared.data.PrefsStore;
import com.elmedex.linemanshared.utils.FinishEvent;
import com.elmedex.taxi.common.TaxiEvent;
import com.elmedex.taxi.common.TaxiLocalStorage;
import com.elmedex.taxi.common.dialog.TaxiDialog;
import com.elmedex.taxi.common.model.TxLocationData;
import com.elmedex.taxi.common.model.TxStatusData;
import com.elmedex.taxi.trip.TaxiTripRepository;
import com.elmedex.taxi.user.model.UserTripState;

import java.util.Date;

import net.zalralia.elmedex.api.request.ApiRequests;
import net.zalralia.elmedex.api.request.TripStatusLoaderRunner;
import net.zalralia.elmedex.v2.feature.main.MainActivity;
import net.zalralia.elmedex.view.taxi.common.LoaderResult;
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs;
import net.zalralia.elmedex.view.taxi.common.TaxiSessionManager;
import net.zalralia.elmedex.view.taxi.common.loader.DriverInfoLoader;
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader;
import net.zalralia.elmedex.view.taxi.common.dialog.TxDlgTripCancel;
import net.zalralia.elmedex.view.taxi.connecting.loader.TxMatchingRequest;
import net.zalralia.elmedex.view.taxi.ongoing.TxOngoingActivity;

public class TxConnectingActivity extends AppCompatActivity {

    public static String CLASS_NAME = TxConnectingActivity.class.getName();

    @BindView(R.id.tx_cn_title)
    protected LmTextView titleText;

    @BindView(R.id.tx_cn_summary)
    protected LmTextView summaryText;

    @BindView(R.id.tx_cn_pick_up_addr)
    protected LmTextView pickupAddr;

    @BindView(R.id.tx_cn_destination_addr)
    protected LmTextView destinationAddr;

    @BindView(R.id.tx_connection_anim)
    protected LottieAnimationView animView;

    @BindView(R.id.tx_connection_loop_anim)
    protected LottieAnimationView loopAnimView;

    @BindView(R.id.tx_cn_retry_btn)
    protected LmTextView retryButton;

    /**
     * The current handler marks the live polling chain. startPolling replaces it, and onPause and
     * onDestroy set it to null, so load callbacks compare against it before posting the next tick.
     * pollRunnable is the one tick posted to it.
     */
    Handler handler;
    Runnable pollRunnable;

    /**
     * Last status parsed from a successful poll. It stays null until the first one arrives; while
     * null, the cancel button only logs and the back key behaves normally.
     */
    TaxiDialogs.TripStatus tripStatus;

    TaxiSessionManager tripManager;

    /**
     * Set in onResume and cleared in onPause; startPolling does nothing while it is false, so no
     * chain starts while the screen is in the background.
     */
    private boolean resumed;

    /**
     * Koin supplies these four when the activity object is constructed, before onCreate runs.
     */
    private TaxiTripRepository tripService = org.koin.java.KoinJavaComponent.get(TaxiTripRepository.class);
    private AnalyticsTracker analyticsLogger= org.koin.java.KoinJavaComponent.get(AnalyticsTracker.class);
    private TsScreenTracker screenTracker = org.koin.java.KoinJavaComponent.get(TsScreenTracker.class);
    private ClickTracker clickTracker = org.koin.java.KoinJavaComponent.get(ClickTracker.class);

    /**
     * Delay in milliseconds between the end of one poll and the next. It is read from preferences
     * once per creation, with a default of 10000 (10 seconds).
     */
    private long pollInterval;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tx_cn_activity);
        ButterKnife.bind(this);
        // Registered before any event can reach the onEventMainThread methods below; unregistered
        // in onDestroy.
        de.greenrobot.event.EventBus.getDefault().register(this);

        // session mgr
        tripManager = (TaxiSessionManager) TaxiSessionManager.getInstance(this);
        // A new manager is used when no shared instance exists, and attach binds it to this
        // activity in either case.
        if (tripManager == null) {
            tripManager = new TaxiSessionManager();
        }
        // This must come before readIntentLocations, which writes the intent's locations into this
        // manager's trip data.
        tripManager.attach(this);
        // get polling interval
        pollInterval = PrefsStore.getLong(this, "matchingPollingInterval", 10000L);

        // read from intent
        readIntentLocations();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so none runs after destruction, and nulling the handler stops
        // in-flight load callbacks from scheduling more.
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
            handler = null;
        }
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        logScreenView();
        resumed = true;
        // Each resume restarts polling with an immediate tick, so the status is fresh after the
        // screen was hidden.
        startPolling();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        stopPolling();
        // With the handler null, poll responses that arrive while paused fail the handler checks
        // in fetchTripStatus and do not reschedule.
        handler = null;
    }

    /**
     * Removes every pending message but keeps the handler itself, so code that only checks handler
     * != null (retry success, TaxiEvent) can still post. Both animations are hidden as well.
     */
    private void stopPolling() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        hideAnimations();
    }

    private void startPolling() {
        if (resumed == false) {
            return;
        }
        // Clears ticks on the old handler before replacing it, so the old chain does not keep
        // running beside the new one.
        stopPolling();
        handler = new Handler();
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                playSearchAnimation();
                fetchTripStatus();
            }
        };
        // A zero delay runs the first tick on the next main-loop pass instead of inside onResume.
        handler.postDelayed(pollRunnable, 0);
    }

    /**
     * Shows the matching texts from the stored trip data and hides retry; it runs after each
     * MATCHING_DRIVER poll.
     */
    private void showMatchingState() {
        titleText.setText(tripManager.getTripData().getMatchingTitle());
        summaryText.setText(tripManager.getTripData().getMatchingSummary());
        retryButton.setVisibility(View.GONE);
        fillMissingAddresses();
    }

    private void showFindingFailed() {
        titleText.setText(getString(R.string.tx_finding_failed_title));
        summaryText.setText(getString(R.string.tx_finding_failed_desc));
        retryButton.setVisibility(View.VISIBLE);
        fillMissingAddresses();
    }

    /**
     * Fills labels from trip data only when at least one label is empty. In that case every
     * location present in the data is rewritten, including a label already filled. Example: the
     * intent had a pickup but no destination, so the first poll writes both labels from the polled
     * data.
     */
    private void fillMissingAddresses() {
        String pickupAddress = pickupAddr.getText().toString();
        String destAddress = destinationAddr.getText().toString();

        // if fields are filled, skip
        if (StringUtils.isNotEmpty(pickupAddress) &&
                StringUtils.isNotEmpty(destAddress)) {
            return;
        }

        // needs datasource exists
        if (StringUtils.isNull(tripManager.getTripData())) {
            return;
        }

        // if data exists
        if (StringUtils.isNotNull(tripManager.getTripData().getPickupLocation())) {
            TxLocationData data = tripManager.getTripData().getPickupLocation();
            pickupAddr.setText(TaxiDialogs.formatAddress(
                    data.getLocationTitle(),
                    data.getLocationAddress()
            ));
        }

        if (StringUtils.isNotNull(tripManager.getTripData().getDestinationLocation())) {
            TxLocationData data = tripManager.getTripData().getDestinationLocation();
            destinationAddr.setText(TaxiDialogs.formatAddress(
                    data.getLocationTitle(),
                    data.getLocationAddress()
            ));
        }
    }

    /**
     * Each location extra that is present is stored in the session's trip data and shown at once.
     * A missing extra leaves its label empty for fillMissingAddresses to fill later.
     * tripService.init() runs whichever extras were found.
     */
    private void readIntentLocations() {
        // locations may be missing from the intent
        TxLocationData pickupAdr =
                getIntent().getParcelableExtra(TaxiDialogs.EXTRA_PICKUP);
        TxLocationData destinationAdr =
                getIntent().getParcelableExtra(TaxiDialogs.EXTRA_DESTINATION);
        // add to data
        if (StringUtils.isNotNull(pickupAdr)) {
            tripManager.getTripData().setPickupLocation(pickupAdr);
            pickupAddr.setText(TaxiDialogs.formatAddress(pickupAdr.getLocationTitle(), pickupAdr.getLocationAddress()));
        }
        if (StringUtils.isNotNull(destinationAdr)) {
            tripManager.getTripData().setDestinationLocation(destinationAdr);
            destinationAddr.setText(TaxiDialogs.formatAddress(destinationAdr.getLocationTitle(), destinationAdr.getLocationAddress()));
        }

        tripService.init();
    }

    @OnClick({R.id.tx_cn_cancel_btn, R.id.tx_cn_home_btn, R.id.tx_cn_retry_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_cn_retry_btn:
                // Retry stops ticks and animation and re-sends the matching request. On success,
                // ticks restart on the handler that stopPolling left in place.
                logClick(TSClickTarget.RETRY);
                // requires hide
                stopPolling();
                // make request again
                requestTripAgain(this);
                // log retry
                TaxiRetryTracker.INSTANCE.setRequestTime(new Date().getTime());
                // The count grows by one per press; logRetryCount reports it and resets it to 0
                // when the trip is cancelled.
                TaxiRetryTracker.INSTANCE.setRetryCount(TaxiRetryTracker.INSTANCE.getRetryCount()+1);
                break;

            case R.id.tx_cn_cancel_btn:
                logClick(TSClickTarget.CANCEL_TRIP);
                // Before the first successful poll there is no status, so the press is only logged
                // and no dialog opens.
                if (tripStatus==null) {
                    timber.log.Timber.e("### onClick tripStatus equal null");
                }else {
                    // Every non-null status, MATCHING_DRIVER or any other, opens the confirmation
                    // dialog.
                    switch (tripStatus) {
                        case MATCHING_DRIVER:
                        default:
                            showCancelDialog();
                            break;
                    }
                }
                break;

            case R.id.tx_cn_home_btn:
                logClick(TSClickTarget.BACK);
                Intent intent = new Intent(view.getContext(), MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity in the task and closes activities
                // above it instead of stacking a new copy; this activity also finishes.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Runs one trip-status load and decides from its status whether polling goes on. pollHandler
     * holds the handler that was current when the load started. A callback posts the next tick
     * only if that handler is still current, so a response arriving after a pause, or after
     * startPolling replaced the handler, does not start a second chain.
     */
    private void fetchTripStatus() {
        final Handler pollHandler = handler;
        TripStatusLoaderRunner.execute(this, new TripStatusLoaderRunner.TripStatusLoaderCallbacks() {
            @Override
            public AsyncLoader createLoader() {
                return new TripDataLoader();
            }

            @Override
            public void startLoader(AsyncLoader loader) {
                TripDataLoader tripLoader = (TripDataLoader) loader;
                tripLoader.load((Context) TxConnectingActivity.this);
            }

            @Override
            public void onSuccess(AsyncLoader loader) {
                final TripDataLoader tripLoader = (TripDataLoader) loader;
                tripStatus = TaxiDialogs.TripStatus.getStatus(tripLoader.getTripData().getTripStatus());
                // When getStatus returns null the response is only logged. Nothing posts the next
                // tick, so polling stops until the next resume, TaxiEvent or successful retry.
                if (tripStatus==null) {
                    timber.log.Timber.e("### requestGetTrip tripStatus equal null");
                }else {
                    switch (tripStatus) {
                        case MATCHING_EXPIRED:
                            // Expired: polling stops, the data is saved, and the failed state with
                            // its retry button is shown.
                            stopPolling();
                            tripManager.setTripData(tripLoader.getTripData());
                            showFindingFailed();
                            break;
                        case MATCHING_DRIVER:
                            tripManager.setTripData(tripLoader.getTripData());
                            showMatchingState();
                            // Still matching: the next tick comes after pollInterval, 10000 ms by
                            // default.
                            if (handler != null && handler == pollHandler) {
                                handler.postDelayed(pollRunnable, pollInterval);
                            }
                            break;
                        case DRIVER_MATCHED:
                        case ON_GOING:
                            // Matched or already ongoing: polling stops and the ongoing screen
                            // opens. Session data is not replaced with this response here, so the
                            // extras carry the locations stored earlier from the intent or a
                            // previous poll.
                            stopPolling();
                            // go to page ongoing
                            Intent intentOnGoing = new Intent(TxConnectingActivity.this, TxOngoingActivity.class);
                            intentOnGoing.putExtra(TaxiDialogs.EXTRA_PICKUP,tripManager.getTripData().getPickupLocation());
                            intentOnGoing.putExtra(TaxiDialogs.EXTRA_DESTINATION,tripManager.getTripData().getDestinationLocation());
                            startActivity(intentOnGoing);
                            finish();
                            break;
                        default:
                            // Any other status lets TaxiDialogs pick the screen, and no further
                            // tick is posted.
                            TaxiDialogs.getInstance().navigate(TxConnectingActivity.this);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(AsyncLoader loader, int loaderId) {
                // query again
                if (handler != null && handler == pollHandler) {
                    // A failed load tries again after the same interval for as long as this
                    // handler stays current.
                    handler.postDelayed(pollRunnable, pollInterval);
                }
            }

            @Override
            public void onFinished(AsyncLoader loader) {

            }


        });
    }

    /**
     * Logs the trip cancellation with the request duration, then the retry count.
     */
    private void logCancelTrip(){
        Bundle params = new Bundle();
        params.putLong(AnalyticsTracker.AnalyticsParam.DURATION.getValue(), TaxiRetryTracker.INSTANCE.getRequestDuration());
        analyticsLogger.logEvent(AnalyticsTracker.AnalyticsAction.REQUEST_TAXI_CANCEL.getValue(), params);
        // Cancelling also reports any retries and resets their count.
        logRetryCount();
    }

    /**
     * Reports the retry count only if at least one retry happened, then resets it to 0 in every
     * case. Example: two retries then cancel send one event with count 2 and leave the counter at
     * 0.
     */
    private void logRetryCount(){
        if (TaxiRetryTracker.INSTANCE.getRetryCount() > 0) {
            Bundle params = new Bundle();
            params.putLong(AnalyticsTracker.AnalyticsParam.COUNT.getValue(), TaxiRetryTracker.INSTANCE.getRetryCount());
            analyticsLogger.logEvent(AnalyticsTracker.AnalyticsAction.REQUEST_TAXI_RETRY.getValue(), params);
        }
        TaxiRetryTracker.INSTANCE.setRetryCount(0);
    }

    /**
     * request matching again from API
     */
    private void requestTripAgain(final Context context) {
        ApiRequests.execute(this, new ApiRequests.Callback() {
            @Override
            public AsyncLoader createLoader() {
                return new TxMatchingRequest();
            }

            @Override
            public void startLoader(AsyncLoader loader) {
                TxMatchingRequest matchingRequest = (TxMatchingRequest) loader;
                matchingRequest.load(context);
            }

            @Override
            public LoaderResult createErrorResult(AsyncLoader loader, int loaderId) {
                TxMatchingRequest request = (TxMatchingRequest) loader;
                // The error result uses code -1 with the request's title, message and error flag.
                // The dialog appears only when the request reports an error.
                LoaderResult result = new LoaderResult(Integer.valueOf(-1),
                        request.getErrorTitle(),
                        request.getErrorMessage(),
                        request.hasError());
                if (request.hasError()) {
                    showErrorDialog(request.getErrorTitle(), request.getErrorMessage());
                }
                return result;
            }

            @Override
            public void onSuccess(AsyncLoader loader) {
                // query again
                if (handler != null) {
                    // A successful re-request polls at once if a handler exists. After onPause the
                    // handler is null, and the next onResume starts polling instead.
                    handler.postDelayed(pollRunnable, 0);
                }
            }

            @Override
            public void onFailure(AsyncLoader loader, int loaderId) {

            }
        });
    }

    private void showErrorDialog(String errorTitle, String errorSummary) {
        TaxiDialog.show(getSupportFragmentManager(), getString(R.string.dialog_action_ok), null, errorSummary, errorTitle,
                Boolean.valueOf(false), new TaxiDialog.TaxiDialogListener() {
                    @Override
                    public void onPositiveClick(TaxiDialog dialog) {
                        // OK resets the flow: a status with user state INIT is passed to navigate,
                        // this activity finishes, and the dialog is dismissed.
                        TxStatusData initData = new TxStatusData();
                        // init
                        initData.setUserStatus(UserTripState.INIT.toString());
                        // redirect page
                        TaxiDialogs.getInstance().navigate(TxConnectingActivity.this, initData, true, false);
                        // finish
                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(TaxiDialog dialog) {

                    }
                });
    }

    /**
     * Requests the trip cancellation.
     */
    private void hideAnimationsAndLoad(){
        // Loads DriverInfoLoader and on success lets TaxiDialogs choose the next screen. Its error
        // result carries code -1, only the message, and a false flag. A failed load leaves the
        // user here with polling already stopped by the caller.
        ApiRequests.execute(this, new ApiRequests.Callback() {
            @Override
            public AsyncLoader createLoader() {
                return new DriverInfoLoader();
            }

            @Override
            public void startLoader(AsyncLoader loader) {
                DriverInfoLoader infoLoader = (DriverInfoLoader) loader;
                infoLoader.load();
            }

            @Override
            public LoaderResult createErrorResult(AsyncLoader loader, int loaderId) {
                DriverInfoLoader driverInfoLoader = (DriverInfoLoader) loader;
                return new LoaderResult(
                        Integer.valueOf(-1), null, driverInfoLoader.getErrorMessage(), false);
            }

            @Override
            public void onSuccess(AsyncLoader loader) {
                TaxiDialogs.getInstance().navigate(TxConnectingActivity.this, false);
            }

            @Override
            public void onFailure(AsyncLoader loader, int loaderId) {

            }
        });
    }

    /**
     * event bus: close this screen
     */
    public void onEventMainThread(FinishEvent finishEvent) {
        finish();
    }

    /**
     * event bus: poll the trip status right away
     */
    public void onEventMainThread(TaxiEvent finishEvent) {
        // query again
        if (handler != null) {
            // Removing the pending tick first keeps at most one queued, and the zero-delay post
            // then polls at once. While paused the handler is null and the event is ignored.
            handler.removeCallbacks(pollRunnable);
            handler.postDelayed(pollRunnable, 0);
        }
    }

    private void showCancelDialog() {
        TxDlgTripCancel.newInstance(
                getSupportFragmentManager(),
                new TxDlgTripCancel.TripCancelListener() {
                    @Override
                    public void onSubmit(TxDlgTripCancel dlg) {
                        logClick(TSClickTarget.CONFIRM_CANCEL);
                        // Polling stops before the request is sent, so no tick runs while it is in
                        // flight. The dialog is then dismissed and the cancel is logged with its
                        // duration and retry count.
                        stopPolling();
                        hideAnimationsAndLoad();
                        // close
                        dlg.dismiss();
                        //log
                        logCancelTrip();
                    }

                    @Override
                    public void onCancel(TxDlgTripCancel dlg) {
                        dlg.dismiss();
                    }
                });
    }

    /**
     * Plays a one-shot intro that hands over to the loop animation. It returns early if either
     * view is unbound or either is already playing, so ticks during a running animation leave it
     * alone. Old listeners are removed first; otherwise each tick would stack another end
     * listener.
     */
    private void playSearchAnimation() {
        if (StringUtils.isNull(animView)
                || StringUtils.isNull(loopAnimView)) {
            return;
        }
        if (animView.isAnimating()
                || loopAnimView.isAnimating()) {
            return;
        }
        animView.setVisibility(View.VISIBLE);
        animView.removeAllAnimatorListeners();
        animView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // check lottie
                if (StringUtils.isNull(animView)
                        || StringUtils.isNull(loopAnimView)) {
                    return;
                }
                // At the intro's end it is no longer animating, so hideAnimations only hides both
                // views; the loop is then shown and started.
                hideAnimations();
                loopAnimView.setVisibility(View.VISIBLE);
                loopAnimView.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animView.playAnimation();
    }

    private void hideAnimations() {
        if (StringUtils.isNull(animView)
                || StringUtils.isNull(loopAnimView)) {
            return;
        }
        // Only a running animation is cancelled: Lottie reports a cancel as an end, which would
        // come back here from the intro's end listener.
        animView.setVisibility(View.GONE);
        if (animView.isAnimating()) animView.cancelAnimation();
        loopAnimView.setVisibility(View.GONE);
        if (loopAnimView.isAnimating()) loopAnimView.cancelAnimation();
    }

    @Override
    public void onBackPressed() {
        // no status received yet
        if (tripStatus == null) {
            super.onBackPressed();
            return;
        }
        switch (tripStatus) {
            // After expiry, back clears local taxi storage, lets TaxiDialogs navigate and logs a
            // cancel. The default back handling is skipped in this case.
            case MATCHING_EXPIRED:
                TaxiLocalStorage.clear();
                TaxiDialogs.getInstance().navigate(TxConnectingActivity.this);
                //Log back after match expired
                logCancelTrip();
                break;

            default:
                super.onBackPressed();
                break;
        }
    }

    //===== ANALYTICS HOOKS =====

    /**
     * Send screen hit via [.screenTracker]
     */
    private void logScreenView() {
        // Sent on every resume, so a return from another screen counts as a new view.
        screenTracker.track(new TsScreenTracker.ScreenEvent(TSScreen.TAXI_MATCHING));
    }


    private void logClick(TSClickTarget target) {
        clickTracker.track(new ClickTracker.ClickEvent(target, TSScreen.TAXI_MATCHING));
    }
}
