/*
 * Carries one payment provider entry decoded by Gson from the JSON keys providerName, id and info,
 * and makes it Parcelable so it can be passed between Android components. writeToParcel and the
 * nested creator must stay mirrored: the creator reads values back by position, in the same order
 * and with the same 1/0 presence markers. A change to one side alone shifts and corrupts every
 * later field.
 */
package com.elmedex.linemanshared.feature.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType

class PaymentProviderResponse(
        @SerializedName("providerName") val providerName: PaymentMethodType? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("info") val providerInfo: ProviderInfoResponse? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentProviderResponse) return false

        if (providerName != other.providerName) return false
        if (id != other.id) return false
        if (providerInfo != other.providerInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so an instance with every field null hashes to 0, which matches
        // equals treating two such instances as equal.
        var result = providerName?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (providerInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentProviderResponse(providerName=$providerName, id=$id, providerInfo=$providerInfo)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The provider is written as its name string after a presence flag, so null round-trips as
        // null rather than reaching valueOf.
        if (providerName != null) {
            parcel.writeInt(1)
            parcel.writeString(providerName.name)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(id)


        // The nested info is written inline into the same parcel, and createFromParcel expects its
        // values right after the id string.
        if (providerInfo != null) {
            parcel.writeInt(1)
            providerInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProviderResponse> = PaymentProviderResponseCreator()
    }

    class PaymentProviderResponseCreator : Parcelable.Creator<PaymentProviderResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentProviderResponse {
            return PaymentProviderResponse(if (parcel.readInt() != 0) PaymentMethodType.valueOf(parcel.readString()!!) else null, parcel.readString(),
                                         if (parcel.readInt() != 0) ProviderInfoResponse.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<PaymentProviderResponse?> {
            return arrayOfNulls(size)
        }
    }

}
