/*
 * Carries coupon and pricing details as Gson-mapped strings plus a payment method, and lets them
 * be passed between Android components as a Parcelable. writeToParcel writes the thirteen strings
 * and then the enum's name. The private parcel constructor reads them back in that exact order, so
 * the two lists must change together. CREATOR is what Android calls to rebuild instances from a
 * parcel.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponModel(
    @SerializedName("category")
    var category: String = "",
    @SerializedName("couponCode")
    var couponCode: String = "",
    @SerializedName("orderType")
    var orderType: String = "",
    @SerializedName("placeId")
    var placeId: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("priceCurrency")
    var priceCurrency: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("memo")
    var memo: String = "",
    @SerializedName("isApplied")
    var isApplied: String = "",
    @SerializedName("listPrice")
    var listPrice: String = "",
    @SerializedName("reducedPrice")
    var reducedPrice: String = "",
    @SerializedName("discount")
    var discount: String = "",
    @SerializedName("rmsPrice")
    var rmsPrice: String = "",
    @SerializedName("paymentMethod")
    var paymentMethod: PaymentMethodType = PaymentMethodType.CASH
) : Parcelable {
    /**
     * Each readString()!! throws if a null was written. This works only because every property is
     * a non-null String. The last value must match a PaymentMethodType constant name, or valueOf
     * throws IllegalArgumentException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PaymentMethodType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(couponCode)
        parcel.writeString(orderType)
        parcel.writeString(placeId)
        parcel.writeString(price)
        parcel.writeString(priceCurrency)
        parcel.writeString(description)
        parcel.writeString(memo)
        parcel.writeString(isApplied)
        parcel.writeString(listPrice)
        parcel.writeString(reducedPrice)
        parcel.writeString(discount)
        parcel.writeString(rmsPrice)
        // The enum is stored by name, for example CASH as "CASH", so the name must still match a
        // constant when it is read back.
        parcel.writeString(paymentMethod.name)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponModel> {
        override fun createFromParcel(parcel: Parcel): CouponModel {
            return CouponModel(parcel)
        }

        override fun newArray(size: Int): Array<CouponModel?> {
            return arrayOfNulls(size)
        }
    }
}
