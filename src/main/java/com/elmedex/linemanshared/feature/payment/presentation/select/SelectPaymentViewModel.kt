package com.elmedex.linemanshared.feature.payment.presentation.select

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.data.model.api.discovery.GroupBannersResponse
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.feature.payment.data.PaymentProviderResponse
import com.elmedex.linemanshared.feature.payment.data.PaymentRemoteDataSource
import com.elmedex.linemanshared.feature.payment.data.PaymentStatusResponse
import com.elmedex.linemanshared.feature.payment.data.SelectPaymentDataModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel.PaymentInfo
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentSelectionModel
import kotlinx.coroutines.launch
import com.elmedex.linemanshared.data.error.backendMessage
import retrofit2.HttpException
import navargs.SelectPaymentNavArgs
import paymentmodel.SetPrimaryPaymentRequest

/**
 * The payment picker: the methods the calling screen offers plus the ones the user registered
 * (lm-payment user-info), the one chosen, and the user's default method.
 */
class SelectPaymentViewModel(
    private val context: Context,
    private val remote: () -> PaymentRemoteDataSource,
) : ViewModel() {

    val uiModel = MutableLiveData<SelectPaymentUiModel>()
    val bannerUiModel = MutableLiveData<GroupBannersResponse.BannerResponse>()
    val isPopBackEvent = MutableLiveData<Event<Unit>>()
    val isNavigateRlpLoginEvent = MutableLiveData<Event<Unit>>()
    val returnResultEvent = MutableLiveData<Event<PaymentInfo>>()
    val navigationEvent = MutableLiveData<Event<NavDirections>>()
    val errorEvent = MutableLiveData<Event<String>>()
    val showSetDefaultDialog = MutableLiveData<Event<BottomSheetDialogSelectedPaymentToDefaultUiModel>>()

    /** The method chosen on this screen (null until one is); SelectPaymentActivity hands it back when it closes. */
    var paymentInfo: PaymentInfo? = null
        private set

    private var checkoutData: SelectPaymentDataModel? = null
    private var status: PaymentStatusResponse? = null

    /** Shows the methods the calling screen offers at once; the registered ones follow with getPayment. */
    fun loadPaymentMethods(data: SelectPaymentDataModel) {
        checkoutData = data
        render()
    }

    fun setCheckoutData(data: SelectPaymentDataModel) {
        checkoutData = data
    }

    /** Loads the user's registered methods and default method from the backend. */
    fun getPayment(data: SelectPaymentDataModel) {
        checkoutData = data
        viewModelScope.launch {
            runCatching { remote().getPaymentUserInfo() }
                .onSuccess { status = it; render() }
                .onFailure { errorEvent.value = Event(it.message ?: context.getString(R.string.select_payment_error_title)) }
        }
    }

    /**
     * A method was picked. On the settings list and on the food summary, picking one that is not the
     * default first asks whether it becomes the default; on the settings list the default one opens
     * its detail (where it can be removed); otherwise the pick goes back to the caller.
     */
    fun patchSelectedDefault(paymentId: String, currentPayment: PaymentInfo?) {
        val data = checkoutData ?: return
        val selected = methods(data).find { it.paymentId == paymentId } ?: return
        val primaryId = status?.defaultProvider?.id
        when {
            data.screen == PaymentSelectionModel.Screen.SETTING -> if (paymentId != primaryId) {
                showSetDefaultDialog.value = Event(BottomSheetDialogSelectedPaymentToDefaultUiModel(
                    paymentId, BottomSheetDialogSelectedPaymentToDefaultUiModel.Screen.SETTING, selected))
            } else {
                navigationEvent.value = Event(detailOf(paymentId))
            }
            data.screen == PaymentSelectionModel.Screen.FOOD_SUMMARY && primaryId != null &&
                paymentId != primaryId && paymentId != currentPayment?.paymentId ->
                showSetDefaultDialog.value = Event(BottomSheetDialogSelectedPaymentToDefaultUiModel(
                    paymentId, BottomSheetDialogSelectedPaymentToDefaultUiModel.Screen.FOOD_SUMMARY, selected))
            else -> returnResult(selected)
        }
    }

    /** Makes the picked method the user's default on the backend. */
    fun patchApplySelectedDefault(data: BottomSheetDialogSelectedPaymentToDefaultUiModel) {
        viewModelScope.launch {
            runCatching { remote().setPrimaryPayment(SetPrimaryPaymentRequest(data.paymentId)) }
                .onSuccess { status = it; render() }
                .onFailure { errorEvent.value = Event((it as? HttpException)?.backendMessage() ?: it.message ?: context.getString(R.string.select_payment_error_title)) }
        }
    }

    fun returnResult(info: PaymentInfo) {
        paymentInfo = info
        render()
        returnResultEvent.value = Event(info)
    }

    fun handleBackPressEvent() {
        isPopBackEvent.value = Event(Unit)
    }

    /** A method of [type] was just added (card registered, RLP logged in): the user's methods are loaded again. */
    fun addPaymentMethodToOtherPayment(type: PaymentMethodType) {
        checkoutData?.let { getPayment(it) }
    }

    fun addRlpPaymentToOtherPayment() = addPaymentMethodToOtherPayment(PaymentMethodType.RLP)

    /** Adding an RLP card or wallet, or changing the RLP method, happens at RLP after its login. */
    fun addRlpCreditCard() {
        isNavigateRlpLoginEvent.value = Event(Unit)
    }

    fun clickEditRlpMethod() {
        isNavigateRlpLoginEvent.value = Event(Unit)
    }

    /** Opens the list of all the user's methods (the settings form of this screen), where the default is set. */
    fun navigatePaymentMethodListEvent() {
        val data = checkoutData ?: return
        val args = SelectPaymentNavArgs(data.copy(screen = PaymentSelectionModel.Screen.SETTING, currentPayment = null), false, false).toBundle()
        navigationEvent.value = Event(object : NavDirections {
            override fun getActionId() = R.id.action_selectPaymentFragment_to_paymentMethodListFragment
            override fun getArguments() = args
        })
    }

    private fun detailOf(paymentId: String) = object : NavDirections {
        override fun getActionId() = R.id.paymentDetailFragment
        override fun getArguments() = android.os.Bundle().apply { putString("paymentId", paymentId) }
    }

    /** The chosen method was deleted: nothing is chosen any more and the user's methods are loaded again. */
    fun handleActivePaymentMethodDeactivated() {
        paymentInfo = null
        checkoutData?.currentPayment = null
        checkoutData?.let { getPayment(it) }
    }

    /** The caller's methods and the registered ones, once each, without the methods the caller disables. */
    private fun methods(data: SelectPaymentDataModel): List<PaymentInfo> {
        val disabled = data.disablePaymentMethods.orEmpty()
        val registered = status?.paymentProviders.orEmpty().mapNotNull { it.toPaymentInfo() }
        return (data.availablePayment.orEmpty() + registered)
            .distinctBy { it.paymentId ?: it.paymentMethodType.id }
            .filter { it.paymentMethodType !in disabled }
    }

    private fun render() {
        val data = checkoutData ?: return
        val methods = methods(data)
        val selectedId = (paymentInfo ?: data.currentPayment)?.paymentId
        val primaryId = status?.defaultProvider?.id
        val disabled = data.disablePaymentMethods.orEmpty()
        val items = methods.map { info ->
            SelectPaymentUiModel.PaymentItem(
                paymentId = info.paymentId.orEmpty(),
                title = info.title(context),
                isSelected = info.paymentId == selectedId,
                isPrimary = info.paymentId != null && info.paymentId == primaryId,
                errorReason = data.unavailablePayment?.takeIf { it.paymentId == info.paymentId }?.errorReason
                    ?: data.cashPaymentDisabledReason.takeIf { info.paymentMethodType == PaymentMethodType.CASH },
            )
        }
        val others = listOf(PaymentMethodType.ELMEDEX_CREDIT_CARD, PaymentMethodType.RLP)
            .filter { type -> type !in disabled && methods.none { it.paymentMethodType == type } }
        val rlpDisabled = PaymentMethodType.RLP in disabled || methods.none { it.paymentMethodType == PaymentMethodType.RLP }
        uiModel.value = SelectPaymentUiModel(
            toolbar = SelectPaymentUiModel.Toolbar(context.getString(
                if (data.screen == PaymentSelectionModel.Screen.SETTING) R.string.payment_settings_title else R.string.select_payment_title)),
            isRlpEditable = !rlpDisabled && data.screen != PaymentSelectionModel.Screen.SETTING,
            isRlpDisabled = rlpDisabled,
            userPayments = items,
            otherPaymentSection = SelectPaymentUiModel.OtherPaymentSection(others.isNotEmpty(), others),
            otherPaymentTitle = context.getString(R.string.select_payment_other_title),
            otherRlpText = context.getString(R.string.select_payment_other_rlp),
        )
    }
}

