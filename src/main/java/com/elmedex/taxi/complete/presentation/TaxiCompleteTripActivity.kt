/*
 * Shows the end-of-trip screen: the fare breakdown, the payment method and a driver rating form
 * with an optional note. The trip comes from the launching intent, either as a whole object or as
 * an id that the view model observes, or requests once when Google Play services are missing.
 * loadTrip runs again for every TripMonitoringStateEvent delivered through EventBus. The view
 * model drives the screen through LiveData: trip data fills the views, rating results reset the
 * form, and close events clear the stored last completed trip, optionally relaunch the app's
 * launcher activity, and finish.
 */
package com.elmedex.taxi.complete.presentation

import analytics.TaxiGAScreenEvent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.elmedex.linemanshared.common.custom.view.LmButton
import com.elmedex.linemanshared.common.custom.view.LmEditText
import com.elmedex.linemanshared.common.custom.view.LmTextView
import com.elmedex.taxi.common.model.TxTripData
import com.elmedex.taxi.common.widget.TaxiBaseActivity
import com.elmedex.taxi.databinding.ActivityTaxiCompleteTripBinding
import com.whinc.widget.ratingbar.RatingBar
import completetrip.TaxiCompleteTripViewModel
import events.TripMonitoringStateEvent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

class TaxiCompleteTripActivity : TaxiBaseActivity() {

    private val viewModel by viewModel<TaxiCompleteTripViewModel>()

    private lateinit var addNoteView: LmTextView
    private lateinit var meterFareView: LmTextView
    private lateinit var meterFareAmountView: LmTextView
    private lateinit var noteEditText: LmEditText
    private lateinit var submitButton: LmButton
    private lateinit var ratingBar: RatingBar
    private lateinit var closeImage: ImageView
    private lateinit var driverAvatarImage: ImageView
    private lateinit var ratingTitleView: LmTextView
    private lateinit var tollFareView: LmTextView
    private lateinit var tollFareAmountView: LmTextView
    private lateinit var discountView: LmTextView
    private lateinit var discountAmountView: LmTextView
    private lateinit var cashPaymentView: LmTextView
    private lateinit var rlpPaymentLayout: LinearLayout
    private lateinit var rlpIconImage: ImageView
    private lateinit var rlpCardInfoLayout: LinearLayout
    private lateinit var rlpCardBrandImage: ImageView
    private lateinit var rlpSpace: Space
    private lateinit var bookingFareView: LmTextView
    private lateinit var bookingFareAmountView: LmTextView
    private lateinit var totalFareAmountView: LmTextView
    private lateinit var cardNicknameView: LmTextView
    private lateinit var payDriverInstructionView: LmTextView

    /**
     * Stops repeat submissions: the submit tap sets it to true, and only the submitRatingSuccess
     * or submitRatingFailure observers set it back to false.
     */
    private var isBusy = false
    /**
     * Read from the extra.REDIRECT.ON_FINISH extra in onCreate, defaulting to true. When true,
     * closing the screen first starts the app's launch intent, if there is one, before finishing.
     */
    private var shouldRedirectOnFinish = true

