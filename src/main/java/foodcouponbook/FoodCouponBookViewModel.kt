package foodcouponbook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.common.coupon.data.error.VerifyAndSaveFoodUserCouponErrorModel
import com.elmedex.fmc.food.feature.common.coupon.usecase.VerifyAndSaveFoodUserCouponUseCase
import com.elmedex.fmc.food.feature.food.couponbook.model.CouponBookState
import com.elmedex.fmc.food.feature.food.couponbook.presentation.couponBookApi
import com.elmedex.fmc.food.feature.food.couponbook.presentation.loadCouponBook
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.error.UnexpectedErrorModel
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.feature.coupon.data.CouponAction
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.analytics.tracking.data.TrackEvent
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingKey
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingValue
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackingUseCase
import couponbook.BaseCouponBookFragment
import couponbook.BaseCouponBookViewModel
import impression.ImpressionProvider
import kotlinx.coroutines.launch

/**
 * The food coupon book of BaseCouponBookActivity: the user's coupons (for the quote the book was
 * opened for, when there is one); a typed code or a coupon's Save button saves it among the user's
 * coupons, a coupon's Use button puts it on the quote and closes the book.
 */
class FoodCouponBookViewModel(
    private val app: Application,
    private val state: SavedStateHandle,
    private val verifyAndSaveCoupon: VerifyAndSaveFoodUserCouponUseCase,
    private val trackingUseCase: TrackingUseCase<TrackEvent>,
) : BaseCouponBookViewModel() {

    /** What the screen does on the view model's word. */
    sealed class Action {
        class OpenDeepLink(val deeplink: String) : Action()
        /** The coupon went on the quote: the book is done. */
        object Close : Action()
    }

    var quoteId: String? = null
        private set
    val coupons = MutableLiveData<List<CouponBookState.Item>>()
    /** Messages for the user. */
    val events = MutableLiveData<Event<String>>()
    val action = MutableLiveData<Event<Action>>()

    /** Takes the quote the book was opened for (none: the user's coupons for any order). */
    fun initialize() {
        quoteId = state[BaseCouponBookFragment.ARG_QUOTE_ID]
    }

    override fun onEnterCode(code: String) = save(code)

    /** A tapped coupon opens its link, when it has one. */
    fun onCouponClick(coupon: CouponResponse) {
        coupon.deeplink?.takeIf { it.isNotEmpty() }?.let { action.value = Event(Action.OpenDeepLink(it)) }
    }

    fun onCouponAction(coupon: CouponResponse, couponAction: CouponAction) {
        val code = coupon.code ?: return
        when (couponAction) {
            CouponAction.SAVE -> save(code)
            CouponAction.APPLY -> apply(code)
            else -> Unit
        }
    }

    /** Reports that the coupon at [position] stayed on screen as long as [couponData] asks. */
    fun onCouponImpression(position: Int, couponBookTrackingSource: TrackingValue?, couponData: ImpressionProvider, trackingId: String?) {
        val item = coupons.value?.getOrNull(position) as? CouponBookState.Item.Coupon ?: return
        val params = listOfNotNull(
            TrackingKey("coupon_code") to TrackingValue.Custom(item.coupon.code.orEmpty()),
            TrackingKey("position") to TrackingValue.Custom(position),
            TrackingKey("duration_ms") to TrackingValue.Custom(couponData.durationMillis),
            couponBookTrackingSource?.let { TrackingKey("source") to it },
            trackingId?.let { TrackingKey("tracking_id") to TrackingValue.Custom(it) },
        ).toMap()
        viewModelScope.launch {
            trackingUseCase(TrackEvent(TrackingValue.EventType("coupon_book_impression"), TsEventSender.TS_SERVICES, params, emptyMap(), false))
        }
    }

    private fun save(code: String) {
        viewModelScope.launch {
            when (val result = verifyAndSaveCoupon(VerifyAndSaveFoodUserCouponUseCase.VerifyAndSaveFoodUserCouponParams(code, CouponEntity.Mode.NORMAL))) {
                is DataResult.Success -> {
                    events.value = Event(app.getString(R.string.coupon_book_saved, result.data.couponCode))
                    loadCouponBook(this@FoodCouponBookViewModel)
                }
                is DataResult.Error -> events.value = Event(
                    when (val error = result.error) {
                        is VerifyAndSaveFoodUserCouponErrorModel -> error.message
                        is UnexpectedErrorModel -> error.message
                        else -> app.getString(R.string.coupon_book_error)
                    }
                )
            }
        }
    }

    private fun apply(code: String) {
        val quote = quoteId ?: return
        viewModelScope.launch {
            runCatching { couponBookApi().applyCoupon(quote, mapOf("couponCode" to code)) }
                .onSuccess { action.value = Event(Action.Close) }
                .onFailure { events.value = Event(it.message.orEmpty()) }
        }
    }
}
