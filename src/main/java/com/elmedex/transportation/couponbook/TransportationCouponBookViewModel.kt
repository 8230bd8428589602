/*
 * Drives the coupon book through one LiveData of State. load emits Loading and then Coupons, with
 * the held code marked. useCoupon checks a coupon with the taxi API; if the coupon is accepted, it
 * is stored in the repository and Used is emitted. Errors go to openUnknownErrorDialog.
 */
package com.elmedex.transportation.couponbook

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.data.model.api.coupon.CouponRequest
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.elmedex.transportation.common.data.TransportationCouponRepository
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.linecorp.linemanth.R
import common.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The rides' coupon book: the user's ride coupons as the backend lists them, the one held for the
 * ride marked; a coupon the taxi API accepts is held for the ride and the book closes.
 */
class TransportationCouponBookViewModel(
    private val context: Context,
    private val repository: TransportationCouponRepository,
) : BaseViewModel() {

    sealed class State {
        object Loading : State()
        class Coupons(val coupons: List<CouponResponse>, val inUse: String?) : State()
        class Used(val coupon: CouponResponse) : State()
    }

    /** The coupons the coupons view's root carries. */
    private class CouponsPayload(@SerializedName("coupons") val coupons: List<CouponResponse>?)

    val state = MutableLiveData<State>()

    fun load(quoteId: String?) {
        state.value = State.Loading
        viewModelScope.launch {
            val inUse = repository.getCouponCode()
            // Any thrown failure becomes null. The held code, which may be empty, is sent as
            // appliedCouponId.
            val view = runCatching { repository.getCouponsView(quoteId.orEmpty(), inUse, emptyList(), emptyList()) }.getOrNull()
            val coupons = view?.root?.getPayload(Gson(), CouponsPayload::class.java)?.coupons
            // A failed request and a payload without coupons both show the load error. State still
            // moves to Coupons, with an empty list, so Loading ends.
            if (coupons == null) openUnknownErrorDialog.value = Event(context.getString(R.string.coupon_book_load_error))
            // An empty held code becomes null, so no coupon is marked in use.
            state.value = State.Coupons(coupons.orEmpty(), inUse.takeIf { it.isNotEmpty() })
        }
    }

    fun useCoupon(coupon: CouponResponse) {
        val code = coupon.code ?: return
        viewModelScope.launch {
            val result = runCatching { repository.verifyCoupon(CouponRequest(code, CouponRequest.OrderType.TAXI)) }.getOrNull()
            // A null couponCode, including a call that threw, counts as refusal. The API's message
            // is shown, or a generic error, and state stays unchanged.
            if (result?.couponCode == null) {
                openUnknownErrorDialog.value = Event(result?.message ?: context.getString(R.string.popup_coupon_error))
                return@launch
            }
            // The code comes from the verify result, while the campaign and end time come from the
            // listed coupon. The result's message is kept as the discount text.
            repository.setCoupon(CouponEntity(couponCode = result.couponCode, campaignName = coupon.campaignName,
                discount = result.message, validEndAt = coupon.validEndAt, mode = CouponEntity.Mode.NORMAL))
            state.value = State.Used(coupon)
        }
    }
}
