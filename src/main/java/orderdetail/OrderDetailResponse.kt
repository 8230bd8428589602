package orderdetail

import com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSource
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.feature.order.list.base.data.model.OrderStatus
import com.google.gson.JsonElement
import com.linecorp.linemanth.android.base.data.model.analytics.AdsInfo
import ordermodel.OrderAddress

/** A past food order in full, as a re-order or a retried payment rebuilds the cart from it. */
class OrderDetailResponse(
    val restaurantId: String,
    val status: OrderStatus? = null,
    val items: List<Item>? = null,
    val address: OrderAddress? = null,
    val addresses: List<OrderAddress>? = null,
    val coupon: CouponResponse? = null,
    val adsInfo: AdsInfo? = null,
    val visitSource: VisitSource? = null,
    val paymentIntention: PaymentIntention? = null,
    val groupOrderingId: String? = null,
    val multiplePickup: MultiplePickup? = null,
    val isRepeatOrder: Boolean? = null,
    val isGroupCart: Boolean? = null,
    val isScheduled: Boolean? = null,
    val cartNote: String? = null,
) {
    /** An ordered menu line: the menu, how many, its base price, the user's note and the chosen option values. */
    class Item(
        val id: String?,
        val name: String?,
        val quantity: Int?,
        val price: Double?,
        val note: String? = null,
        val options: List<Option>? = null,
    )

    class Option(val id: String?, val name: String?, val values: List<OptionValue>?)

    class OptionValue(val id: String?, val name: String?, val price: Double?)

    class PaymentIntention(val detail: Detail?) {
        class Detail(val paymentMethodType: PaymentMethodType?, val reference: String?)
    }

    /** The multiple-pickup order this one joined: its first order and when joining ends; the rest as the backend sent it. */
    class MultiplePickup(val parentOrderId: String?, val expiredAt: String?, val details: JsonElement? = null)
}
