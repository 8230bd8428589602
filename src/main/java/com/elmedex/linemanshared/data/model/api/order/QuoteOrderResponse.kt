/*
 * Holds an order price quote: Gson fills it from the JSON keys named in @SerializedName, and
 * Android passes it between components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order. Each nullable number, the item list, the
 * coupon, rmsDetail and paymentMethod is written after an int flag, 1 when present and 0 when
 * null, and the value follows only after a 1. restaurantType is private and is reached only
 * through a getter and setter that substitute SOCIAL for null.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType

/**
 * Every constructor parameter is a var with a default, so a no-argument instance has zeros, empty
 * strings, an RmsDetail, CASH and an empty item list.
 */
data class QuoteOrderResponse(
    @SerializedName("distance")
    var distance: Float? = 0f,

    @SerializedName("currency")
    var currency: String? = "",

    @SerializedName("price")
    var price: Float? = 0f,

    @SerializedName("serviceCharge")
    var serviceCharge: Float? = 0f,

    @SerializedName("duration")
    var duration: Int? = 0,

    @SerializedName("basePrice")
    var basePrice: Float? = 0f,

    @SerializedName("distancePrice")
    var distancePrice: Float? = 0f,

    @SerializedName("serviceChargeDetail")
    var serviceChargeDetail: ServiceChargeDetail? = null,

    @SerializedName("couponBookUrl")
    var couponBookUrl: String? = "",

    @SerializedName("orderType")
    var orderType: String? = "",

    @SerializedName("items")
    var items: ArrayList<OrderItem>? = arrayListOf(),

    @SerializedName("coupon")
    var coupon: CouponModel? = null,

    @SerializedName("restaurantType")
    private var restaurantType: String? = "",

    @SerializedName("rmsDetail")
    var rmsDetail: RmsDetail? = RmsDetail(),

    @SerializedName("paymentMethod")
    var paymentMethod: PaymentMethodType? = PaymentMethodType.CASH,

    @SerializedName("foodPrice")
    var foodPrice: Int? = 0,

    @SerializedName("totalPrice")
    var totalPrice: Int? = 0,

    @SerializedName("deliveryPrice")
    var deliveryPrice: Int? = 0,

    @SerializedName("estimateDeliveryTime")
    var estimateDeliveryTime: Int? = 0,

    var priceFoodShopping: Float = 0f,
    var actualTotalPrice: String = ""
    ) : Parcelable {

    // A missing restaurant type falls back to SOCIAL
    fun getRestaurantType(): String {
        // The field can still be null, because the constructor, Gson reflection and
        // createFromParcel assign it directly without going through the setter.
        return restaurantType ?: RestaurantType.SOCIAL.name
    }

    fun setRestaurantType(restaurantType: String?) {
        // Stores the fallback itself, so after this call the field holds a name rather than null.
        this.restaurantType = restaurantType ?: RestaurantType.SOCIAL.name
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For distance 2.5 this writes 1 then 2.5. For null it writes only 0, so the reader must
        // check the flag before reading a value.
        if (this.distance != null) {
            dest.writeInt(1)
            dest.writeFloat(this.distance!!)
        } else {
            dest.writeInt(0)
        }
        // writeString accepts null and readString returns it, so string fields need no presence
        // flag.
        dest.writeString(this.currency)
        if (this.price != null) {
            dest.writeInt(1)
            dest.writeFloat(this.price!!)
        } else {
            dest.writeInt(0)
        }
        if (this.serviceCharge != null) {
            dest.writeInt(1)
            dest.writeFloat(this.serviceCharge!!)
        } else {
            dest.writeInt(0)
        }
        if (this.duration != null) {
            dest.writeInt(1)
            dest.writeInt(this.duration!!)
        } else {
            dest.writeInt(0)
        }
        if (this.basePrice != null) {
            dest.writeInt(1)
            dest.writeFloat(this.basePrice!!)
        } else {
            dest.writeInt(0)
        }
        if (this.distancePrice != null) {
            dest.writeInt(1)
            dest.writeFloat(this.distancePrice!!)
        } else {
            dest.writeInt(0)
        }
        // writeParcelable records the class name with the contents and handles null.
        // createFromParcel reads it back with this class's loader.
        dest.writeParcelable(this.serviceChargeDetail, flags)
        dest.writeString(this.couponBookUrl)
        dest.writeString(this.orderType)
        // For two items this writes 1, 2, item, item. An empty list writes 1, 0 and reads back as
        // an empty list, not null.
        if (this.items != null) {
            dest.writeInt(1)
            dest.writeInt(this.items!!.size)
            for (itemsItem in this.items!!) {
                dest.writeParcelable(itemsItem, flags)
            }
        } else {
            dest.writeInt(0)
        }
        if (this.coupon != null) {
            dest.writeInt(1)
            // The coupon is written inline without a class name, so the reader must call
            // CouponModel.CREATOR directly. It passes 0 as the flags instead of the incoming
            // flags.
            this.coupon!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // Writes the raw field rather than the getter, so a null restaurant type stays null after
        // a round trip.
        dest.writeString(this.restaurantType)
        if (this.rmsDetail != null) {
            dest.writeInt(1)
            this.rmsDetail!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.paymentMethod != null) {
            dest.writeInt(1)
            // The enum travels by name. PaymentMethodType.valueOf on the reading side throws for a
            // name it does not know.
            dest.writeString(this.paymentMethod!!.name)
        } else {
            dest.writeInt(0)
        }
        if (this.foodPrice != null) {
            dest.writeInt(1)
            dest.writeInt(this.foodPrice!!)
        } else {
            dest.writeInt(0)
        }
        if (this.totalPrice != null) {
            dest.writeInt(1)
            dest.writeInt(this.totalPrice!!)
        } else {
            dest.writeInt(0)
        }
        if (this.deliveryPrice != null) {
            dest.writeInt(1)
            dest.writeInt(this.deliveryPrice!!)
        } else {
            dest.writeInt(0)
        }
        if (this.estimateDeliveryTime != null) {
            dest.writeInt(1)
            dest.writeInt(this.estimateDeliveryTime!!)
        } else {
            dest.writeInt(0)
        }
        // Non-null fields are written with no flag, and the reader takes them in the same
        // position.
        dest.writeFloat(this.priceFoodShopping)
        dest.writeString(actualTotalPrice)
    }

    override fun describeContents(): Int {
        // 0 declares that no special objects such as file descriptors are contained.
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QuoteOrderResponse> = object : Parcelable.Creator<QuoteOrderResponse> {
            override fun createFromParcel(source: Parcel): QuoteOrderResponse {
                // Each read mirrors the matching write: the flag first, then the value only when
                // the flag is non-zero.
                val distance = if (source.readInt() != 0) source.readFloat() else null
                val currency = source.readString()
                val price = if (source.readInt() != 0) source.readFloat() else null
                val serviceCharge = if (source.readInt() != 0) source.readFloat() else null
                val duration = if (source.readInt() != 0) source.readInt() else null
                val basePrice = if (source.readInt() != 0) source.readFloat() else null
                val distancePrice = if (source.readInt() != 0) source.readFloat() else null
                // The name differs from the field, but the value is passed by position as
                // serviceChargeDetail.
                val paymentSurcharged = source.readParcelable<ServiceChargeDetail>(QuoteOrderResponse::class.java.classLoader)
                val couponBookUrl = source.readString()
                val orderType = source.readString()
                var items: ArrayList<OrderItem>? = null
                if (source.readInt() != 0) {
                    var itemsSize = source.readInt()
                    items = ArrayList(itemsSize)
                    // Reads exactly the number of elements recorded by the writer, counting down
                    // to zero.
                    while (itemsSize != 0) {
                        items.add(source.readParcelable(QuoteOrderResponse::class.java.classLoader))
                        itemsSize--
                    }
                }
                val coupon = if (source.readInt() != 0) CouponModel.CREATOR.createFromParcel(source) else null
                val restaurantType = source.readString()
                val rmsDetail = if (source.readInt() != 0) RmsDetail.CREATOR.createFromParcel(source) else null
                // The writer always sends a name after flag 1, so the non-null assertion holds for
                // parcels produced by writeToParcel.
                val paymentMethod = if (source.readInt() != 0) PaymentMethodType.valueOf(source.readString()!!) else null
                val foodPrice = if (source.readInt() != 0) source.readInt() else null
                val totalPrice = if (source.readInt() != 0) source.readInt() else null
                val deliveryPrice = if (source.readInt() != 0) source.readInt() else null
                val estimateDeliveryTime = if (source.readInt() != 0) source.readInt() else null
                val priceFoodShopping = source.readFloat()
                val actualTotalPrice = source.readString()
                // Arguments are positional and must stay in the constructor's declaration order.
                // actualTotalPrice is asserted non-null because its property type is String.
                return QuoteOrderResponse(distance, currency, price, serviceCharge, duration, basePrice, distancePrice, paymentSurcharged, couponBookUrl, orderType, items, coupon, restaurantType, rmsDetail, paymentMethod, foodPrice, totalPrice, deliveryPrice, estimateDeliveryTime, priceFoodShopping, actualTotalPrice!!)
            }

            override fun newArray(size: Int): Array<QuoteOrderResponse?> {
                // Used by the framework to allocate arrays of this type when unparcelling.
                return arrayOfNulls(size)
            }
        }
    }
}
