/*
 * Holds one delivery order: Gson maps it to and from JSON through the SerializedName keys, and it
 * can be flattened into an Android Parcel. The Parcel constructor starts from the all-default
 * primary constructor. It then overwrites each field in exactly the order writeToParcel writes
 * them, so the two must change together. Otherwise every later field is read from the wrong place.
 * restaurantType is the only field with logic: its getter replaces an empty value with SOCIAL.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.common.utils.StringUtils
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType

/**
 * restaurantType is a bare parameter here; it only seeds the property declared in the class body,
 * which is where its SerializedName and getter live.
 */
open class OrderModel(

    @SerializedName("orderType")
    var orderType: String = "",

    @SerializedName("deliveryOption")
    var deliveryOption: OrderOption? = null,

    @SerializedName("deliveryMemo")
    var deliveryMemo: String? = "",

    @SerializedName("from")
    var fromAddress: OrderFromTo = OrderFromTo(),

    @SerializedName("to")
    var toAddresses: ArrayList<OrderFromTo> = arrayListOf(),

    @SerializedName("paymentOption")
    var paymentOption: String = "",

    @SerializedName("items")
    var items: ArrayList<OrderItem> = arrayListOf(),

    @SerializedName("promotionIdList")
    var promotionIdList: ArrayList<String> = arrayListOf(),

    @SerializedName("coupon")
    var coupon: CouponModel? = null,

    @SerializedName("emenuPrice")
    var emenuPrice: Float = 0F,

    restaurantType: String = "",

    @SerializedName("rmsDetail")
    var rmsDetail : RmsDetail = RmsDetail(),

    @SerializedName("quotedPrice")
    var quotedPrice: Float = 0F,

    @SerializedName("paymentMethod")
    var paymentMethod: PaymentMethodType? = PaymentMethodType.CASH,

    @SerializedName("channelId")
    var channelId: String = "",

    @SerializedName("foodPrice")
    var foodPrice: Int? = 0,

    @SerializedName("totalPrice")
    var totalPrice: Int? = 0,

    @SerializedName("deliveryPrice")
    var deliveryPrice: Int? = 0,

    @SerializedName("estimateDeliveryTime")
    var estimateDeliveryTime: Int? = 0,

    @SerializedName("isEco")
    var isEco:Boolean? = null

) : Parcelable {

    // An empty restaurant type falls back to SOCIAL on first read
    @SerializedName("restaurantType")
    var restaurantType: String = restaurantType
        get() {
            // Gson sets the backing field directly, so an empty JSON value is stored as-is. It is
            // replaced only here, on first read, and the replacement is kept in the field, so
            // later reads and writeToParcel see SOCIAL.
            if (StringUtils.isEmpty(field)) {
                field = RestaurantType.SOCIAL.name
            }
            return field
        }

    /**
     * Only the first five fields appear, each on its own line; prices, items and payment data are
     * left out.
     */
    override fun toString(): String {
        return String.format(
            "\norderType: %s, \ndeliveryOption: %s, \ndeliveryMemo: %s, \nfromAddress: %s, \ntoAddresses: %s",
            orderType,
            deliveryOption,
            deliveryMemo,
            fromAddress,
            toAddresses
        )
    }

    constructor(source: Parcel) : this() {
        orderType = source.readString() ?: ""
        deliveryOption = source.readParcelable(OrderOption::class.java.classLoader)
        deliveryMemo = source.readString()
        // fromAddress is written from a non-null property, so the parcel holds an object here; a
        // null would throw at the !! rather than leave the field unset.
        fromAddress = source.readParcelable(OrderFromTo::class.java.classLoader)!!
        // The elvis keeps the property an empty list when the parcel holds a null list.
        toAddresses = source.createTypedArrayList(OrderFromTo.CREATOR) ?: arrayListOf()
        paymentOption = source.readString() ?: ""
        items = source.createTypedArrayList(OrderItem.CREATOR) ?: arrayListOf()
        promotionIdList = source.createStringArrayList() ?: arrayListOf()
        coupon = source.readParcelable(CouponModel::class.java.classLoader)
        emenuPrice = source.readFloat()
        restaurantType = source.readString() ?: ""
        rmsDetail = source.readParcelable(RmsDetail::class.java.classLoader)!!
        quotedPrice = source.readFloat()
        // Payment method is stored as its ordinal, or null
        val paymentMethodOrdinal = source.readValue(Int::class.java.classLoader)
        paymentMethod = if (paymentMethodOrdinal != null)
            // The ordinal follows declaration order, so CASH is 0 and QR_PROMPTPAY is 4;
            // reordering constants changes what a parcel decodes to, and an index past the end
            // throws.
            PaymentMethodType.values()[(paymentMethodOrdinal as Int)]
        else
            null
        channelId = source.readString() ?: ""
        // readValue returns a boxed Int or null, so a null price survives the round trip instead
        // of becoming 0.
        foodPrice = source.readValue(Int::class.java.classLoader) as Int?
        totalPrice = source.readValue(Int::class.java.classLoader) as Int?
        deliveryPrice = source.readValue(Int::class.java.classLoader) as Int?
        estimateDeliveryTime = source.readValue(Int::class.java.classLoader) as Int?
    }

    companion object {
        /** Who pays the driver: the sender at pick-up or the recipient at drop-off. */
        val PAYMENT_FROM = "FROM"
        val PAYMENT_TO = "TO"

        @JvmField
        val CREATOR: Parcelable.Creator<OrderModel> = object : Parcelable.Creator<OrderModel> {
            override fun createFromParcel(source: Parcel) =
                OrderModel(
                    source
                )

            override fun newArray(size: Int) = arrayOfNulls<OrderModel>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderType)
        dest.writeParcelable(deliveryOption, 0)
        dest.writeString(deliveryMemo)
        dest.writeParcelable(fromAddress, 0)
        dest.writeTypedList(toAddresses)
        dest.writeString(paymentOption)
        dest.writeTypedList(items)
        dest.writeStringList(promotionIdList)
        dest.writeParcelable(coupon, 0)
        dest.writeFloat(emenuPrice)
        // This goes through the getter, so an empty type is written as SOCIAL.
        dest.writeString(restaurantType)
        dest.writeParcelable(rmsDetail, 0)
        dest.writeFloat(quotedPrice)
        // The enum is written as its ordinal rather than through its own writeToParcel, which
        // writes the name.
        dest.writeValue(paymentMethod?.ordinal)
        dest.writeString(channelId)
        dest.writeValue(foodPrice)
        dest.writeValue(totalPrice)
        dest.writeValue(deliveryPrice)
        dest.writeValue(estimateDeliveryTime)

    }
}