    /**
     * Uses the trip data extra when present, otherwise loads by the trip id extra; with no trip id
     * the activity finishes.
     */
    private fun loadTrip() {
        val tripData = intent.getParcelableExtra<TxTripData>("extra.TRIP.DATA")
        if (tripData != null) {
            viewModel.setTripData(tripData)
        } else {
            intent.getStringExtra("extra.TRIP.ID")?.let { tripId ->
                val isFirebaseAvailable = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
                // Set to true before the request so the loading observer shows the busy overlay
                // while the trip loads.
                viewModel.loading.value = true
                // Without Google Play services the trip is requested in a coroutine instead.
                if (!isFirebaseAvailable) {
                    // Launched in the view model's scope, not the activity's lifecycleScope, so
                    // the request is cancelled only when the view model is cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.requestTrip(tripId)
                    }
                } else {
                    viewModel.observeTrip(tripId)
                }
            } ?: finish()
        }
    }

    /**
     * Back goes through viewModel.close with the same arguments as the close icon, instead of the
     * default finish.
     */
    override fun onBackPressed() {
        viewModel.close(null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = ActivityTaxiCompleteTripBinding.inflate(layoutInflater)
        setContentView(vb.root)

        addNoteView = vb.tvTaxiCompleteTripAddNote
        meterFareView = vb.tvTaxiCompleteTripMeterFare
        meterFareAmountView = vb.tvTaxiCompleteTripMeterFareAmount
        noteEditText = vb.edtTaxiCompleteTripNote
        submitButton = vb.btnTaxiCompleteSubmit
        ratingBar = vb.rtbTaxiCompleteTrip
        closeImage = vb.imgTaxiCompleteTripClose
        driverAvatarImage = vb.imgTaxiCompleteTripDriverAvatar
        ratingTitleView = vb.tvTaxiCompleteTripRatingTitle
        tollFareView = vb.tvTaxiCompleteTripTollFare
        tollFareAmountView = vb.tvTaxiCompleteTripTollFareAmount
        discountView = vb.tvTaxiCompleteTripDiscount
        discountAmountView = vb.tvTaxiCompleteTripDiscountAmount
        cashPaymentView = vb.tvTaxiCompletePaymentMethodCash
        rlpPaymentLayout = vb.layoutTaxiCompletePaymentMethodRlp
        rlpIconImage = vb.imgTaxiCompleteRlpIcon
        rlpCardInfoLayout = vb.layoutTaxiCompleteRlpCardInfo
        rlpCardBrandImage = vb.imgTaxiCompleteRlpCardBrand
        rlpSpace = vb.spaceTaxiCompleteRlpLayout
        bookingFareView = vb.tvTaxiCompleteTripBookingFare
        bookingFareAmountView = vb.tvTaxiCompleteTripBookingFareAmount
        totalFareAmountView = vb.tvTaxiCompleteTripTotalFareAmount
        cardNicknameView = vb.tvTaxiCompleteRlpCardNickname
        payDriverInstructionView = vb.tvPayDriverInstruction

        // The note field stays hidden until the user taps "add note", which swaps the two views.
        addNoteView.setOnClickListener {
            addNoteView.isVisible = false
            noteEditText.isVisible = true
        }

        // The guard is checked and set synchronously on the main thread, so a second tap before
        // the result arrives is dropped. The rating and note are read inside the coroutine.
        val callback: (View) -> Unit = {
            if (!isBusy) {
                isBusy = true
                lifecycleScope.launch {
                    val driverId = viewModel.getDriverId()
                    val tripId = viewModel.getTripId()
                    val rating = ratingBar.rating
                    // The tip is always zero here; BigDecimal("0.00") keeps a scale of 2 when it
                    // is passed on.
                    val tip = "0.00"
                    val note = noteEditText.text.toString()
                    viewModel.submitDriverRating(driverId, tripId, rating, BigDecimal(tip), note)
                }
            }
        }
        submitButton.setOnClickListener(callback)
        ratingBar.setOnRatingChangeListener { _, _, toRating -> }
        closeImage.setOnClickListener {
            viewModel.close(null, false)
        }
        // The avatar is shown even when tripData is null; the name, fare and payment text are
        // filled in only from the fields that are present.
        viewModel.tripData.observe(this, Observer { tripData ->
            driverAvatarImage.isVisible = true
            tripData?.driver?.name?.let { name ->
                ratingTitleView.text = getString(R.string.tx_rating_driver, name)
            }
            payDriverInstructionView.text = viewModel.getPayDriverInstruction()
            tripData?.tripFare?.let { fare ->
                totalFareAmountView.text = fare.totalFare
                meterFareAmountView.text = fare.meterFare
                tollFareAmountView.text = fare.tollFee
                bookingFareAmountView.text = fare.bookingFee
                discountAmountView.text = fare.discount
                // As on the trip details: a trip without a discount has no discount row.
                discountView.isVisible = !fare.discount.isNullOrEmpty()
                // The amount follows the label: a null or "" discount hides both, and any
                // non-empty discount shows both.
                discountAmountView.isVisible = discountView.isVisible
            }
            // The wallet label needs both isRlp and isVaultPayment to be true; a null trip falls
            // back to the cash label. The changePaymentMethod observer overwrites this text
            // whenever it emits.
            if (tripData?.isRlp == true && tripData.isVaultPayment) {
                cashPaymentView.text = getString(R.string.tx_payment_wallet)
            } else {
                cashPaymentView.text = getString(R.string.tx_title_cash_payment)
            }
        })
        viewModel.existActiveTrip.observe(this, Observer {
            Toast.makeText(this, R.string.tx_alert_exist_trip_active, Toast.LENGTH_SHORT).show()
        })
        // On success the rating and note are cleared and a thank-you toast appears. The screen
        // finishes only when the submitted trip was the last one.
        viewModel.submitRatingSuccess.observe(this, Observer {
            isBusy = false
            ratingBar.rating = 0f
            noteEditText.text?.clear()
            Toast.makeText(this, R.string.tx_msg_thanks_for_feedback, Toast.LENGTH_SHORT).show()
            lifecycleScope.launch {
                // isLastTrip is read before removeLastCompleteTrip runs, so it reflects the stored
                // state at the moment the rating succeeded.
                val isLastTrip = viewModel.isLastTrip()
                viewModel.removeLastCompleteTrip()
                if (isLastTrip) {
                    if (shouldRedirectOnFinish) {
                        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
                    }
                    finish()
                }
            }
        })
        viewModel.submitRatingFailure.observe(this, Observer {
            isBusy = false
            Toast.makeText(this, R.string.tx_alert_update_status_failed, Toast.LENGTH_SHORT).show()
        })
        // This lambda parameter shadows the isBusy field and never changes the submit guard.
        viewModel.loading.observe(this, Observer { isBusy ->
            if (isBusy) {
                showBusyOverlay()
            } else {
                hideBusyOverlay()
            }
        })
        viewModel.finishEvent.observe(this, Observer { isFinished ->
            if (isFinished) {
                finish()
            }
        })
        // The toll and booking fee rows are shown only while the feature flag is true; the
        // discount row is governed by the trip observer instead.
        viewModel.driverTipFeatureEnabled.observe(this, Observer { isDriverTipFeatureEnabled ->
            val visible = isDriverTipFeatureEnabled
            tollFareView.isVisible = visible
            tollFareAmountView.isVisible = visible
            bookingFareView.isVisible = visible
            bookingFareAmountView.isVisible = visible
        })
        // The span covers the whole string. LinkMovementMethod is required for a ClickableSpan to
        // receive taps on cashPaymentView.
        viewModel.changePaymentMethod.observe(this, Observer { item ->
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.onChangePaymentMethodClick(item)
                }
            }
            val paymentMethodSpannable =
                SpannableString(getString(R.string.tx_complete_trip_change_payment_method))
            paymentMethodSpannable.setSpan(
                clickableSpan, 0, paymentMethodSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            cashPaymentView.apply {
                movementMethod = LinkMovementMethod.getInstance()
                text = paymentMethodSpannable
            }
        })
        // Unlike the success path, closing always removes the last completed trip and finishes,
        // whether or not other trips remain.
        viewModel.closeEvent.observe(this, Observer {
            lifecycleScope.launch {
                viewModel.removeLastCompleteTrip()
                if (shouldRedirectOnFinish) {
                    packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
                }
                finish()
            }
        })
        // Registers before loadTrip runs, so a monitoring event that arrives while the trip loads
        // still triggers a reload.
        de.greenrobot.event.EventBus.getDefault().register(this)
        intent?.let {
            // Read before loadTrip, so an immediate finish or close already sees the intended
            // redirect flag.
            shouldRedirectOnFinish = it.getBooleanExtra("extra.REDIRECT.ON_FINISH", true)
        }
        loadTrip()
    }

    override fun onDestroy() {
        // Counterpart of the register call in onCreate, passed the same activity.
        de.greenrobot.event.EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus calls this by its name on the main thread. Each event reloads the trip; when the
     * intent carries trip data, the same data is simply set again.
     */
    fun onEventMainThread(data: TripMonitoringStateEvent) {
        loadTrip()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one logs another screen
        // view.
        val screenEvent = TaxiGAScreenEvent.ScreenView(TSScreen.TAXI_COMPLETED)
        viewModel.tracker.track(screenEvent)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
