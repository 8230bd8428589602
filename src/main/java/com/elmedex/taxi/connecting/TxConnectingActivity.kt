/*
 * Shows the taxi matching screen for one MatchingRequest, which comes from ActivityData by an id
 * in the intent; pickup and destination extras overwrite its locations and fill the two address
 * labels. A main-thread Handler exists only between onResume and onPause. It runs
 * fillEmptyAddresses, which copies any missing address from the request, and a
 * MatchingRefreshEvent posts that same runnable again. Cancel, retry, and back in the expired
 * state all clear MatchingCache and call MatchingManager.cancelRequest; back also logs
 * cancellation analytics. The activity registers with AppEventBus in onCreate and unregisters in
 * onDestroy, and a CloseScreenEvent finishes it.
 */
package com.elmedex.taxi.connecting

import android.os.Bundle
import android.os.Handler

import androidx.activity.t_2
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.layout.d1_2

import analytics.EventTracker
import bus.AppEventBus
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import com.elmedex.linemanshared.common.utils.pc.ActivityData
import com.elmedex.taxi.common.model.TxLocationData
import com.elmedex.taxi.databinding.TxCnActivityBinding

import destination.TaxiDestinationStore

import events.CloseScreenEvent

import matching.MatchingCache
import matching.MatchingManager
import matching.MatchingRefreshEvent
import matching.MatchingRequest

import org.koin.android.ext.android.inject

import tracking.ClickTracker
import tracking.ScreenTracker

import java.util.Date

class TxConnectingActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which happens at setContentView in onCreate; every later method
     * works on this one binding.
     */
    private val bindingLazy = lazy { TxCnActivityBinding.inflate(layoutInflater) }

    // Request data handed over through ActivityData under the id stored in the intent.
    private val dataLazy = lazy {
        // With no intent the lookup is skipped, and a missing extra looks up id 0. A null result
        // falls back to a new MatchingRequest, while a non-null object of another type makes the
        // cast throw.
        intent?.let { ActivityData.findById(it.getLongExtra("__asdlnqdqjdqww__", 0L)) } as MatchingRequest?
            ?: MatchingRequest()
    }

    /**
     * The first read creates the request and later reads return the same instance, so the location
     * writes in onCreate are what fillEmptyAddresses reads.
     */
    val requestData: MatchingRequest get() = dataLazy.value

    val binding: TxCnActivityBinding get() = bindingLazy.value

    /**
     * Each injected service below is resolved through Koin on its first .value and then reused;
     * SYNCHRONIZED keeps that to one resolution even if two threads touch it first.
     */
    private val mpServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        inject<TaxiDestinationStore>().value
    }

    private val trackerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        inject<EventTracker>().value
    }

    private val screenAnalyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        inject<ScreenTracker>().value
    }

    private val clickAnalyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        inject<ClickTracker>().value
    }

    private val navigationLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        inject<NavigationController>().value
    }

    /**
     * Non-null only from onResume until onPause or onDestroy; calls made through uiHandler?.
     * outside that window do nothing.
     */
    private var uiHandler: Handler? = null
    /**
     * Kept so MatchingRefreshEvent can post fillEmptyAddresses again and so retry and onDestroy
     * can remove it.
     */
    private var delayedRunnable: Runnable? = null

    /**
     * Read only in onBackPressed; while it equals MATCHING_EXPIRED, back cancels the request
     * instead of leaving.
     */
    private var matchState: MatchingManager.State? = null

    /**
     * removeCallbacksAndMessages(null) drops every pending post on the handler, including a queued
     * fillEmptyAddresses, before the loop animation view is acted on.
     */
    fun stopLoadingAnimation() {
        uiHandler?.removeCallbacksAndMessages(null)
        d1_2.s(binding.connectionLoopAnim)
        binding.connectionLoopAnim.c()
    }

    fun trackClick(target: TSClickTarget) {
        clickAnalyticsLazy.value.track(ClickTracker.ClickEvent(target, TSScreen.TAXI_MATCHING))
    }

    /**
     * In the expired state super is not called, so the activity stays open after cancelling;
     * cancelRequest gets the same arguments as the cancel button, and the cancellation analytics
     * are then logged.
     */
    override fun onBackPressed() {
        if (matchState == MatchingManager.State.MATCHING_EXPIRED) {
            MatchingCache.clear()
            MatchingManager.getInstance().cancelRequest(this, false, false)
            reportCancelledRequest()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWidgets()
        // Registration comes before the request callback is attached, so events from then on reach
        // the onEventMainThread handlers.
        AppEventBus.getDefault().register(this, false)
        requestData.callback.attach(this)

        // Extras found here replace the request's stored locations and fill the labels at once; a
        // missing extra leaves the stored location for fillEmptyAddresses.
        val pickUp = intent.getParcelableExtra<TxLocationData>("pickup")
        val destination = intent.getParcelableExtra<TxLocationData>("destination")

        if (pickUp != null) {
            requestData.locations.origin = pickUp
            binding.txCnPickUpAddr.text = MatchingManager.formatAddress(
                pickUp.locationTitle,
                pickUp.locationAddress,
            )
        }

        if (destination != null) {
            requestData.locations.destination = destination
            binding.txCnDestinationAddr.text = MatchingManager.formatAddress(
                destination.locationTitle,
                destination.locationAddress,
            )
        }

        mpServiceLazy.value.refresh()
    }

    /**
     * Only the stored runnable is removed, since onPause has normally cleared the queue already;
     * unregistering stops bus events reaching a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        delayedRunnable?.let { uiHandler?.removeCallbacks(it) }
        uiHandler = null
        AppEventBus.getDefault().unregister(this)
    }

    /**
     * Received through the AppEventBus registration made in onCreate, letting other code close
     * this screen.
     */
    @Suppress("UNUSED")
    fun onEventMainThread(bus: CloseScreenEvent) {
        finish()
    }

    /**
     * Nulling the handler after the queue is cleared means a MatchingRefreshEvent arriving while
     * paused posts nothing.
     */
    override fun onPause() {
        super.onPause()
        stopLoadingAnimation()
        uiHandler = null
    }

    /**
     * Each resume logs a screen view and clears anything still queued. A new Handler on the main
     * looper then posts fillEmptyAddresses with no delay, so it runs after onResume returns.
     */
    override fun onResume() {
        super.onResume()
        screenAnalyticsLazy.value.track(ScreenTracker.ScreenEvent(TSScreen.TAXI_MATCHING))
        stopLoadingAnimation()
        uiHandler = Handler()
        val runnable = Runnable { fillEmptyAddresses() }
        delayedRunnable = runnable
        uiHandler?.postDelayed(runnable, 0)
    }

    /**
     * Each button disables itself on the first tap so the action cannot repeat; nothing in this
     * file enables it again.
     */
    private fun initWidgets() {
        binding.homeButton.setOnClickListener { view ->
            view.isEnabled = false
            finish()
            trackClick(TSClickTarget.HOME_BUTTON)
        }

        binding.cancelButton.setOnClickListener { view ->
            view.isEnabled = false
            MatchingCache.clear()
            MatchingManager.getInstance().cancelRequest(this, false, false)
            trackClick(TSClickTarget.CANCEL_MATCHING_BUTTON)
        }

        // Retry first removes the pending fill runnable, then cancels like the cancel button but
        // with true as the first flag.
        binding.retryButton.setOnClickListener { view ->
            view.isEnabled = false
            delayedRunnable?.let { uiHandler?.removeCallbacks(it) }
            MatchingCache.clear()
            MatchingManager.getInstance().cancelRequest(this, true, false)
            trackClick(TSClickTarget.RETRY_MATCHING_BUTTON)
        }
    }

    /**
     * When either label is empty, both are rewritten from requestData.locations. For example, if
     * pickup was set in onCreate but no destination extra was given, pickup is formatted again
     * from the same origin and destination is filled if the request has one.
     */
    fun fillEmptyAddresses() {
        if (binding.txCnPickUpAddr.text.length > 0 &&
            binding.txCnDestinationAddr.text.length > 0
        ) return

        if (requestData.locations == null) {
            return
        }

        requestData.locations?.origin?.let { pickUp ->
            binding.txCnPickUpAddr.text = MatchingManager.formatAddress(
                pickUp.locationTitle,
                pickUp.locationAddress,
            )
        }

        requestData.locations?.destination?.let { destination ->
            binding.txCnDestinationAddr.text = MatchingManager.formatAddress(
                destination.locationTitle,
                destination.locationAddress,
            )
        }
    }

    // Logs how long the request ran before it was cancelled and how often it was retried.
    fun reportCancelledRequest() {
        // t_2.a is read and then nulled, so a second call in a row logs a duration of 0. Otherwise
        // the duration is the current millis minus t_2.a, for example 1000 when t_2.a is 1000 ms
        // behind.
        val requestTime = t_2.a
        t_2.a = null
        val duration = if (requestTime != null) Date().time - requestTime.toLong() else 0L

        val requestCancelEvent = Bundle()
        requestCancelEvent.putLong("duration", duration)
        trackerLazy.value.logEvent(requestCancelEvent, "taxi_request_cancel")

        // The retry event is logged only when t_2.b is positive, and t_2.b is reset afterwards so
        // the next report starts from 0.
        if (t_2.b > 0) {
            val retryRequestEvent = Bundle()
            retryRequestEvent.putInt("count", t_2.b)
            trackerLazy.value.logEvent(retryRequestEvent, "taxi_request_retry")
        }

        t_2.b = 0
    }

    /**
     * Reposts the stored runnable only while the handler exists, that is, between onResume and
     * onPause.
     */
    @Suppress("UNUSED")
    fun onEventMainThread(bus: MatchingRefreshEvent) {
        delayedRunnable?.let { uiHandler?.postDelayed(it, 0) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
