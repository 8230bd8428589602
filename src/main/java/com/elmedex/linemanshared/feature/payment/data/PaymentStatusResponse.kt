/*
 * Carries a default payment provider, a list of providers and a wallet credit balance decoded by
 * Gson, and makes the whole tree Parcelable. Each provider is flattened inline through
 * PaymentProviderResponse.writeToParcel. The nested creator rebuilds the tree by reading the same
 * sequence back in order.
 */
package com.elmedex.linemanshared.feature.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentStatusResponse(
        @SerializedName("defaultProvider") val defaultProvider: PaymentProviderResponse? = null,
        @SerializedName("providers") val paymentProviders: List<PaymentProviderResponse>? = null,
        @SerializedName("walletCreditBalance") val walletCreditBalance: Double = 0.0
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentStatusResponse) return false

        if (defaultProvider != other.defaultProvider) return false
        if (paymentProviders != other.paymentProviders) return false
        // compareTo rather than != keeps equality in line with Double.hashCode: NaN equals NaN,
        // while 0.0 and -0.0 differ.
        if (walletCreditBalance.compareTo(other.walletCreditBalance) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = defaultProvider?.hashCode() ?: 0
        result = 31 * result + (paymentProviders?.hashCode() ?: 0)
        result = 31 * result + walletCreditBalance.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentStatusResponse(defaultProvider=$defaultProvider, paymentProviders=$paymentProviders, walletCreditBalance=$walletCreditBalance)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (defaultProvider != null) {
            parcel.writeInt(1)
            defaultProvider.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // The layout is flag, count, then each provider's own values. For two providers that is 1,
        // 2, then two provider blocks. A null list writes only 0, so an empty list and null stay
        // distinct.
        if (paymentProviders != null) {
            parcel.writeInt(1)
            parcel.writeInt(paymentProviders.size)
            paymentProviders.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeDouble(walletCreditBalance)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentStatusResponse> = PaymentStatusResponseCreator()
    }

    class PaymentStatusResponseCreator : Parcelable.Creator<PaymentStatusResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusResponse {
            return PaymentStatusResponse(
                    if (parcel.readInt() != 0) PaymentProviderResponse.CREATOR.createFromParcel(parcel) else null, if (parcel.readInt() != 0) {
                // The size read here must be the count written by writeToParcel. The list is
                // pre-sized to it and filled by exactly that many nested reads before the balance
                // double is read.
                val size = parcel.readInt()
                ArrayList<PaymentProviderResponse>(size).apply {
                    repeat(size) {
                        this.add(PaymentProviderResponse.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null, parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PaymentStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
