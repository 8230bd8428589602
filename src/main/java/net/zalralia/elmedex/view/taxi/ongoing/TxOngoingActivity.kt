/*
 * Tracks an ongoing taxi trip on a map. While the screen is resumed, a main-thread Handler polls
 * the trip status, and each successful poll is routed by status. Matching sends the user back to
 * the connecting screen, matched and on-going refresh the header, banners and markers and schedule
 * the next poll, arrived or completed opens the completion screen, and driver cancellation shows a
 * dialog. Chat messages from each poll are queued and shown one at a time in a fading speech
 * bubble. Menu-panel and view-model events lead to the cancel, share, police and call-center
 * flows. onResume starts polling and the speech queue, and onPause stops both.
 */
package net.zalralia.elmedex.view.taxi.ongoing

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.maps.model.LatLng
import com.linecorp.linemanth.R
import com.elmedex.base.presentation.util.DimensUtils
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker.TsScreenTracker
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.custom.view.LmTextView
import com.elmedex.linemanshared.common.utils.StringUtils
import com.elmedex.linemanshared.common.utils.DeviceUtils
import com.elmedex.linemanshared.common.utils.ClipboardUtils
import com.elmedex.linemanshared.common.utils.animation.AnimationProvider
import com.elmedex.linemanshared.utils.PhoneUtils
import com.elmedex.linemanshared.utils.ImageLoader2
import com.elmedex.linemanshared.utils.FinishEvent
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.data.PrefsStore
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.feature.cs.CsUiModel
import com.elmedex.taxi.common.TaxiEvent
import com.elmedex.taxi.common.TaxiLocalStorage
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.taxi.common.dialog.BottomDialog
import com.elmedex.taxi.common.dialog.TaxiDialog
import com.elmedex.taxi.common.model.TxDriverMessageData
import com.elmedex.taxi.common.model.TxLocationData
import com.elmedex.taxi.common.model.TxMapMarkerData
import com.elmedex.taxi.common.model.TxTripData
import com.elmedex.taxi.complete.presentation.TaxiCompleteTripActivity
import com.elmedex.taxi.police.repository.PoliceRepository
import com.elmedex.taxi.police.dialog.PoliceDialog
import com.elmedex.taxi.trip.TaxiTripRepository
import com.elmedex.taxi.trip.analytics.TripReporter
import com.elmedex.taxi.trip.widget.BubbleLayout
import com.elmedex.taxi.trip.widget.TripMenuPanelView

import de.greenrobot.event.EventBus

import uk.co.deanwild.materialshowcaseview.IShowcaseListener
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

import java.util.ArrayList
import java.util.LinkedList

import net.zalralia.elmedex.view.taxi.common.TaxiSessionManager
import net.zalralia.elmedex.view.taxi.common.map.BaseTripMapActivity
import net.zalralia.elmedex.view.taxi.common.LoaderResult
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs
import net.zalralia.elmedex.view.taxi.common.loader.ChatLoader
import net.zalralia.elmedex.view.taxi.common.loader.CancelLoader
import net.zalralia.elmedex.view.taxi.common.loader.DriverInfoLoader
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader
import net.zalralia.elmedex.view.taxi.common.dialog.TxDlgTripCancel
import net.zalralia.elmedex.view.taxi.connecting.TxConnectingActivity
import net.zalralia.elmedex.view.taxi.ongoing.loader.ShareTripLoader
import net.zalralia.elmedex.view.taxi.ongoing.loader.CancelInfoLoader
import net.zalralia.elmedex.view.taxi.ongoing.data.TripInfoData
import net.zalralia.elmedex.view.taxi.ongoing.dialog.TxDlgDriverCancel
import net.zalralia.elmedex.view.taxi.ongoing.dialog.TxDlgNotPickedUp
import net.zalralia.elmedex.api.request.ApiRequests
import net.zalralia.elmedex.api.request.ActionRunner
import net.zalralia.elmedex.api.request.TripStatusLoaderRunner

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * Implements TripMenuPanelView.TripMenuListener so the top menu panel can route its police,
 * cancel, share and call-center buttons back into this screen.
 */
class TxOngoingActivity : BaseTripMapActivity(), TripMenuPanelView.TripMenuListener {

    @BindView(R.id.tx_tr_speech_bubble)
    lateinit var speechBubble: LmTextView

    @BindView(R.id.tx_tr_tripid)
    lateinit var tripIdText: LmTextView

    @BindView(R.id.tx_tr_driver_photo)
    lateinit var driverPhoto: ImageView

    @BindView(R.id.tx_tr_taxi_color)
    lateinit var taxiColor: ImageView

    @BindView(R.id.tx_tr_license_no)
    lateinit var licensePlateNumber: LmTextView

    @BindView(R.id.tx_tr_driver_name)
    lateinit var driverName: LmTextView

    @BindView(R.id.tx_tr_rate_score)
    lateinit var rateScore: LmTextView

    @BindView(R.id.tx_tr_message_badge)
    lateinit var driverMessageBadge: LmTextView

    @BindView(R.id.toolbar_title_textView)
    lateinit var titleText: LmTextView

    @BindView(R.id.tx_tr_message_title_clone)
    lateinit var driverMessageTitleClone: LmTextView

    @BindView(R.id.tx_tr_message_clone)
    lateinit var driverMessageClone: LmTextView

    @BindView(R.id.tx_tr_message_time_clone)
    lateinit var driverMessageTimeClone: LmTextView

    @BindView(R.id.tx_tr_message_title)
    lateinit var driverMessageTitle: LmTextView

    @BindView(R.id.tx_tr_message_time)
    lateinit var driverMessageTime: LmTextView

    @BindView(R.id.tx_tr_message)
    lateinit var driverMessage: LmTextView

    @BindView(R.id.tx_tr_message_layout_clone)
    lateinit var driverMessageLayoutClone: RelativeLayout

    @BindView(R.id.tx_tr_message_layout)
    lateinit var driverMessageLayout: RelativeLayout

    @BindView(R.id.tx_tr_estimate_arrival_textview)
    lateinit var etaMessageTextView: TextView

    @BindView(R.id.tx_tr_estimate_arrival_icon)
    lateinit var etaMessageIcon: ImageView

    @BindView(R.id.tx_tr_estimate_arrival_message)
    lateinit var etaMessageLayout: LinearLayout

    @BindView(R.id.tx_tr_message_text)
    lateinit var messageText: LmTextView

    @BindView(R.id.tx_tr_call_driver_button)
    lateinit var callDriverBtn: LmTextView

    @BindView(R.id.tx_tr_line_chat_button)
    lateinit var messageBtn: RelativeLayout

    @BindView(R.id.tx_tr_option_menu_button)
    lateinit var moreOptionsBtn: ImageView

