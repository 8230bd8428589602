package com.elmedex.fmc.food.feature.food.couponbook.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.common.coupon.data.error.VerifyAndSaveFoodUserCouponErrorModel
import com.elmedex.fmc.food.feature.common.coupon.usecase.VerifyAndSaveFoodUserCouponUseCase
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.uimodel.SummaryUiModel
import com.elmedex.fmc.food.feature.food.couponbook.model.CouponBookState
import com.elmedex.fmc.food.feature.food.couponbook.model.CouponDialogEvent
import com.elmedex.fmc.food.feature.food.referral.presentation.model.ReferralState
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.error.UnexpectedErrorModel
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.coupon.data.CouponAction
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.elmedex.linemanshared.feature.coupon.data.CouponState
import com.elmedex.linemanshared.feature.food.event.CouponSavedEvent
import com.google.gson.annotations.SerializedName
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The food coupon book: loads its header and the user's coupons (for a quote when there is one),
 * saves a coupon or a typed code among the user's coupons, and applies a coupon to the quote.
 */
class CouponBookPresenter(
    private val app: Application,
    private val verifyAndSaveCoupon: VerifyAndSaveFoodUserCouponUseCase,
) : AndroidViewModel(app) {

    /** A toast; dismissFirst takes the toast shown before off screen first. */
    class Message(val text: String?, val dismissFirst: Boolean)

    class Page(
        @SerializedName("header") val header: CouponBookState.Header? = null,
        @SerializedName("banner") val banner: CouponBookState.Banner? = null,
        @SerializedName("referral") val referral: ReferralState.Card? = null,
    )

    class Coupons(@SerializedName("coupons") val coupons: List<CouponBookState.Item.Coupon>? = null)

    internal interface Api {
        @GET("lm-coupon/v1/food/coupon-book")
        suspend fun getPage(): Page

        @GET("lm-coupon/v1/food/coupon-book/coupons")
        suspend fun getCoupons(@Query("quoteId") quoteId: String?): Coupons

        @POST("lm-coupon/v1/food/quotes/{quoteId}/coupon")
        suspend fun applyCoupon(@Path("quoteId") quoteId: String, @Body body: Map<String, String>): CouponResponse
    }

    private val api: Api get() = ApiClient.getInstance().retrofit().create(Api::class.java)
    private var quoteId: String? = null

    private val _headerState = MutableLiveData<CouponBookState.Header>()
    val headerState: LiveData<CouponBookState.Header> = _headerState
    private val _imageState = MutableLiveData<CouponBookState.Banner>()
    val imageState: LiveData<CouponBookState.Banner> = _imageState
    private val _couponItems = MutableLiveData<List<CouponBookState.Item>>()
    val couponItems: LiveData<List<CouponBookState.Item>> = _couponItems
    val dialogEvents = MutableLiveData<Event<CouponDialogEvent>>()
    val summaryEvents = MutableLiveData<Event<SummaryUiModel.CouponDialog>>()
    val messages = MutableLiveData<Event<Message>>()
    val snackbarMessages = MutableLiveData<Event<String>>()
    /** The book is left with the coupon applied to the quote. */
    val dismissEvents = MutableLiveData<Event<String>>()
    val couponStates = MutableLiveData<Event<CouponState>>()
    val referralState = MutableLiveData<Event<ReferralState.Card?>>()
    val deepLinks = MutableLiveData<Event<String>>()

    fun loadHeader() {
        viewModelScope.launch {
            runCatching { api.getPage() }
                .onSuccess { page ->
                    page.header?.let { _headerState.value = it }
                    page.banner?.let { _imageState.value = it }
                    referralState.value = Event(page.referral)
                }
                .onFailure { messages.value = Event(Message(it.message, true)) }
        }
    }

    /** A list loaded for another quote than the current one (the first load, before the quote is known) is dropped. */
    fun loadCoupons() {
        val quote = quoteId
        viewModelScope.launch {
            runCatching { api.getCoupons(quote) }
                .onSuccess { if (quote == quoteId) _couponItems.value = it.coupons.orEmpty() }
                .onFailure { messages.value = Event(Message(it.message, true)) }
        }
    }

    fun refresh(quoteId: String?) {
        this.quoteId = quoteId
        loadHeader()
        loadCoupons()
    }

    fun onCouponClick(item: CouponBookState.Item.Coupon, coupon: CouponResponse) {
        dialogEvents.value = Event(CouponDialogEvent(coupon.description ?: coupon.title, coupon, item))
    }

    fun onCouponAction(coupon: CouponResponse, action: CouponAction) = onCouponDialogConfirm(coupon, action)

    fun onHeaderAction(action: String?) {
        if (action != CouponAction.ENTER_COUPON_CODE.value) return
        summaryEvents.value = Event(
            SummaryUiModel.CouponDialog(
                app.getString(R.string.enter_coupon_code),
                app.getString(R.string.coupon_book_enter_code_message),
                app.getString(R.string.coupon_dialog_confirm),
            )
        )
        couponStates.value = Event(CouponState.EnterCode)
    }

    /** A typed code is saved among the user's coupons; with a quote it is then applied as Use does, else the dialog closes and the book is left. */
    fun onEnterCoupon(code: String) {
        if (code.isBlank()) return
        viewModelScope.launch {
            when (val result = verifyAndSaveCoupon(VerifyAndSaveFoodUserCouponUseCase.VerifyAndSaveFoodUserCouponParams(code.trim(), CouponEntity.Mode.NORMAL))) {
                is DataResult.Success -> {
                    messages.value = Event(Message(app.getString(R.string.coupon_book_saved, result.data.couponCode), true))
                    EventBus.getDefault().post(CouponSavedEvent)
                    if (quoteId != null) applyToQuote(result.data.couponCode ?: code.trim()) else couponStates.value = Event(CouponState.Dismiss)
                }
                is DataResult.Error -> snackbarMessages.value = Event(errorText(result))
            }
        }
    }

    /** SAVE keeps the coupon among the user's coupons; APPLY puts it on the quote and leaves the book. */
    fun onCouponDialogConfirm(coupon: CouponResponse, action: CouponAction) {
        val code = coupon.code ?: return
        viewModelScope.launch {
            when (action) {
                CouponAction.SAVE -> when (val result = verifyAndSaveCoupon(VerifyAndSaveFoodUserCouponUseCase.VerifyAndSaveFoodUserCouponParams(code, CouponEntity.Mode.NORMAL))) {
                    is DataResult.Success -> {
                        messages.value = Event(Message(app.getString(R.string.coupon_book_saved, code), true))
                        EventBus.getDefault().post(CouponSavedEvent)
                    }
                    is DataResult.Error -> messages.value = Event(Message(errorText(result), true))
                }
                CouponAction.APPLY -> applyToQuote(code)
                else -> Unit
            }
        }
    }

    /** Puts the coupon on the quote and leaves the book with it. */
    private suspend fun applyToQuote(code: String) {
        val quote = quoteId ?: return
        runCatching { api.applyCoupon(quote, mapOf("couponCode" to code)) }
            .onSuccess { dismissEvents.value = Event(code) }
            .onFailure { messages.value = Event(Message(it.message, true)) }
    }

    /** Closing a coupon's dialog leaves everything as it was. */
    fun onCouponDialogCancel(code: String?) = Unit

    /** The coupon's details are its link, which [onOpenDeeplink] opens. */
    fun onCouponDetail(code: String?, deeplink: String?) = Unit

    fun onOpenDeeplink(deeplink: String?) {
        if (!deeplink.isNullOrEmpty()) deepLinks.value = Event(deeplink)
    }

    /** The referral card opens the referral page; nothing to load here. */
    fun onReferralClick() = Unit

    private fun errorText(result: DataResult.Error): String = when (val error = result.error) {
        is VerifyAndSaveFoodUserCouponErrorModel -> error.message
        is UnexpectedErrorModel -> error.message
        else -> app.getString(R.string.coupon_book_error)
    }
}
