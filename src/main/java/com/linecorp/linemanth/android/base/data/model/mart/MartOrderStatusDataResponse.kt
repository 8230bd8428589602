/*
 * Maps the JSON body of a mart order status reply onto Kotlin objects through Gson, and exposes it
 * through BaseOrderStatusResponse so shared order screens can read it like other order types.
 * Every field is nullable, so a missing key never fails parsing and callers must handle null. The
 * nested classes describe the driver, header texts, notice banner, animated page and bottom button
 * of the status page. No parsing or logic runs here.
 */
package com.linecorp.linemanth.android.base.data.model.mart

import androidx.annotation.Keep
import com.elmedex.android.base.feature.coupon.CouponDetail
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.linecorp.linemanth.android.base.data.model.bff.component.BffTextResponse
import com.elmedex.linemanshared.data.model.api.order.KeyValueParamsResponse
import com.linecorp.linemanth.android.base.data.model.order.ongoing.BaseOrderStatusResponse
import com.linecorp.linemanth.android.base.data.model.order.ongoing.PopupDetail
import order.Order.OrderStatus
import order.OrderType
import com.google.gson.annotations.SerializedName
@Keep
data class MartOrderStatusDataResponse(

    @SerializedName("orderId")
    override val orderId: String?,

    @SerializedName("status")
    override val orderStatus: OrderStatus?,

    @SerializedName("orderType")
    override val orderType: OrderType?,

    @SerializedName("mobile")
    override val mobile: List<String>?,

    @SerializedName("totalPrice")
    override val totalPrice: Double?,

    @SerializedName("paymentMethod")
    override val paymentMethod: PaymentMethodType?,

    @SerializedName("directionUrl")
    override val directionUrl: String? = null,

    @SerializedName("paymentId")
    override val paymentId: String? = null,

    @SerializedName("additionalTracking")
    override val keyValueParamsResponse: KeyValueParamsResponse? = null,

    @SerializedName("userId")
    override val userId: String? = null,

    @SerializedName("unreadMessageCount")
    override val unreadMessageCount: Int? = null,

    @SerializedName("priceHistories")
    override val priceHistories: List<MartPriceHistoryResponse>?,

    @SerializedName("deliveryFee")
    override val deliveryPrice: Double?,

    @SerializedName("selfPickUp")
    override val selfPickUp: Boolean? = null,

    @SerializedName("productPrice")
    override val itemPrice: Double?,

    @SerializedName("creditCardBrand")
    override val creditCardBrand: String? = null,

    @SerializedName("creditCardNumber")
    override val creditCardNumber: String? = null,

    @SerializedName("productOriginalPrice")
    override val originalPrice: Double? = null,

    @SerializedName("deliveryOriginalFee")
    override val deliveryOriginalPrice: Double? = null,

    @SerializedName("storeName")
    override val placeName: String?,

    @SerializedName("shouldShowAdsBanner")
    override val shouldShowAdsBanner: Boolean?,

    @SerializedName("totalLinePoint")
    override val totalLinePoint: Double? = null,

    @SerializedName("totalRlp")
    override val totalRlp: Double? = null,

    @SerializedName("totalCredit")
    override val totalCredit: Double? = null,

    @SerializedName("totalQRPromptPay")
    override val totalQRPromptPay: Double? = null,

    @SerializedName("deepLinkCreditFaq")
    override val deepLinkCreditFaq: String?,

    @SerializedName("qrPromptPayTopUpSuccessAmount")
    override val qrPromptPayTopUpSuccessAmount: Double?,

    @SerializedName("walletTopUpAmount")
    override val walletTopUpAmount: Double?,

    @SerializedName("refundCredit")
    override val refundCredit: Double?,

    @SerializedName("couponDetail")
    override val couponDetail: CouponDetail?,

    @SerializedName("dialog")
    override val popupDetail: PopupDetail? = null,

    @SerializedName("conditionDialog")
    override val conditionDialog: PopupDetail? = null,

    @SerializedName("driver")
    val driverInfo: DriverInfo? = null,

    @SerializedName("storeId")
    val storeId: String?,

    @SerializedName("storeType")
    val storeType: String?,

    @SerializedName("restaurantPhone")
    val restaurantMobile: String?,

    @SerializedName("driverPhone")
    val driverMobile: String?,

    @SerializedName("redirect3DsUrl")
    val redirect3DsUrl: String? = null,

    @SerializedName("noticeBanner")
    val noticeBanner: NoticeBanner? = null,

    @SerializedName("headerInfo")
    val headerInfo: HeaderInfo? = null,

    @SerializedName("animatePage")
    val animatePage: AnimatePage? = null,

    @SerializedName("bottomButton")
    val bottomButton: ActionButton? = null
) : BaseOrderStatusResponse {
    // Driver details from the "driver" object. Every field defaults to null, so an order with no
    // driver assigned yet can send a partial or empty object. The phone number here is separate
    // from the top-level driverMobile, which is read from the "driverPhone" key.
    data class DriverInfo(
        @SerializedName("driverId")
        val driverId: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("profilePhotoUrl")
        val profilePhotoUrl: String? = null
    )

    // Header texts for the status page. statusText and estimatedTimeText use BffTextResponse,
    // while the other fields are plain strings that are shown as received. infoDialog nests the
    // content of a dialog that can be opened from the header.
    data class HeaderInfo(
        @SerializedName("orderIdText")
        val orderIdText: String? = null,
        @SerializedName("totalPriceText")
        val totalPriceText: String? = null,
        @SerializedName("statusText")
        val statusText: BffTextResponse? = null,
        @SerializedName("statusDescription")
        val statusDescription: String? = null,
        @SerializedName("estimatedTimeText")
        val estimatedTimeText: BffTextResponse? = null,
        @SerializedName("pickupAddress")
        val pickupAddress: String? = null,
        @SerializedName("destinationAddress")
        val destinationAddress: String? = null,
        @SerializedName("noteToRider")
        val noteToRider: String? = null,
        @SerializedName("infoDialog")
        val infoDialog: InfoDialog? = null
    )

    // Title, description and positive button label for the header's info dialog, each sent as a
    // plain string.
    data class InfoDialog(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("positiveButton")
        val positiveButton: String? = null
    )

    // Banner shown as a notice, with its colour and icon sent as strings. Any parsing of the
    // colour happens in whatever code reads this field.
    data class NoticeBanner(
        @SerializedName("backgroundColor")
        val backgroundColor: String? = null,
        @SerializedName("leadingIcon")
        val leadingIcon: String? = null,
        @SerializedName("text")
        val text: String? = null
    )

    // Two URLs for an animated page, one for a background image and one for a Lottie animation.
    // Either can be null independently of the other.
    data class AnimatePage(
        @SerializedName("backgroundUrl")
        val backgroundUrl: String? = null,
        @SerializedName("lottieUrl")
        val lottieUrl: String? = null
    )

    // Label and action string for the bottom button. The action is read as an opaque string, and
    // its meaning is decided by the code that handles the tap.
    data class ActionButton(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("action")
        val action: String? = null
    )
}
