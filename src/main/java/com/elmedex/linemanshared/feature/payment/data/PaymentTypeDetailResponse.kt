/*
 * Wraps a status, a message and an optional PaymentTypeDetailInfoResponse decoded by Gson from the
 * status, message and info keys, and makes the whole object Parcelable. writeToParcel writes the
 * two strings directly, then the nested info behind a 1/0 flag. The creator reads them back in
 * that same order.
 */
package com.elmedex.linemanshared.feature.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentTypeDetailResponse(
        @SerializedName("status") val status: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("info") val info: PaymentTypeDetailInfoResponse? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentTypeDetailResponse) return false

        if (status != other.status) return false
        if (message != other.message) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentTypeDetailResponse(status=$status, message=$message, info=$info)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)

        // The flag lets null info be restored as null. When it is 1, the nested object's three
        // strings follow inline in this parcel.
        if (info != null) {
            parcel.writeInt(1)
            info.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentTypeDetailResponse> = PaymentTypeDetailResponseCreator()
    }

    class PaymentTypeDetailResponseCreator : Parcelable.Creator<PaymentTypeDetailResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentTypeDetailResponse {
            // Argument order matters: the two readString calls run left to right before readInt,
            // matching the write order of status, message, then the info flag.
            return PaymentTypeDetailResponse(parcel.readString(), parcel.readString(), if (parcel.readInt() != 0) PaymentTypeDetailInfoResponse.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<PaymentTypeDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