    @BindView(R.id.tx_tr_police_alert)
    lateinit var policeAlertToast: LinearLayout

    @BindView(R.id.tx_tr_report_layout)
    lateinit var reportLayout: FrameLayout

    /**
     * These are resolved from Koin when the activity instance is constructed, before onCreate
     * runs.
     */
    private val tripRepository: TaxiTripRepository = KoinJavaComponent.get(TaxiTripRepository::class.java)
    private val policeRepository: PoliceRepository = KoinJavaComponent.get(PoliceRepository::class.java)
    private val screenTracker: TsScreenTracker = KoinJavaComponent.get(TsScreenTracker::class.java)
    private val clickTracker: ClickTracker = KoinJavaComponent.get(ClickTracker::class.java)
    private val tripReporter: TripReporter = KoinJavaComponent.get(TripReporter::class.java)

    private val viewModel: TaxiOngoingViewModel by viewModel()

    /**
     * The screen last sent to screenTracker. updateAnalyticsScreen compares against it so repeated
     * polls on the same screen are not tracked again.
     */
    private var lastScreen: TSScreen? = null

    override fun getMapViewId(): Int = R.id.tx_tr_map

    @BindView(R.id.tx_tr_top_menu_panel)
    lateinit var menuPanelView: TripMenuPanelView

    private lateinit var tripStore: TaxiSessionManager

    private var moreOptionsShowcase: MaterialShowcaseView? = null
    /**
     * Created in startPolling and nulled in onPause. Reschedules use the safe call, so a poll that
     * finishes after pause posts nothing and the chain ends.
     */
    private var pollingHandler: Handler? = null

    private var lastDriverMessage: TxDriverMessageData? = null
    private var lastChatMessage: TxDriverMessageData? = null

    /**
     * The runnable only starts one poll and does not repost itself. The next poll is posted by
     * onRetry or by the DRIVER_MATCHED and ON_GOING branches of applyTripStatus.
     */
    private var pollingRunnable: Runnable? = null
    /**
     * Delay in milliseconds between polls. It is read from preferences in onCreate and defaults to
     * 10 * 1000, which is ten seconds.
     */
    private var tripPollingInterval: Long = 0
    private var speechHandler: Handler? = null
    private var speechRunnable: Runnable? = null
    /**
     * Bubble timings in milliseconds. A message stays up 3000 ms when it is the last in the queue
     * and 1000 ms when more are waiting, and each fade takes 300 ms.
     */
    private val speechLongDelay = 3 * 1000
    private val speechShortDelay = 1 * 1000
    private val speechFadeDuration = 300
    /**
     * Starts as an empty string, so the first updateDriverMarker call with a non-empty status
     * takes the full redraw path.
     */
    private var lastTripStatus: String? = ""
    /**
     * FIFO of chat texts. enqueueSpeech adds them at the tail, and each fade-in takes one from the
     * head.
     */
    private val speechQueue = LinkedList<String>()
    /**
     * True from a fade-in until a fade-out finds the queue empty or the screen paused. It stops a
     * second animation chain from starting over the first.
     */
    private var speechShowing: Boolean = false
    /**
     * Once true, bindDriverInfo returns at once, so the header is filled a single time per
     * activity instance.
     */
    private var tripHeaderBound: Boolean = false
    /**
     * Counts the polls in a row that only moved the driver marker. updateDriverMarker uses it to
     * call updateMapMarkers every sixth such poll.
     */
    private var mapRefreshCount: Int = 0
    private var resumed: Boolean = false
    /**
     * Set on each resume so the next updateAnalyticsScreen tracks the screen even if it did not
     * change.
     */
    private var firstResume: Boolean = false

    /**
     * Screen tag used for click and screen tracking. Status branches and some dialogs set it
     * before tracking.
     */
    private var currentScreen: TSScreen = TSScreen.TAXI_BLANK

    /**
     * ButterKnife must bind before any view is touched. tripStore must be created before
     * handleIntentExtras writes origin and destination into it. The status-dependent layouts start
     * hidden until the first poll decides what to show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tx_tr_activity)
        // Registers the onEventMainThread handlers near the end of the class. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this)

        ButterKnife.bind(this)
        tripStore = TaxiSessionManager()
        tripPollingInterval =
            PrefsStore.getLong(this, "tripPollingInterval", 10 * 1000L)
        handleIntentExtras()

        observeViewModel()

        updateMapLocation(null as LatLng?, false)

        menuPanelView.hide()
        menuPanelView.listener = this

        driverMessageLayout.visibility = View.GONE
        policeAlertToast.visibility = View.GONE

        etaMessageLayout.visibility = View.GONE
        reportLayout.visibility = View.GONE
    }

    /**
     * Normally onPause has already cleared the handler. This covers a handler that is still set
     * when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (pollingHandler != null) {
            pollingHandler?.removeCallbacks(pollingRunnable!!)
            pollingHandler = null
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Polling restarts with an immediate fetch. Any chat messages queued while paused start
     * showing, because onPause reset speechShowing.
     */
    override fun onResume() {
        super.onResume()
        firstResume = true
        resumed = true
        startPolling()
        showNextSpeechMessage()
    }

