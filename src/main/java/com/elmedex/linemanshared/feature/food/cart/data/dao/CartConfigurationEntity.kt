/*
 * Holds cart configuration decoded by Gson, namely an item limit and per-method payment settings,
 * and carries it between Android components as a Parcelable. Each nesting level writes its own
 * fields in a fixed order, and its Parcel constructor reads them back in that same order, so a
 * change on one side must be made on the other. CartConfigurationEntity delegates to Payments,
 * which delegates to PaymentConfig for each of its five methods. Payments also derives the list of
 * enabled payment method types from those settings.
 */
package com.elmedex.linemanshared.feature.food.cart.data.dao

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Both fields are nullable and default to null, so a JSON object missing either key still produces
 * an instance.
 */
data class CartConfigurationEntity(
    @SerializedName("itemLimit") val itemLimit: Int? = null,
    @SerializedName("payments") val payments: Payments? = null
) : Parcelable {
    // Every nullable value is preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { Payments(parcel) }
    )

    /**
     * Mirrors the secondary constructor: the flag and itemLimit come first, then the flag and the
     * Payments body. Example: itemLimit = 5 with payments = null writes 1, 5, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (itemLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemLimit)
        }
        if (payments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payments.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR when unparcelling, and a companion named
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<CartConfigurationEntity> {
        override fun createFromParcel(parcel: Parcel): CartConfigurationEntity {
            return CartConfigurationEntity(parcel)
        }

        override fun newArray(size: Int): Array<CartConfigurationEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The "ELMEDEX_WALLET" key fills mobileBanking, which enabledTypes reports as MOBILE_BANKING.
     */
    data class Payments(
        @SerializedName("CASH") val cash: PaymentConfig? = null,
        @SerializedName("RLP") val rlp: PaymentConfig? = null,
        @SerializedName("ELMEDEX_CREDIT_CARD") val creditCard: PaymentConfig? = null,
        @SerializedName("ELMEDEX_WALLET") val mobileBanking: PaymentConfig? = null,
        @SerializedName("QR_PROMPTPAY") val qrPromptPay: PaymentConfig? = null
    ) : Parcelable {
        /**
         * Reads cash, rlp, creditCard, mobileBanking and qrPromptPay in that order, which
         * writeToParcel below must match.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { PaymentConfig(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { PaymentConfig(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { PaymentConfig(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { PaymentConfig(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { PaymentConfig(parcel) }
        )

        /**
         * Recomputed on each access. A method is included only when its enabled is exactly true,
         * so a null setting, a null enabled and false all exclude it, and the order follows the
         * fields. Example: cash and qrPromptPay enabled with the rest null gives [CASH,
         * QR_PROMPTPAY].
         */
        val enabledTypes: ArrayList<PaymentMethodType>
            get() {
                return arrayOf(
                    if (cash?.enabled == true) PaymentMethodType.CASH else null,
                    if (rlp?.enabled == true) PaymentMethodType.RLP else null,
                    if (creditCard?.enabled == true) PaymentMethodType.ELMEDEX_CREDIT_CARD else null,
                    if (mobileBanking?.enabled == true) PaymentMethodType.MOBILE_BANKING else null,
                    if (qrPromptPay?.enabled == true) PaymentMethodType.QR_PROMPTPAY else null
                ).filterNotNullTo(ArrayList())
            }

        /**
         * Each setting becomes either a lone 0 or a 1 followed by its body. Swapping two blocks
         * would make every later read consume the wrong values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (cash == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                cash.writeToParcel(parcel, flags)
            }

            if (rlp == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                rlp.writeToParcel(parcel, flags)
            }

            if (creditCard == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                creditCard.writeToParcel(parcel, flags)
            }

            if (mobileBanking == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                mobileBanking.writeToParcel(parcel, flags)
            }

            if (qrPromptPay == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                qrPromptPay.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Payments> {
            override fun createFromParcel(parcel: Parcel): Payments {
                return Payments(parcel)
            }

            override fun newArray(size: Int): Array<Payments?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The JSON key for enabled is enable, and all three fields are optional.
         */
        data class PaymentConfig(
            @SerializedName("enable") val enabled: Boolean? = null,
            @SerializedName("limit") val limit: Int? = null,
            @SerializedName("providers") val providers: List<String>? = null
        ) : Parcelable {
            /**
             * enabled is stored as a flag followed by 0 or 1, so a present false reads back as
             * false rather than null. providers has no flag because Parcel's string-list calls
             * encode null themselves.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.createStringArrayList()
            )

            /**
             * Example: enabled = true, limit = null and providers = null writes 1, 1, 0, then the
             * string list's null marker.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (enabled == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (enabled) 1 else 0)
                }
                if (limit == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(limit)
                }
                parcel.writeStringList(providers)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PaymentConfig> {
                override fun createFromParcel(parcel: Parcel): PaymentConfig {
                    return PaymentConfig(parcel)
                }

                override fun newArray(size: Int): Array<PaymentConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
