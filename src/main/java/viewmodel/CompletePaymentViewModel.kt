/*
 * Drives the taxi payment result screen: it loads the last trip's payment through TaxiPaymentCall,
 * keeps it, and turns it into LiveData for the header, the fare rows and the receipt guide. The
 * status and confirmation calls are exposed as fields, and onRegistrationConfirmed chains a status
 * load after a confirmation. Every loaded result passes through onPaymentStatusLoaded into
 * showDetail. Expand and collapse only flip a flag and rebuild the rows from the kept result.
 * Retry and help need that result's trip id, so they do nothing before a load.
 */
package viewmodel

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.data.model.api.LmResult
import com.elmedex.taxi.payment.presentation.CompletePaymentDetailModel
import com.elmedex.taxi.payment.presentation.CompletePaymentModel
import com.elmedex.taxi.payment.presentation.ExpandDetail
import com.elmedex.taxi.payment.presentation.ReceiptGuide
import com.elmedex.taxi.payment.presentation.TaxiPaymentHelpActivity
import com.google.gson.annotations.SerializedName
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader
import retrofit2.Call

/** The payment of the user's last finished trip as the taxi API tells it. */
class PaymentResult(
    @SerializedName("tripId") val tripId: String? = null,
    @SerializedName("paymentType") val paymentType: String? = null,
    @SerializedName("paymentStatus") val paymentStatus: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("pickup") val pickup: String? = null,
    @SerializedName("dropOff") val dropOff: String? = null,
    @SerializedName("meterFare") val meterFare: String? = null,
    @SerializedName("bookingFee") val bookingFee: String? = null,
    @SerializedName("tollFee") val tollFee: String? = null,
    @SerializedName("totalFare") val totalFare: String? = null,
) {
    /**
     * Only the exact text PAID counts. Null or any other status reads as unpaid and picks the
     * failed image.
     */
    val paid: Boolean get() = paymentStatus == "PAID"
    /** A card payment is settled on the RLP side; cash is paid to the driver. */
    val remote: Boolean get() = paymentType == "RLP_CARD"
}

/**
 * One taxi API call made the way the screens start them: execute(onSuccess, onFailure, params);
 * the answer is handed on on the main thread.
 */
class TaxiPaymentCall<T>(private val call: () -> Call<LmResult<T>>) {
    /**
     * Each execute builds a fresh Call from the lambda, so one instance can run any number of
     * times and reads its arguments anew each time.
     */
    fun execute(onSuccess: (T) -> Unit, onFailure: (Throwable) -> Unit, params: Unit?) {
        // Posting through the main looper's handler lets both callbacks set LiveData.value, which
        // must happen on the main thread.
        val main = Handler(Looper.getMainLooper())
        call().enqueue(object : retrofit2.Callback<LmResult<T>> {
            override fun onResponse(call: Call<LmResult<T>>, response: retrofit2.Response<LmResult<T>>) {
                val body = response.body()
                main.post {
                    // Success needs a body with resultCode 0. A missing body fails with e.g. "HTTP
                    // 500", and a non-zero code fails with the body's errorMessage, or the same
                    // HTTP text when that message is null.
                    if (body != null && body.resultCode == 0) onSuccess(body.resultData as T)
                    else onFailure(IllegalStateException(body?.errorMessage ?: "HTTP ${response.code()}"))
                }
            }

            override fun onFailure(call: Call<LmResult<T>>, t: Throwable) {
                // Network or conversion errors reach onFailure unchanged.
                main.post { onFailure(t) }
            }
        })
    }
}

/**
 * The taxi payment result screen's data: the last trip's payment from the taxi API, its fare rows
 * shown short or in full, a retry of a failed payment, and the card registration that comes back
 * to the screen with its transaction.
 */
class CompletePaymentViewModel(private val context: Context) : ViewModel() {

    val showRemoteSide = MutableLiveData<Boolean>()
    val showCompletePaymentModel = MutableLiveData<CompletePaymentModel>()
    val showLoading = MutableLiveData<Boolean>()
    val showCompletePaymentDetail = MutableLiveData<CompletePaymentDetailModel>()
    val showReceiptGuide = MutableLiveData<CompletePaymentDetailModel>()
    val showShowDetailButton = MutableLiveData<CompletePaymentDetailModel>()
    val openPageUrl = MutableLiveData<Event<String>>()

    val paymentStatusUseCase = TaxiPaymentCall { TaxiEndpointUpdater.dataSource.getPaymentResult(TaxiEndpointUpdater.url("payment/result")) }
    val confirmRegistrationUseCase = TaxiPaymentCall {
        // The transaction id is read when execute runs, from the id the registration flow stored.
        TaxiEndpointUpdater.dataSource.confirmRlpCard(TaxiEndpointUpdater.url("payment/rlp/confirm"), RlpCard(transactionId = RlpCardRepository.pendingTransactionId))
    }