/** A method's name, as the payment views show it. */
fun PaymentInfo.title(context: Context): String = when (val info = this) {
    is PaymentInfo.Cash -> context.getString(R.string.select_payment_cash)
    is PaymentInfo.CreditCard -> info.nickName ?: listOfNotNull(info.cardBrandDisplay, info.cardNumber?.takeLast(4)?.let { "•••• $it" }).joinToString(" ")
    is PaymentInfo.MobileBanking -> context.getString(R.string.select_payment_mobile_banking)
    is PaymentInfo.Rlp -> info.nickName ?: context.getString(R.string.select_payment_rlp)
    else -> info.paymentMethodType.type
}

/** The methods the user registered (lm-payment user-info), as the payment views take them. */
suspend fun PaymentRemoteDataSource.registeredPayments(): List<PaymentInfo> = getPaymentUserInfo().paymentProviders.orEmpty().mapNotNull { it.toPaymentInfo() }

/** A registered method (lm-payment user-info) as the payment views take it; null for a kind they don't show. */
fun PaymentProviderResponse.toPaymentInfo(): PaymentInfo? {
    val info = providerInfo
    return when (providerName) {
        PaymentMethodType.CASH -> PaymentInfo.Cash(id)
        PaymentMethodType.ELMEDEX_CREDIT_CARD -> PaymentInfo.CreditCard(id, null, info?.creditCardNumber, null, info?.creditCardNickName,
            PaymentDomainModel.CardBrand.values().find { it.name == info?.creditCardBrand } ?: PaymentDomainModel.CardBrand.UNKNOWN, info?.creditCardBrandDisplay)
        PaymentMethodType.MOBILE_BANKING -> PaymentInfo.MobileBanking(id, info?.provider)
        PaymentMethodType.RLP -> PaymentInfo.Rlp(id, null, true,
            if (info?.paymentMethod == PaymentRemoteDataSource.RLP_WALLET_TYPE) PaymentDomainModel.RlpPaymentType.WALLET else PaymentDomainModel.RlpPaymentType.CREDIT_CARD,
            info?.creditCardNickName, PaymentDomainModel.CardBrand.UNKNOWN, info?.creditCardBrandDisplay, info?.creditCardNumber)
        else -> null
    }
}
