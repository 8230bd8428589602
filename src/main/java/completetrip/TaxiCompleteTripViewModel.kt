package completetrip

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.TaxiGATracker
import com.elmedex.taxi.common.TaxiLocalStorage
import com.elmedex.taxi.common.model.TxTripData
import com.linecorp.linemanth.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader
import net.zalralia.elmedex.view.taxi.common.loader.TxStatusLoader
import net.zalralia.elmedex.view.taxi.rating.loader.DriverRate
import java.math.BigDecimal

/**
 * The completed-trip screen: the trip's fare and how it is paid, the driver rating, and closing.
 * The trip comes from the screen's extras or from the taxi API.
 */
class TaxiCompleteTripViewModel(private val application: Application, val tracker: TaxiGATracker) : ViewModel() {

    private val api get() = TaxiEndpointUpdater.dataSource

    val loading = MutableLiveData(false)
    private val _tripData = MutableLiveData<TxTripData?>()
    val tripData: LiveData<TxTripData?> = _tripData
    val existActiveTrip = MutableLiveData<Unit>()
    val submitRatingSuccess = MutableLiveData<Unit>()
    val submitRatingFailure = MutableLiveData<String?>()
    val finishEvent = MutableLiveData<Boolean>()
    /** Whether the fare's toll and booking rows are shown. */
    val driverTipFeatureEnabled = MutableLiveData(true)
    /** A trip whose fare is still owed, which the user may settle in cash instead. */
    val changePaymentMethod = MutableLiveData<TxTripData>()
    val closeEvent = MutableLiveData<Unit>()

    /** The user's last completed trip as the taxi status gives it, until it is removed. */
    private var lastCompleteTripId: String? = null

    fun setTripData(trip: TxTripData) {
        _tripData.value = trip
        if (!trip.pendingFare.isNullOrEmpty()) changePaymentMethod.value = trip
    }

    suspend fun requestTrip(tripId: String) {
        val result = withContext(Dispatchers.IO) { runCatching { api.getTxGetTrip(TaxiEndpointUpdater.url("trips/get"), TripDataLoader.TripIdRequest(tripId)).execute().body() }.getOrNull() }
        loading.value = false
        val trip = result?.resultData
        when {
            trip == null -> finishEvent.value = true
            TaxiDialogs.TripStatus.getStatus(trip.tripStatus) != TaxiDialogs.TripStatus.COMPLETED -> existActiveTrip.value = Unit
            else -> setTripData(trip)
        }
    }

    fun observeTrip(tripId: String) {
        viewModelScope.launch { requestTrip(tripId) }
    }

    fun getDriverId(): String = _tripData.value?.driver?.driverId.orEmpty()

    fun getTripId(): String = _tripData.value?.tripId.orEmpty()

    suspend fun submitDriverRating(driverId: String, tripId: String, rating: Float, tip: BigDecimal, note: String) {
        val result = withContext(Dispatchers.IO) {
            runCatching { api.getTxDriverRate(TaxiEndpointUpdater.url("trips/rate"), DriverRate.DriverRateRequest(tripId, driverId, rating, tip.toPlainString(), note)).execute().body() }.getOrNull()
        }
        if (result != null && result.resultCode == 0) submitRatingSuccess.value = Unit else submitRatingFailure.value = result?.errorMessage
    }

    /** What the user has to do about the fare: pay the driver in cash, or nothing as the wallet paid. */
    fun getPayDriverInstruction(): String {
        val trip = _tripData.value ?: return ""
        val fare = trip.pendingFare?.takeIf { it.isNotEmpty() } ?: trip.tripFare?.totalFare.orEmpty()
        return if (trip.isRlp && trip.isVaultPayment) application.getString(R.string.tx_pay_driver_wallet, fare)
        else application.getString(R.string.tx_pay_driver_cash, fare)
    }

    /** Settles an owed fare in cash: the trip is shown as paid to the driver. */
    fun onChangePaymentMethodClick(trip: TxTripData) {
        trip.paymentType = CASH
        _tripData.value = trip
    }

    /** Whether this screen's trip is the user's last completed one. */
    suspend fun isLastTrip(): Boolean {
        val status = withContext(Dispatchers.IO) { runCatching { api.getTxStatus(TaxiEndpointUpdater.url("status"), TxStatusLoader.TxStatusRequest()).execute().body()?.resultData }.getOrNull() }
        lastCompleteTripId = status?.lastCompletedTrip?.tripId
        return lastCompleteTripId != null && lastCompleteTripId == getTripId()
    }

    /** The trip is rated or closed: the phone forgets it, so the taxi screens no longer reopen its rating. */
    fun removeLastCompleteTrip() {
        lastCompleteTripId = null
        TaxiLocalStorage.clear()
    }

    fun close(reason: String?, force: Boolean) {
        closeEvent.value = Unit
    }

    companion object {
        const val CASH = "CASH"
    }
}
