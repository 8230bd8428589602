/*
 * Holds payment-type details decoded by Gson, where the creditCardNickname and creditCardBrand
 * keys land in the name and brand properties, and makes them Parcelable. All three values are
 * strings, so writeToParcel needs no presence flags: Parcel.writeString records null itself and
 * readString returns it.
 */
package com.elmedex.linemanshared.feature.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentTypeDetailInfoResponse(
        @SerializedName("paymentMethod") val paymentMethod: String? = null,
        @SerializedName("creditCardNickname") val name: String? = null,
        @SerializedName("creditCardBrand") val brand: String? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentTypeDetailInfoResponse) return false

        if (paymentMethod != other.paymentMethod) return false
        if (name != other.name) return false
        if (brand != other.brand) return false

        return true
    }

    /**
     * Null fields add 0. For example, all three null gives 0, and equal strings in the same
     * positions always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = paymentMethod?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentTypeDetailInfoResponse(paymentMethod=$paymentMethod, name=$name, brand=$brand)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is paymentMethod, name, brand. The creator passes its three reads to the
     * constructor by position, so reordering either side swaps fields silently, without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethod)
        parcel.writeString(name)
        parcel.writeString(brand)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentTypeDetailInfoResponse> = PaymentTypeDetailInfoResponseCreator()
    }

    class PaymentTypeDetailInfoResponseCreator : Parcelable.Creator<PaymentTypeDetailInfoResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentTypeDetailInfoResponse {
            return PaymentTypeDetailInfoResponse(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentTypeDetailInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
