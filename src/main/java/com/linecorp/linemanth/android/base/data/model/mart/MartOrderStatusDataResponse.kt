package com.linecorp.linemanth.android.base.data.model.mart

import androidx.annotation.Keep
import com.elmedex.android.base.feature.coupon.CouponDetail
import com.linecorp.linemanth.android.base.data.constant.PaymentMethodType
import com.linecorp.linemanth.android.base.data.model.bff.component.BffTextResponse
import com.linecorp.linemanth.android.base.data.model.order.KeyValueParamsResponse
import com.linecorp.linemanth.android.base.data.model.order.ongoing.BaseOrderStatusResponse
import com.linecorp.linemanth.android.base.data.model.order.ongoing.PopupDetail
import order.Order.OrderStatus
import order.OrderType
import ri.c_2

@Keep
data class MartOrderStatusDataResponse(

    @c_2("orderId")
    override val orderId: String?,

    @c_2("status")
    override val orderStatus: OrderStatus?,

    @c_2("orderType")
    override val orderType: OrderType?,

    @c_2("mobile")
    override val mobile: List<String>?,

    @c_2("totalPrice")
    override val totalPrice: Double?,

    @c_2("paymentMethod")
    override val paymentMethod: PaymentMethodType?,

    @c_2("directionUrl")
    override val directionUrl: String? = null,

    @c_2("paymentId")
    override val paymentId: String? = null,

    @c_2("additionalTracking")
    override val keyValueParamsResponse: KeyValueParamsResponse? = null,

    @c_2("userId")
    override val userId: String? = null,

    @c_2("unreadMessageCount")
    override val unreadMessageCount: Int? = null,

    @c_2("priceHistories")
    override val priceHistories: List<MartPriceHistoryResponse>?,

    @c_2("deliveryFee")
    override val deliveryPrice: Double?,

    @c_2("selfPickUp")
    override val selfPickUp: Boolean? = null,

    @c_2("productPrice")
    override val itemPrice: Double?,

    @c_2("creditCardBrand")
    override val creditCardBrand: String? = null,

    @c_2("creditCardNumber")
    override val creditCardNumber: String? = null,

    @c_2("productOriginalPrice")
    override val originalPrice: Double? = null,

    @c_2("deliveryOriginalFee")
    override val deliveryOriginalPrice: Double? = null,

    @c_2("storeName")
    override val placeName: String?,

    @c_2("shouldShowAdsBanner")
    override val shouldShowAdsBanner: Boolean?,

    @c_2("totalLinePoint")
    override val totalLinePoint: Double? = null,

    @c_2("totalRlp")
    override val totalRlp: Double? = null,

    @c_2("totalCredit")
    override val totalCredit: Double? = null,

    @c_2("totalQRPromptPay")
    override val totalQRPromptPay: Double? = null,

    @c_2("deepLinkCreditFaq")
    override val deepLinkCreditFaq: String?,

    @c_2("qrPromptPayTopUpSuccessAmount")
    override val qrPromptPayTopUpSuccessAmount: Double?,

    @c_2("walletTopUpAmount")
    override val walletTopUpAmount: Double?,

    @c_2("refundCredit")
    override val refundCredit: Double?,

    @c_2("couponDetail")
    override val couponDetail: CouponDetail?,

    @c_2("dialog")
    override val popupDetail: PopupDetail? = null,

    @c_2("conditionDialog")
    override val conditionDialog: PopupDetail? = null,

    @c_2("driver")
    val driverInfo: DriverInfo? = null,

    @c_2("storeId")
    val storeId: String?,

    @c_2("storeType")
    val storeType: String?,

    @c_2("restaurantPhone")
    val restaurantMobile: String?,

    @c_2("driverPhone")
    val driverMobile: String?,

    @c_2("redirect3DsUrl")
    val redirect3DsUrl: String? = null,

    @c_2("noticeBanner")
    val noticeBanner: NoticeBanner? = null,

    @c_2("headerInfo")
    val headerInfo: HeaderInfo? = null,

    @c_2("animatePage")
    val animatePage: AnimatePage? = null,

    @c_2("bottomButton")
    val bottomButton: ActionButton? = null
) : BaseOrderStatusResponse {
    // Nested classes here are not inner, so they hold no reference to the outer response. All
    // parameters default to null, which also gives a no-argument constructor.
    data class DriverInfo(
        @c_2("driverId")
        val driverId: String? = null,
        @c_2("name")
        val name: String? = null,
        @c_2("phone")
        val phone: String? = null,
        @c_2("profilePhotoUrl")
        val profilePhotoUrl: String? = null
    )

    // statusText and estimatedTimeText are BffTextResponse, while the other texts are plain
    // strings. infoDialog adds one more level of nesting.
    data class HeaderInfo(
        @c_2("orderIdText")
        val orderIdText: String? = null,
        @c_2("totalPriceText")
        val totalPriceText: String? = null,
        @c_2("statusText")
        val statusText: BffTextResponse? = null,
        @c_2("statusDescription")
        val statusDescription: String? = null,
        @c_2("estimatedTimeText")
        val estimatedTimeText: BffTextResponse? = null,
        @c_2("pickupAddress")
        val pickupAddress: String? = null,
        @c_2("destinationAddress")
        val destinationAddress: String? = null,
        @c_2("noteToRider")
        val noteToRider: String? = null,
        @c_2("infoDialog")
        val infoDialog: InfoDialog? = null
    )

    // In this file it is used only through HeaderInfo.infoDialog.
    data class InfoDialog(
        @c_2("title")
        val title: String? = null,
        @c_2("description")
        val description: String? = null,
        @c_2("positiveButton")
        val positiveButton: String? = null
    )

    // backgroundColor is kept as a raw String, so any colour parsing, and its handling of a bad
    // value, happens outside this class.
    data class NoticeBanner(
        @c_2("backgroundColor")
        val backgroundColor: String? = null,
        @c_2("leadingIcon")
        val leadingIcon: String? = null,
        @c_2("text")
        val text: String? = null
    )

    // Both URLs are independent and nullable, so either one may be present without the other.
    data class AnimatePage(
        @c_2("backgroundUrl")
        val backgroundUrl: String? = null,
        @c_2("lottieUrl")
        val lottieUrl: String? = null
    )

    // action is an untyped String, so its allowed values are not checked here.
    data class ActionButton(
        @c_2("text")
        val text: String? = null,
        @c_2("action")
        val action: String? = null
    )
}