    /**
     * The last loaded payment. It is null until the first success, and showDetail, retry and help
     * all return early while it is.
     */
    private var result: PaymentResult? = null
    private var expanded = false

    fun onPaymentStatusLoaded(result: PaymentResult) {
        this.result = result
        showLoading.value = false
        showRemoteSide.value = result.remote
        val image = ContextCompat.getDrawable(context, if (result.paid) R.drawable.tx_complete_payment_paid else R.drawable.tx_complete_payment_failed)
        showCompletePaymentModel.value = CompletePaymentModel(image, result.paid, result.message)
        showDetail()
    }

    /**
     * Hides the loader and shows the error's message as a toast; used for status loads and
     * registration confirmations alike.
     */
    fun onPaymentStatusFailed(error: Throwable) {
        showLoading.value = false
        Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
    }

    fun onRegistrationConfirmed() {
        // Clears the stored transaction before reloading, so a later confirmation cannot send the
        // same id again.
        RlpCardRepository.pendingTransactionId = null
        paymentStatusUseCase.execute(::onPaymentStatusLoaded, ::onPaymentStatusFailed, null)
    }

    fun onRegistrationConfirmFailed(error: Throwable) = onPaymentStatusFailed(error)

    fun expandCompletePaymentDetail() {
        expanded = true
        showDetail()
    }

    fun collapseCompletePaymentDetail() {
        expanded = false
        showDetail()
    }

    /** Charges the failed payment again; the screen shows what the taxi API answers. */
    fun retryPayment(context: Context) {
        // No trip id yet means nothing has loaded and there is nothing to retry.
        val tripId = result?.tripId ?: return
        showLoading.value = true
        // The success callback fixes T as PaymentResult, so a successful retry goes through the
        // same path as a first load and replaces the kept result.
        TaxiPaymentCall { TaxiEndpointUpdater.dataSource.retryPayment(TaxiEndpointUpdater.url("payment/retry"), TripDataLoader.TripIdRequest(tripId)) }
            .execute(::onPaymentStatusLoaded, {
                showLoading.value = false
                // Uses the context passed in, not the model's own.
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            }, null)
    }

    /** The help screen for this trip's payment (call center, issue report). */
    fun showPaymentHelp() {
        val tripId = result?.tripId ?: return
        // NEW_TASK lets the start work from a context that is not an activity.
        context.startActivity(Intent(context, TaxiPaymentHelpActivity::class.java)
            .putExtra(TaxiPaymentHelpActivity.EXTRA_ORDER_ID, tripId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun showDetail() {
        val r = result ?: return
        // The total is formatted even when it is 0; a null totalFare leaves it null.
        val total = r.totalFare?.let { context.getString(R.string.tx_complete_payment_amount, it) }
        // Fare rows drop a zero: meterFare "0" gives null and "85" gives the amount string. Only
        // the exact text 0 is dropped, so "0.00" still shows.
        fun fare(value: String?) = value?.takeIf { it != "0" }?.let { context.getString(R.string.tx_complete_payment_amount, it) }
        // When collapsed, every expand-only row below is null, e.g. pickup, base fare and toll.
        // When expanded, they show when present.
        val full = expanded
        val detail = CompletePaymentDetailModel(
            collapsePrimaryTotal = total,
            collapseShowService = context.getString(R.string.tx_complete_payment_service),
            collapseBookingId = r.tripId,
            expandPrimaryTotal = total,
            expandBookingId = r.tripId,
            expandPickUpLocation = r.pickup.takeIf { full },
            expandDropOffLocation = r.dropOff.takeIf { full },
            expandPreProcessedFare = null,
            expandBaseFare = fare(r.meterFare).takeIf { full },
            expandServiceFee = null,
            expandDistanceCharge = null,
            expandWaitCharge = null,
            expandTollFee = fare(r.tollFee).takeIf { full },
            expandBookingOnline = fare(r.bookingFee).takeIf { full },
            expandTravelInsurance = null,
            expandVat = null,
            expandWalletDeduction = null,
            expandReturnFundAmount = null,
            showReceiptGuide = if (r.remote) ReceiptGuide.EMAIL else ReceiptGuide.DRIVER,
            showExpandDetail = if (full) ExpandDetail.EXPANDED else ExpandDetail.COLLAPSED,
        )
        // All three LiveData get the same model, and each observer reads its own part of it.
        showCompletePaymentDetail.value = detail
        showReceiptGuide.value = detail
        showShowDetailButton.value = detail
    }
}
