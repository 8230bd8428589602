/*
 * Holds a coupon's code, order and pricing fields, mostly strings that default to empty, under
 * Gson's serialized names, and passes them between Android components as a Parcelable.
 * writeToParcel writes the thirteen strings and then the payment method. CouponModelCreator reads
 * them back in that same order. Android reaches the creator through the static CREATOR field.
 */
package com.linecorp.linemanth.android.base.data.model.coupon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType

@Keep
data class CouponModel(

    @SerializedName("category") var category: String = "",
    @SerializedName("couponCode") var couponCode: String = "",
    @SerializedName("orderType") var orderType: String = "",
    @SerializedName("placeId") var placeId: String = "",
    @SerializedName("price") var price: String = "",
    @SerializedName("priceCurrency") var priceCurrency: String = "",

    @SerializedName("description") var description: String = "",
    @SerializedName("memo") var memo: String = "",
    @SerializedName("isApplied") var isApplied: String = "",
    @SerializedName("listPrice") var listPrice: String = "",
    @SerializedName("reducedPrice") var reducedPrice: String = "",
    @SerializedName("discount") var discount: String = "",
    @SerializedName("rmsPrice") var rmsPrice: String = "",
    @SerializedName("paymentMethod") var paymentMethod: PaymentMethodType = PaymentMethodType.CASH

) : Parcelable {

    /**
     * Zero means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Field order here is the parcel format. createFromParcel reads by position, so adding,
     * removing or reordering a write without the matching read shifts every later value into the
     * wrong field.
     */
    override fun writeToParcel(out: Parcel, i: Int) {

        out.writeString(category)
        out.writeString(couponCode)
        out.writeString(orderType)
        out.writeString(placeId)
        out.writeString(price)
        out.writeString(priceCurrency)

        out.writeString(description)
        out.writeString(memo)
        out.writeString(isApplied)
        out.writeString(listPrice)
        out.writeString(reducedPrice)
        out.writeString(discount)
        out.writeString(rmsPrice)
        // The payment method writes itself last and passes the flags on. The creator reads it
        // after the thirteen strings, using PaymentMethodType.CREATOR.
        paymentMethod.writeToParcel(out, i)

    }

    private class CouponModelCreator : Parcelable.Creator<CouponModel> {

        /**
         * Arguments follow the constructor's parameter order. A string that reads back as null
         * becomes empty, which matches the field defaults.
         */
        override fun createFromParcel(parcel: Parcel) = CouponModel(

            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",

            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            PaymentMethodType.CREATOR.createFromParcel(parcel)

        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CouponModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * machinery looks it up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CouponModel> = com.linecorp.linemanth.android.base.data.model.coupon.CouponModel.CouponModelCreator()
    }

}
