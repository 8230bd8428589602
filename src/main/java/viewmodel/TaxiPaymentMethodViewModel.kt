package viewmodel

import analytics.TaxiGATracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.data.model.api.LmResult
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.google.gson.annotations.SerializedName
import com.linecorp.linemanth.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import retrofit2.Call

/** The user's RLP account as the taxi API tells it: what kind, and for a card its brand, number and nickname. */
class RlpCard(
    @SerializedName("rlpPaymentType") val rlpPaymentType: String? = null,
    @SerializedName("cardBrand") val brand: String? = null,
    @SerializedName("cardDisplay") val cardDisplay: String? = null,
    @SerializedName("cardNickname") val cardNickname: String? = null,
    @SerializedName("registrationUrl") val registrationUrl: String? = null,
    @SerializedName("transactionId") val transactionId: String? = null,
) {
    val rlpType: PaymentDomainModel.RlpPaymentType
        get() = PaymentDomainModel.RlpPaymentType.values().firstOrNull { it.name == rlpPaymentType } ?: PaymentDomainModel.RlpPaymentType.UNKNOWN
    val cardBrand: PaymentDomainModel.CardBrand
        get() = PaymentDomainModel.CardBrand.values().firstOrNull { it.name == brand } ?: PaymentDomainModel.CardBrand.UNKNOWN
}

/** Opens the RLP card registration: asks the taxi API for the registration page, which comes back to returnLink. */
class RlpCardRepository(private val returnLink: String) {
    private val api get() = TaxiEndpointUpdater.dataSource

    companion object {
        /** The registration page last opened: the payment result screen confirms it when the page comes back there. */
        @Volatile
        var pendingTransactionId: String? = null
    }

    fun openRlpCard(onSuccess: (RlpCard) -> Unit, onFailure: (Throwable) -> Unit, params: Unit?) {
        val url = Uri.parse(TaxiEndpointUpdater.url("payment/rlp/register")).buildUpon().appendQueryParameter("redirectUri", returnLink).build().toString()
        api.registerRlpCard(url).enqueue(object : retrofit2.Callback<LmResult<RlpCard>> {
            override fun onResponse(call: Call<LmResult<RlpCard>>, response: retrofit2.Response<LmResult<RlpCard>>) {
                val card = response.body()?.resultData
                card?.transactionId?.let { pendingTransactionId = it }
                if (card?.registrationUrl != null) onSuccess(card) else onFailure(IllegalStateException(response.body()?.errorMessage ?: "No registration page"))
            }

            override fun onFailure(call: Call<LmResult<RlpCard>>, t: Throwable) = onFailure(t)
        })
    }
}

/** The registration page opened: the transaction it will come back with is kept, and the page shown. */
class OpenRlpCardSuccess(private val viewModel: TaxiPaymentMethodViewModel) : (RlpCard) -> Unit {
    override fun invoke(card: RlpCard) = viewModel.onRegistrationOpened(card)
}

/** The registration page could not be had: the screen stays on the current payment type. */
class OpenRlpCardFailure(private val viewModel: TaxiPaymentMethodViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.onRegistrationFailed()
}

/**
 * The taxi payment method screen's data: the user's RLP account (kind, card brand, guidance) from
 * the taxi API, and the RLP card registration, which the registration page ends by returning to
 * the screen with its transaction id.
 */
class TaxiPaymentMethodViewModel(private val context: Context, val tracker: TaxiGATracker) : ViewModel() {

    val paymentTypeLiveData = MutableLiveData<PaymentDomainModel.PaymentType>()
    val rlpCardBrandLiveData = MutableLiveData<RlpCard>()
    val guidanceLiveData = MutableLiveData<RlpCard>()
    val rlpPaymentTypeLiveData = MutableLiveData<PaymentDomainModel.RlpPaymentType>()
    val rlpRepository = RlpCardRepository(context.getString(R.string.taxi_scheme) + "://" + context.getString(R.string.taxi_payment_method_host))
    private var transactionId: String? = null

    suspend fun refreshPaymentMethod() {
        val card = withContext(Dispatchers.IO) {
            runCatching { TaxiEndpointUpdater.dataSource.getRlpCard(TaxiEndpointUpdater.url("payment/status")).execute().body()?.resultData }.getOrNull()
        } ?: return
        rlpPaymentTypeLiveData.value = card.rlpType
        if (card.rlpType == PaymentDomainModel.RlpPaymentType.CREDIT_CARD) {
            rlpCardBrandLiveData.value = card
            guidanceLiveData.value = card
        }
    }

    /** The registration page came back: confirm its transaction, then show the registered card, chosen. */
    suspend fun handleTransaction() {
        val confirmed = withContext(Dispatchers.IO) {
            runCatching {
                TaxiEndpointUpdater.dataSource.confirmRlpCard(TaxiEndpointUpdater.url("payment/rlp/confirm"), RlpCard(transactionId = transactionId))
                    .execute().body()?.resultCode == 0
            }.getOrDefault(false)
        }
        refreshPaymentMethod()
        paymentTypeLiveData.value = if (confirmed) PaymentDomainModel.PaymentType.RLP_CARD else paymentTypeLiveData.value ?: PaymentDomainModel.PaymentType.CASH
    }

    fun onRegistrationOpened(card: RlpCard) {
        transactionId = card.transactionId
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(card.registrationUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun onRegistrationFailed() {
        paymentTypeLiveData.value = paymentTypeLiveData.value ?: PaymentDomainModel.PaymentType.CASH
    }
}
