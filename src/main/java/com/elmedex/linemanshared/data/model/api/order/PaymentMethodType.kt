/*
 * Lists the payment methods an order can use, each with an id and a wire type string, and marks
 * which count as electronic payment. Each constant parcels itself by its name. The nested Creator,
 * exposed as the static CREATOR, rebuilds it through valueOf.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class PaymentMethodType(val id: String, val type: String): Parcelable {
    @SerializedName("CASH")
    CASH("ID:CASH", "CASH"),

    @SerializedName("RLP")
    RLP("ID:RLP", "RLP"),

    @SerializedName("ELMEDEX_CREDIT_CARD")
    ELMEDEX_CREDIT_CARD("ID:ELMEDEX_CREDIT_CARD", "ELMEDEX_CREDIT_CARD"),

    /**
     * Gson maps the JSON value "ELMEDEX_WALLET" to MOBILE_BANKING, so the constant name and the
     * wire name differ.
     */
    @SerializedName("ELMEDEX_WALLET")
    MOBILE_BANKING("ID:ELMEDEX_WALLET", "ELMEDEX_WALLET"),

    @SerializedName("QR_PROMPTPAY")
    QR_PROMPTPAY("ID:QR_PROMPTPAY", "QR_PROMPTPAY");

    /**
     * True for every constant except CASH.
     */
    val isEPayment: Boolean
        get() = this == RLP || this == ELMEDEX_CREDIT_CARD || this == MOBILE_BANKING || this == QR_PROMPTPAY

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    class Creator : Parcelable.Creator<PaymentMethodType> {
        override fun createFromParcel(source: Parcel): PaymentMethodType {
            // A null string fails at the !!, and a name with no matching constant makes valueOf
            // throw IllegalArgumentException, so only names written by writeToParcel read back.
            return PaymentMethodType.valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentMethodType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodType> = Creator()
    }
}