    /**
     * The first back press closes an open menu panel. Only the next press leaves the screen.
     */
    override fun onBackPressed() {
        if (menuPanelView.isVisible) {
            menuPanelView.toggle()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Cancels the pending bubble fade-out and hides the bubble mid-animation. With speechShowing
     * cleared, onResume can start the queue again. Polling stops so no status requests run in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        speechShowing = false
        speechHandler?.removeCallbacksAndMessages(null)
        speechHandler = null
        speechBubble.clearAnimation()
        speechBubble.visibility = View.INVISIBLE
        stopPolling()
        pollingHandler = null
    }

    private fun stopPolling() {
        pollingHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * The resumed guard keeps event or police callbacks from polling while paused. Removing
     * pending callbacks first leaves at most one poll chain. A delay of 0 runs loadTripStatus on
     * the next pass of the main looper.
     */
    private fun startPolling() {
        if (!resumed) return
        stopPolling()
        pollingHandler = Handler()
        pollingRunnable = object : Runnable {
            override fun run() {
                loadTripStatus()
            }
        }
        pollingHandler?.postDelayed(pollingRunnable!!, 0)
    }

    /**
     * Starts a chain only when none is running and something is queued. speechRunnable is the
     * delayed fade-out that the fade-in schedules once it ends.
     */
    private fun showNextSpeechMessage() {
        if (!speechShowing && !speechQueue.isEmpty()) {
            speechShowing = true
            speechHandler = Handler()
            speechRunnable = object : Runnable {
                override fun run() {
                    runSpeechAnimation(SpeechAnimationState.FadeOut)
                }
            }
            runSpeechAnimation(SpeechAnimationState.FadeIn)
        }
    }

    private fun handleIntentExtras() {
        // A ride link names its order (the trip's id): it becomes the trip this screen polls.
        intent?.getStringExtra(NavigationBuilder.EXTRA_ORDER_ID)?.takeIf { it.isNotEmpty() }?.let { TaxiLocalStorage.saveTrip(it) }
        // Origin and destination are copied into tripStore so the map can draw pickup and drop-off
        // pins before the first poll. applyTripStatus reads them again from the intent when it
        // returns to the connecting screen.
        val origin = intent?.getParcelableExtra<TxLocationData>(TaxiDialogs.EXTRA_ORIGIN)
        val destination = intent?.getParcelableExtra<TxLocationData>(TaxiDialogs.EXTRA_DESTINATION)

        // Restores the unread-chat badge that setDriverMessageBadge persisted on an earlier visit.
        val hasUnreadMessages = PrefsStore.getBoolean(this, "taxi_msg_badge", false)
        setDriverMessageBadge(hasUnreadMessages)
        if (StringUtils.isNotNull(origin)) {
            tripStore.tripData.origin = origin
        }
        if (StringUtils.isNotNull(destination)) {
            tripStore.tripData.destination = destination
        }

        tripRepository.reset()
    }

    /**
     * The view model only emits events here, so the actual dialogs and calls stay in this
     * activity. A call-center click, for example, goes to viewModel.onCallCenterClick and comes
     * back through callCenterFlow.
     */
    private fun observeViewModel() {
        observeEvent(viewModel.callCenterFlow) {
            callCallCenter()
        }
        observeEvent(viewModel.chatFlow) {
            showChatContactDialog()
        }
        observeEvent(viewModel.csFlow) {
            showCsDialog(it)
        }
    }

    @OnClick(
        R.id.toolbar_back_image, R.id.tx_tr_call_driver_button,
        R.id.tx_tr_line_chat_button, R.id.tx_tr_speech_bubble,
        R.id.tx_tr_option_menu_button, R.id.tx_tr_report_button,
        R.id.map_focus_location_img
    )
    /**
     * The chat button and the speech bubble share one handler. The screen is set to TAXI_PICKUP
     * before tracking so the click is tagged with it. The call button does nothing when the driver
     * has no phone number. The focus button resets mapRefreshCount and reshows all markers.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.toolbar_back_image -> finish()
            R.id.tx_tr_line_chat_button,
            R.id.tx_tr_speech_bubble -> {
                currentScreen = TSScreen.TAXI_PICKUP
                trackClickTarget(TSClickTarget.CHAT_DRIVER)
                if (tripStore.tripData != null) {
                    loadTripChat(tripStore.tripData.tripId)
                }
            }
            R.id.tx_tr_call_driver_button -> {
                trackClickTarget(TSClickTarget.CALL_DRIVER)
                val phone = tripStore.tripData.driver?.phoneNumber ?: ""
                if (StringUtils.isEmpty(phone)) return
                PhoneUtils.dial(this, phone)
            }
            R.id.tx_tr_option_menu_button -> {
                trackClickTarget(TSClickTarget.MORE_MENU)
                // The option button toggles the menu panel, so it opens a closed panel as well as
                // closing an open one.
                closeMenuPanel()
            }
            R.id.tx_tr_report_button -> {
                trackClickTarget(TSClickTarget.REPORT)
                showNotPickedUpDialog()
            }
            R.id.map_focus_location_img -> {
                mapRefreshCount = 0
                updateMapMarkers()
            }
        }
    }

    private fun closeMenuPanel() {
        menuPanelView.toggle()
    }

    /**
     * Builds the tooltip shown beside the more-options button. distanceToCenter is 160 when
     * DeviceUtils.screenType() returns 1 and 140 otherwise, and it sets the bubble offset. The
     * bubble sits at the top end corner, 78 dp down and 10 dp from the edge.
     */
    private fun createTooltipBubble(layout: Int): BubbleLayout {

        val screenType = DeviceUtils.screenType()
        val distanceToCenter = if (screenType == 1) 160f else 140f
        val bubble = View.inflate(this, layout, null) as BubbleLayout
        bubble.setOffset(BubbleLayout.computeOffset(this, distanceToCenter))
        val bubbleParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bubbleParams.gravity = Gravity.END or Gravity.TOP
        bubbleParams.topMargin = DimensUtils.dpToPx(78)
        bubbleParams.rightMargin = DimensUtils.dpToPx(10)
        bubble.layoutParams = bubbleParams

        return bubble
    }

    /**
     * Runs on every DRIVER_MATCHED poll, but the preference flag limits it to one showing. The
     * flag is written after the attempt, even when building the showcase throws. Displaying the
     * showcase goes fullscreen with a transparent status bar and adds the bubble to the decor
     * view. Dismissing it fades the bubble out, removes it and restarts this screen through
     * recreateActivity.
     */
    private fun showMenuTooltip() {
        if (PrefsStore.getBoolean(this, "pref_key_taxi_menu_tooltip", false)) return

        val bubble = createTooltipBubble(R.layout.tooltip_more_options_menu)
        val showAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        val hideAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                (window.decorView as ViewGroup).removeView(bubble)
                recreateActivity()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        val showcaseListener = object : IShowcaseListener {
            override fun onShowcaseDismissed(materialShowcaseView: MaterialShowcaseView) {
                window.decorView.systemUiVisibility = View.STATUS_BAR_VISIBLE
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                bubble.startAnimation(hideAnim)
            }

            override fun onShowcaseDisplayed(materialShowcaseView: MaterialShowcaseView) {
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        )
                window.statusBarColor = Color.TRANSPARENT
                (window.decorView as ViewGroup).addView(bubble)
                bubble.startAnimation(showAnim)
            }
        }

        try {
            moreOptionsShowcase = MaterialShowcaseView.Builder(this)
                .setTarget(moreOptionsBtn)
                .setMaskColour(ContextCompat.getColor(this, R.color.taxiTopMenuDimBackground))
                .setDelay(200)
                .withCircleShape()
                .renderOverNavigationBar()
                .setFadeDuration(300)
                .setDismissOnTouch(true).setListener(showcaseListener).show()
        } catch (exception: Exception) {
            timber.log.Timber.e(exception)
        }
        PrefsStore.putBoolean(this, "pref_key_taxi_menu_tooltip", true)

    }

    /**
     * The panel callbacks below only forward to the matching flow. Call center goes through the
     * view model first.
     */
    override fun onPoliceClick() {
        requestPoliceHelp()
    }

    override fun onCancelTripClick() {
        onCancelTrip()
    }

    override fun onShareTripClick() {
        shareTrip()
    }

    override fun onCallCenterClick() {
        viewModel.onCallCenterClick()
    }

    /**
     * Without a stored call-center number no dialog appears. Confirming tracks the click, closes
     * the panel, dismisses the dialog and dials the number.
     */
    private fun callCallCenter() {
        trackClickTarget(TSClickTarget.CALL_CENTER)
        val cc =
            PrefsStore.getString(this, "callCenterPhoneNo", "")
        if (!StringUtils.isEmpty(cc)) {
            BottomDialog.show(
                supportFragmentManager, cc,
                object : BottomDialog.CallCenterDialogListener {
                    override fun onCancel(sender: BottomDialog) {
                        sender.dismiss()
                    }

                    override fun onConfirm(sender: BottomDialog) {
                        trackClickTarget(TSClickTarget.CONFIRM_CC)
                        menuPanelView.toggle()
                        sender.dismiss()
                        PhoneUtils.dial(this@TxOngoingActivity, cc)
                    }
                }
            )
        }
    }

    /**
     * The primary button opens chat for the current trip id through the view model. The secondary
     * button only closes the dialog.
     */
    private fun showChatContactDialog() {
        ElmedexDialog.Builder(this)
            .title(getString(R.string.contact_us_chat_title))
            .body(getString(R.string.contact_us_chat_body))
            .primaryButton(getString(R.string.contact_us_chat_primary_button)) {
                viewModel
                    .openChat(this, tripStore.tripData.tripId)
            }
            .secondaryButton(getString(R.string.contact_us_chat_secondary_button)) { }
            .show(supportFragmentManager, null)
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. The primary button runs the
     * police-help flow, and the secondary button only closes it.
     */
    private fun showCsDialog(cs: CsUiModel) {
        ElmedexDialog.Builder(this)
            .title(cs.title)
            .body(cs.message)
            .primaryButton(cs.primaryButtonText.orEmpty()) {
                onPoliceClick()
            }
            .secondaryButton(cs.secondaryButtonText.orEmpty()) { }
            .setCancelable(false).show(supportFragmentManager, null)
    }

    /**
     * Returns false only when a last message exists and both timestamps are known with the new one
     * not later. With a last timestamp of 100, a new 100 gives false and a new 101 gives true. Any
     * missing value counts as newer.
     */
    private fun isNewerThanLast(timestamp: Long?): Boolean {
        val lastTimestamp = lastChatMessage?.messageTimestamp
        return !(lastChatMessage != null && lastTimestamp != null && timestamp != null && timestamp <= lastTimestamp)
    }

    /**
     * Only complete messages of type "CHAT" that are newer than lastChatMessage are queued. The
     * same message returned by later polls is therefore shown once. lastChatMessage is updated
     * only after queuing.
     */
    private fun handleChatMessage(message: TxDriverMessageData?) {
        if (message == null || message.type == null || message.messageText == null || message.messageTimestamp == null) return
        if (!TextUtils.equals("CHAT", message.type)) return
        if (!isNewerThanLast(message.messageTimestamp)) return
        enqueueSpeech(message.messageText!!)
        lastChatMessage = message
    }

    /**
     * Skipped whenever an ETA message is present, because updateStatusViews then hides the
     * driver-message layout in favour of the ETA banner. lastDriverMessage is recorded only when
     * the message is actually animated in.
     */
    private fun showDriverMessage(message: TxDriverMessageData?, nearByTitle: String?) {
        if (message == null || message.messageText == null || message.messageTimestamp == null) return
        if (!isNewerMessage(message)) return
        if (!TextUtils.isEmpty(nearByTitle)) return
        showDriverMessageAnimated(message.messageTitle, message.messageText, message.messageTime)
        lastDriverMessage = message
    }

    /**
     * Uses the trip id from the last poll, or the stored one when that is empty. With neither,
     * nothing is shown. On confirm, a successful report restarts polling so the next status can
     * show the police alert, and a failure shows an error with a fallback text.
     */
    private fun requestPoliceHelp() {

        trackClickTarget(TSClickTarget.POLICE)

        var tripIds = tripStore.tripData.tripId
        if (tripIds.isEmpty()) {
            if (!TaxiLocalStorage.hasTripId()) return
            tripIds = TaxiLocalStorage.getTripId()
        }

        val finalTripIds = tripIds

        val dialog = PoliceDialog()
        dialog.show(this@TxOngoingActivity, object : PoliceDialog.PoliceDialogListener {
            override fun onConfirm(view: View) {

                trackClickTarget(TSClickTarget.CONFIRM_POLICE)

                showProgress()

                menuPanelView.toggle()

                policeRepository.report({
                    hideProgress()
                    startPolling()
                }, {
                    hideProgress()
                    showError(it, getString(R.string.error_popup_session_unexpected))
                }, finalTripIds)
            }
        })
    }

    /**
     * A message counts as a repeat only when both its time and its text equal the previous one.
     * The first message is always new.
     */
    private fun isNewerMessage(message: TxDriverMessageData): Boolean {
        return !(lastDriverMessage != null && TextUtils.equals(lastDriverMessage?.messageTime, message.messageTime) &&
                TextUtils.equals(lastDriverMessage?.messageText, message.messageText))
    }

    /**
     * A successful poll replaces tripStore.tripData before applyTripStatus runs, so every later
     * step reads the fresh data. onRetry schedules another poll after tripPollingInterval.
     * onFailed posts nothing, so polling stays stopped until the next resume or TaxiEvent.
     */
    private fun loadTripStatus() {
        TripStatusLoaderRunner.run(this, object : TripStatusLoaderRunner.TripStatusLoaderCallbacks<TripDataLoader> {
            override fun createLoader(): TripDataLoader {
                return TripDataLoader()
            }

            override fun startLoading(loader: TripDataLoader) {
                loader.load(this@TxOngoingActivity)
            }

            override fun onRetry(loader: TripDataLoader, retryTime: Int) {
                pollingHandler?.postDelayed(pollingRunnable!!, tripPollingInterval)
            }

            override fun onFailed(loader: TripDataLoader) {}

            override fun onSuccess(loader: TripDataLoader) {
                tripStore.tripData = loader.tripData
                val status = TaxiDialogs.TripStatus.getStatus(loader.tripData?.status)
                applyTripStatus(status, loader.tripData)
            }
        })
    }

    /**
     * With no trip data the badge is cleared. Otherwise it follows hasNewChatMessages from the
     * latest poll.
     */
    private fun handleTripData(data: TxTripData?) {
        if (data == null) {
            setDriverMessageBadge(false)
            return
        }
        setDriverMessageBadge(data.hasNewChatMessages)
    }

    /**
     * Queued messages are shown in arrival order, each after the previous one fades out.
     */
    private fun enqueueSpeech(message: String) {
        speechQueue.offer(message)
        showNextSpeechMessage()
    }

    /**
     * Nothing happens once the activity is finishing or when no chat URL comes back. Opening the
     * chat clears the unread badge.
     */
    private fun loadTripChat(tripId: String) {
        ApiRequests.run(this, object : ApiRequests.Callback<ChatLoader> {
            override fun createLoader(): ChatLoader {
                return ChatLoader()
            }

            override fun startLoading(loader: ChatLoader) {
                loader.loadChat(tripId)
            }

            override fun onRetry(loader: ChatLoader, retryTime: Int) {}

            override fun onLoaded(loader: ChatLoader) {

                if (isFinishing) return
                if (!TextUtils.isEmpty(loader.chatUrl)) {
                    setDriverMessageBadge(false)
                    ClipboardUtils.openLink(
                        this@TxOngoingActivity,
                        loader.chatUrl,
                        loader.chatTitle,
                        true
                    )
                }
            }

            override fun onError(loader: ChatLoader, retryTime: Int): LoaderResult {
                return LoaderResult(-1, null, loader.errorMessage, false)
            }
        })

    }

    /**
     * A successful fetch shows the confirmation dialog built from tripInfo. When the runner calls
     * onRetry, the TxDlgTripCancel dialog is shown instead.
     */
    private fun loadCancelInfo() {
        ActionRunner.run(this, object : ActionRunner.ActionCallback<CancelLoader> {

            override fun createLoader(): CancelLoader {
                return CancelLoader()
            }

            override fun startLoading(loader: CancelLoader) {
                loader.fetch()
            }

            override fun onRetry(loader: CancelLoader, retryTime: Int) {
                cancelTripRequest()
            }

            override fun onLoaded(loader: CancelLoader) {
                showTripInfoDialog(loader.tripInfo)
            }
        })
    }

    /**
     * Runs after a cancellation is confirmed. On success it opens the location prompt with its
     * message shown.
     */
    private fun loadDriverInfo() {
        ApiRequests.run(this, object : ApiRequests.Callback<DriverInfoLoader> {
            override fun createLoader(): DriverInfoLoader {
                return DriverInfoLoader()
            }

            override fun startLoading(loader: DriverInfoLoader) {
                loader.fetch()
            }

            override fun onRetry(loader: DriverInfoLoader, retryTime: Int) {

            }

            override fun onLoaded(loader: DriverInfoLoader) {
                promptLocation(true)
            }

            override fun onError(loader: DriverInfoLoader, retryTime: Int): LoaderResult {
                return LoaderResult(-1, null, loader.errorMessage, false)
            }
        })
    }

    /**
     * Runs after the user reports not being picked up. On success it opens the location prompt
     * with false passed instead of true.
     */
    private fun reportNotPickedUp() {
        ApiRequests.run(this, object : ApiRequests.Callback<CancelInfoLoader> {
            override fun createLoader(): CancelInfoLoader {
                return CancelInfoLoader()
            }

            override fun startLoading(loader: CancelInfoLoader) {
                loader.fetch()
            }

            override fun onRetry(loader: CancelInfoLoader, retryTime: Int) {

            }

            override fun onLoaded(loader: CancelInfoLoader) {
                promptLocation(false)
            }

            override fun onError(loader: CancelInfoLoader, retryTime: Int): LoaderResult {
                return LoaderResult(-1, null, loader.errorMessage, false)
            }
        })
    }

    /**
     * The returned share URL is copied to the clipboard. No other feedback is given here.
     */
    private fun shareTrip() {
        trackClickTarget(TSClickTarget.SHARE_TRIP)
        ApiRequests.run(this, object : ApiRequests.Callback<ShareTripLoader> {
            override fun createLoader(): ShareTripLoader {
                return ShareTripLoader()
            }

            override fun startLoading(loader: ShareTripLoader) {
                loader.share(tripStore.tripData.tripId)
            }

            override fun onRetry(loader: ShareTripLoader, retryTime: Int) {

            }

            override fun onLoaded(loader: ShareTripLoader) {
                ClipboardUtils.copyText(this@TxOngoingActivity, loader.resultData.url)
            }

            override fun onError(loader: ShareTripLoader, retryTime: Int): LoaderResult {
                return LoaderResult(-1, null, loader.errorMessage, false)
            }
        })
    }

    /**
     * Hands off to the TaxiDialogs singleton. The flag is passed through unchanged.
     */
    private fun promptLocation(show_message: Boolean) {
        TaxiDialogs.getInstance()
            .promptLocation(this@TxOngoingActivity, show_message)
    }

    private fun onCancelTrip() {
        trackClickTarget(TSClickTarget.CANCEL_TRIP)
        loadCancelInfo()
    }

    /**
     * With null tripInfo the title falls back to an empty string and the other texts are passed as
     * null. Confirming tracks the cancel under TAXI_PICKUP, loads driver info, dismisses the
     * dialog and toggles the menu panel.
     */
    private fun showTripInfoDialog(tripInfo: TripInfoData?) {
        TaxiDialog
            .show(
                supportFragmentManager, tripInfo?.confirmButton, tripInfo?.cancelButton,
                tripInfo?.title ?: "", tripInfo?.message, true, object : TaxiDialog.TaxiDialogListener {
                    override fun onConfirm(sender: TaxiDialog) {
                        currentScreen = TSScreen.TAXI_PICKUP
                        trackClickTarget(TSClickTarget.CONFIRM_CANCEL)
                        loadDriverInfo()
                        sender.dismiss()
                        menuPanelView.toggle()
                    }

                    override fun onCancel(sender: TaxiDialog) {
                        sender.dismiss()
                    }
                }
            )
    }

    /**
     * Confirming here does the same as the confirm path of showTripInfoDialog.
     */
    private fun cancelTripRequest() {
        TxDlgTripCancel.newInstance(supportFragmentManager, object : TxDlgTripCancel.TripCancelListener {
            override fun onCancel(sender: TxDlgTripCancel) {
                sender.dismiss()
            }

            override fun onSubmit(sender: TxDlgTripCancel) {
                currentScreen = TSScreen.TAXI_PICKUP
                trackClickTarget(TSClickTarget.CONFIRM_CANCEL)
                loadDriverInfo()
                sender.dismiss()
                menuPanelView.toggle()
            }
        })
    }

    /**
     * Shown for CANCELED_BY_DRIVER after polling has stopped, with the trip's cancelReason.
     * Submitting opens the location prompt without its message.
     */
    private fun showTripCancelDialog() {
        val cancelText = tripStore.tripData.cancelReason
        TxDlgDriverCancel.newInstance(supportFragmentManager, cancelText, object : TxDlgDriverCancel.OnSubmitListener {
            override fun onSubmit(dialog: TxDlgDriverCancel) {
                dialog.dismiss()
                promptLocation(false)
            }
        })
    }

    /**
     * The flag is written to preferences as well, so handleIntentExtras restores the badge the
     * next time this screen is created.
     */
    private fun setDriverMessageBadge(visible: Boolean) {
        if (visible) {
            PrefsStore.putBoolean(this, "taxi_msg_badge", true)
            driverMessageBadge.visibility = View.VISIBLE
        } else {
            PrefsStore.putBoolean(this, "taxi_msg_badge", false)
            driverMessageBadge.visibility = View.GONE
        }
    }

    /**
     * Confirming tracks the report under the current screen and starts reportNotPickedUp. "No"
     * only closes the dialog.
     */
    private fun showNotPickedUpDialog() {
        TxDlgNotPickedUp.newInstance(supportFragmentManager, object : TxDlgNotPickedUp.NotPickedUpListener {
            override fun onSubmit(sender: TxDlgNotPickedUp) {
                trackClickTarget(TSClickTarget.CONFIRM_REPORT)
                reportNotPickedUp()
                sender.dismiss()
            }

            override fun onNo(sender: TxDlgNotPickedUp) {
                sender.dismiss()
            }
        })
    }

    /**
     * Routes the freshly polled status. Only the DRIVER_MATCHED and ON_GOING branches post the
     * next poll; every other branch stops polling, either leaving the screen or waiting on a
     * dialog.
     */
    private fun applyTripStatus(status: TaxiDialogs.TripStatus, data: TxTripData) {
        when (status) {
            TaxiDialogs.TripStatus.MATCHING_DRIVER -> {
                // Returns to the connecting screen, forwarding the origin and destination this
                // screen was started with.
                stopPolling()
                val origin = intent?.getParcelableExtra<TxLocationData>(TaxiDialogs.EXTRA_ORIGIN)
                val destination = intent?.getParcelableExtra<TxLocationData>(TaxiDialogs.EXTRA_DESTINATION)
                val intent = Intent(this, TxConnectingActivity::class.java)
                intent.putExtra(TaxiDialogs.EXTRA_ORIGIN, origin)
                intent.putExtra(TaxiDialogs.EXTRA_DESTINATION, destination)
                startActivity(intent)
                finish()
            }

            // Chat and driver-status messages are handled before the views are updated. The next
            // poll is posted after tripPollingInterval, and the menu tooltip is offered once the
            // driver is known.
            TaxiDialogs.TripStatus.DRIVER_MATCHED -> {
                currentScreen = TSScreen.TAXI_PICKUP
                updateAnalyticsScreen()
                handleTripData(data)
                handleChatMessage(data.lastDriverMessage)
                showDriverMessage(data.lastDriverStatus, data.estimatedTimeArrivalMessage)
                pollingHandler?.postDelayed(pollingRunnable!!, tripPollingInterval)
                titleText.setText(R.string.tx_ongoing_pickup_title)
                bindDriverInfo()
                updateStatusViews(status, data)
                updateDriverMarker()
                setMessageButtonVisible(true)
                menuPanelView.state = TripMenuPanelView.PanelState.DRIVER_MATCHED
                setPoliceAlertVisible(data.policeAlerted)
                showMenuTooltip()
            }

            // During the ride the chat button is hidden and the report layout follows the trip's
            // reportable flag.
            TaxiDialogs.TripStatus.ON_GOING -> {
                currentScreen = TSScreen.TAXI_TRIP
                updateAnalyticsScreen()
                pollingHandler?.postDelayed(pollingRunnable!!, tripPollingInterval)
                titleText.setText(R.string.tx_ongoing_ontrip_title)
                bindDriverInfo()
                updateStatusViews(status, data)
                updateDriverMarker()
                setMessageButtonVisible(false)
                menuPanelView.state = TripMenuPanelView.PanelState.ON_GOING
                setPoliceAlertVisible(data.policeAlerted)
            }

            // Both statuses open the completion screen with the trip id under "extra.TRIP.ID" and
            // close this one.
            TaxiDialogs.TripStatus.ARRIVED, TaxiDialogs.TripStatus.COMPLETED -> {
                stopPolling()
                val intent = Intent(this, TaxiCompleteTripActivity::class.java)
                intent.putExtra("extra.TRIP.ID", tripStore.tripData.tripId)
                startActivity(intent)
                finish()
            }

            TaxiDialogs.TripStatus.CANCELED_BY_DRIVER -> {
                stopPolling()
                showTripCancelDialog()
            }

            else -> stopPolling()
        }
    }

    /**
     * Restarts this screen with the same intent. Zero transitions on both finish and start keep
     * the swap from animating.
     */
    private fun recreateActivity() {
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * Returns early when the trip data, origin, destination or driver is missing. DRIVER_MATCHED
     * shows the driver and pickup pins, ON_GOING shows the driver and drop-off pins, and any other
     * status passes an empty list. Only showMarkers is called here, on mMapFragment if present,
     * otherwise on mHuaweiMapFragment.
     */
    private fun updateMapMarkers() {
        if (StringUtils.isNull(tripStore.tripData)) return
        if (StringUtils.isNull(tripStore.tripData.origin)) return
        if (StringUtils.isNull(tripStore.tripData.destination)) return
        if (StringUtils.isNull(tripStore.tripData.driver)) return

        val markerList = ArrayList<TxMapMarkerData>()

        val pickupMarker = createMarkerWithIcon(tripStore.tripData.origin!!.latLng, R.drawable.tx_pickup_pin)
        val dropoffMarker = createMarkerWithIcon(tripStore.tripData.destination!!.latLng, R.drawable.tx_destination_pin)
        // Assumes the driver has a currentLocation whenever a driver is present.
        val driverLocation =
            TxLocationData.TxLatLngData(
                tripStore.tripData.driver!!.currentLocation!!.lat,
                tripStore.tripData.driver!!.currentLocation!!.lng
            )
        val driverMarker = createMarkerWithAnimation(driverLocation, AnimationProvider.getDriverResAnimationSet())

        val tripStatus = TaxiDialogs.TripStatus.getStatus(tripStore.tripData.status)
        tripStatus?.let {
            when (tripStatus) {
                TaxiDialogs.TripStatus.DRIVER_MATCHED -> {
                    markerList.add(driverMarker)
                    markerList.add(pickupMarker)
                }

                TaxiDialogs.TripStatus.ON_GOING -> {
                    markerList.add(driverMarker)
                    markerList.add(dropoffMarker)
                }

                else -> {
                }
            }
        }
        if (mMapFragment != null) {
            mMapFragment.showMarkers(markerList, true)
        } else if (mHuaweiMapFragment != null) {
            mHuaweiMapFragment.showMarkers(markerList, true)
        }
    }

    /**
     * The flag is set once a driver exists, even if some fields are empty. Later polls never
     * refresh the name, plate, photo or rating. Empty fields leave their views unchanged.
     */
    private fun bindDriverInfo() {
        if (StringUtils.isNull(tripStore.tripData)) return
        if (StringUtils.isNull(tripStore.tripData.driver)) return
        if (tripHeaderBound) return
        val driver = tripStore.tripData.driver!!

        if (StringUtils.isNotEmpty(tripStore.tripData.tripId)) {
            tripIdText.text = tripStore.tripData.tripId
        }
        tripHeaderBound = true
        if (StringUtils.isNotEmpty(driver.profileUrl)) {
            loadDriverPhoto(driver.profileUrl)
        }
        if (StringUtils.isNotEmpty(driver.taxiColorUrl)) {
            loadTaxiColor(driver.taxiColorUrl)
        }
        if (StringUtils.isNotEmpty(driver.name)) {
            driverName.setText(driver.name)
        }
        if (StringUtils.isNotEmpty(driver.licensePlateNumber)) {
            licensePlateNumber.setText(driver.licensePlateNumber)
        }
        if (StringUtils.isNotEmpty(driver.rateScore)) {
            rateScore.setText(driver.rateScore)
        }
    }

    /**
     * The placeholder drawable is shown until the driver photo loads.
     */
    private fun loadDriverPhoto(profileUrl: String?) {
        ImageLoader2
            .load(this, profileUrl)
            .centerCrop()
            .placeholder(R.drawable.user_dummy)
            .build()
            .into(driverPhoto)
    }

    private fun loadTaxiColor(colorUrl: String?) {
        ImageLoader2
            .load(this, colorUrl)
            .centerCrop()
            .build()
            .into(taxiColor)
    }

    /**
     * For DRIVER_MATCHED, the ETA banner wins when its message is non-empty and nearby is known.
     * It is green with white text and icon when nearby is true, and white with color16 text when
     * false. Otherwise the driver-status layout shows lastDriverStatus, reporting the trip action
     * on every such poll, or all three layouts are hidden. For ON_GOING, only the report layout
     * may show.
     */
    private fun updateStatusViews(status: TaxiDialogs.TripStatus, tripData: TxTripData) {
        when (status) {
            TaxiDialogs.TripStatus.DRIVER_MATCHED -> {

                val nearby = tripData.nearby

                if (!TextUtils.isEmpty(tripData.estimatedTimeArrivalMessage) && nearby != null) {

                    reportLayout.visibility = View.GONE
                    driverMessageLayout.visibility = View.GONE
                    etaMessageLayout.visibility = View.VISIBLE

                    etaMessageTextView.text = tripData.estimatedTimeArrivalMessage

                    if (nearby) {
                        val white = ContextCompat.getColor(this, R.color.white)
                        etaMessageLayout.setBackgroundResource(R.drawable.bg_taxi_eta_message_green)
                        etaMessageIcon.setColorFilter(white)
                        etaMessageTextView.setTextColor(white)
                    } else {
                        etaMessageLayout.setBackgroundResource(R.drawable.bg_taxi_eta_message_white)
                        etaMessageIcon.clearColorFilter()
                        etaMessageTextView.setTextColor(ContextCompat.getColor(this, R.color.color16))
                    }
                } else {
                    if (StringUtils.isNotNull(tripStore.tripData.lastDriverStatus)) {
                        reportTripAction(tripData)
                        reportLayout.visibility = View.GONE
                        driverMessageLayout.visibility = View.VISIBLE
                        etaMessageLayout.visibility = View.GONE

                        driverMessageTitle.text = tripStore.tripData.lastDriverStatus!!.messageTitle
                    } else {
                        reportLayout.visibility = View.GONE
                        driverMessageLayout.visibility = View.GONE
                        etaMessageLayout.visibility = View.GONE
                    }
                }
            }

            TaxiDialogs.TripStatus.ON_GOING -> {
                driverMessageLayout.visibility = View.GONE
                reportLayout.visibility = if (tripStore.tripData.reportable) View.VISIBLE else View.GONE
                etaMessageLayout.visibility = View.GONE
            }

            else -> {
            }
        }
    }

    /**
     * The old texts are copied into the clone layout before the new ones are set. The real layout
     * then slides down while the clone plays its hide animation and is removed when it ends, so
     * the old message appears to leave as the new one arrives.
     */
    private fun showDriverMessageAnimated(title: String?, message: String?, time: String?) {
        driverMessageTitleClone.text = driverMessageTitle.text.toString()
        driverMessageClone.text = driverMessage.text.toString()
        driverMessageTimeClone.text = driverMessageTime.text.toString()

        driverMessageTitle.text = title
        driverMessageTime.text = time
        driverMessage.text = message

        val slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.tx_message_slide_down_anim)

        slideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                driverMessageLayout.visibility = View.VISIBLE
                driverMessageLayoutClone.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        val hideAnimation = AnimationUtils.loadAnimation(this, R.anim.tx_message_hide_anim)
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                driverMessageLayoutClone.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        driverMessageLayout.startAnimation(slideDownAnimation)
        driverMessageLayoutClone.startAnimation(hideAnimation)
    }

    private fun setMessageButtonVisible(visible: Boolean) {
        messageBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setPoliceAlertVisible(visible: Boolean) {
        policeAlertToast.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * When the status matches the previous poll, only the driver marker moves. mapRefreshCount
     * rises 1, 2 … 6, and at 6 it resets and calls updateMapMarkers. A new status clears the map
     * and rebuilds the markers with a flat animated driver icon. lastTripStatus is recorded only
     * after that rebuild.
     */
    private fun updateDriverMarker() {
        if (StringUtils.isNull(tripStore.tripData.origin)) return
        if (StringUtils.isNull(tripStore.tripData.destination)) return

        if (lastTripStatus == tripStore.tripData.status) {
            // Same status as before: only move the driver marker
            if (mMapFragment != null) {
                val driverLatLng = LatLng(
                    tripStore.tripData.driver!!.currentLocation!!.lat,
                    tripStore.tripData.driver!!.currentLocation!!.lng
                )
                mMapFragment.moveDriverMarker(driverLatLng)
            } else if (mHuaweiMapFragment != null) {
                val driverLatLng = com.huawei.hms.maps.model.LatLng(
                    tripStore.tripData.driver!!.currentLocation!!.lat,
                    tripStore.tripData.driver!!.currentLocation!!.lng
                )
                mHuaweiMapFragment.moveDriverMarker(driverLatLng)
            }
            mapRefreshCount++
            if (mapRefreshCount > 5) {
                mapRefreshCount = 0
                updateMapMarkers()
            }
            return
        } else {
            mapRefreshCount = 0
        }

        if (mMapFragment != null) {
            mMapFragment.getMapController().clear()
        } else if (mHuaweiMapFragment != null) {
            mHuaweiMapFragment.getHuaweiMap().clear()
        }

        val markerList = ArrayList<TxMapMarkerData>()

        val pickupMarker = createMarkerWithIcon(tripStore.tripData.origin!!.latLng, R.drawable.tx_pickup_pin)
        val dropoffMarker = createMarkerWithIcon(tripStore.tripData.destination!!.latLng, R.drawable.tx_destination_pin)
        val driverLocation =
            TxLocationData.TxLatLngData(
                tripStore.tripData.driver!!.currentLocation!!.lat,
                tripStore.tripData.driver!!.currentLocation!!.lng
            )
        val driverMarker = createMarkerWithAnimation(driverLocation, AnimationProvider.getDriverResAnimationSet())
        driverMarker.icons = AnimationProvider.getDriverResAnimationSet()
        driverMarker.flat = true
        driverMarker.visible = true

        val tripStatus = TaxiDialogs.TripStatus.getStatus(tripStore.tripData.status)
        tripStatus?.let {
            when (tripStatus) {
                TaxiDialogs.TripStatus.DRIVER_MATCHED -> {
                    markerList.add(driverMarker)
                    markerList.add(pickupMarker)
                }

                TaxiDialogs.TripStatus.ON_GOING -> {
                    markerList.add(driverMarker)
                    markerList.add(dropoffMarker)
                }

                else -> {
                }
            }
        }
        if (mMapFragment != null) {
            mMapFragment.addMarkers(markerList)
            mMapFragment.showMarkers(markerList, true)
        } else if (mHuaweiMapFragment != null) {
            mHuaweiMapFragment.addMarkers(markerList)
            mHuaweiMapFragment.showMarkers(markerList, true)
        }
        lastTripStatus = tripStore.tripData.status
    }

    override fun onMapLoaded() {}

    override fun onMapStarted() {}

    override fun onMapDestroyed() {}

    override fun onMapRefreshed() {}

    override fun onMapCenterChanged(latLng: LatLng) {
    }

    override fun onHuaweiMapCenterChanged(latLng: com.huawei.hms.maps.model.LatLng) {
    }

    /**
     * FadeIn takes the queue head into the bubble and fades it in over 300 ms. When it ends, the
     * fade-out is posted after 3000 ms if nothing else waits, or after 1000 ms if more do. FadeOut
     * chains straight into the next FadeIn while resumed and the queue is non-empty, and otherwise
     * ends the chain. With two messages queued, the first shows about 1 s and the second about 3
     * s.
     */
    private fun runSpeechAnimation(target: SpeechAnimationState) {
        when (target) {
            SpeechAnimationState.FadeIn -> {
                val animation = AlphaAnimation(0f, 1f)
                animation.setInterpolator(AccelerateInterpolator())
                animation.setDuration(speechFadeDuration.toLong())
                speechBubble.setText(speechQueue.poll())
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        speechBubble.visibility = View.INVISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation) {

                        speechBubble.visibility = View.VISIBLE
                        // After onPause, speechHandler is null, so a fade-in that ends then posts
                        // no fade-out.
                        speechHandler?.postDelayed(
                            speechRunnable!!, if (speechQueue.isEmpty()) speechLongDelay.toLong()
                            else
                                speechShortDelay.toLong()
                        )
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })
                speechBubble.startAnimation(animation)
            }
            SpeechAnimationState.FadeOut -> {
                val animation = AlphaAnimation(1f, 0f)
                animation.setInterpolator(AccelerateInterpolator())
                animation.setDuration(speechFadeDuration.toLong())
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        speechBubble.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        speechBubble.visibility = View.INVISIBLE
                        if (resumed && !speechQueue.isEmpty()) {
                            runSpeechAnimation(SpeechAnimationState.FadeIn)
                        } else {
                            speechShowing = false
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })
                speechBubble.startAnimation(animation)
            }
        }
    }

    /**
     * Builds a marker with one static icon. Coordinates are converted with StringUtils.fromDouble
     * because the marker stores them in that form.
     */
    private fun createMarkerWithIcon(
        location: TxLocationData.TxLatLngData,
        drawable: Int
    ): TxMapMarkerData {
        val markerData = TxMapMarkerData()
        markerData.icon = drawable
        markerData.lat = StringUtils.fromDouble(location.lat)
        markerData.lng = StringUtils.fromDouble(location.lng)
        return markerData
    }

    /**
     * Same as createMarkerWithIcon but with a set of animation frames instead of one icon.
     */
    private fun createMarkerWithAnimation(
        location: TxLocationData.TxLatLngData,
        drawables: IntArray
    ): TxMapMarkerData {
        val markerData = TxMapMarkerData()
        markerData.icons = drawables
        markerData.lat = StringUtils.fromDouble(location.lat)
        markerData.lng = StringUtils.fromDouble(location.lng)
        return markerData
    }

    /**
     * EventBus delivers onEventMainThread handlers on the main thread. A FinishEvent closes this
     * screen from elsewhere.
     */
    fun onEventMainThread(event: FinishEvent) {
        finish()
    }

    /**
     * A TaxiEvent triggers an immediate poll, which startPolling ignores while paused.
     */
    fun onEventMainThread(event: TaxiEvent) {
        startPolling()
    }

    /**
     * Tracks the screen when it is the first update after a resume or the screen has changed. For
     * example, successive TAXI_PICKUP polls are tracked once, then again only when the trip
     * becomes TAXI_TRIP.
     */
    private fun updateAnalyticsScreen() {
        if (firstResume || lastScreen !== currentScreen) {
            screenTracker.track(TsScreenTracker.ScreenEvent(currentScreen))
        }
        firstResume = false
        lastScreen = currentScreen
    }

    /**
     * Every click is tagged with currentScreen as it stands at the moment of the click.
     */
    private fun trackClickTarget(target: TSClickTarget) {
        clickTracker.track(ClickTracker.ClickEvent(target, currentScreen))
    }

    /**
     * Assumes a driver is present, since it reads driver!!.driverId. It is only called from
     * updateStatusViews.
     */
    private fun reportTripAction(data: TxTripData) {
        val params = TripReporter.TripReportParams(
            data.tripId, data.driver!!.driverId,
            currentScreen
        )
        tripReporter.report(params)
    }

    /**
     * The two steps of the speech-bubble cycle that runSpeechAnimation alternates between.
     */
    private enum class SpeechAnimationState {
        FadeIn,
        FadeOut
    }

    companion object

}
