/*
 * Parcelable holder for the tip screen's state: accepted payment methods, the tip amount choices,
 * a maximum, the payment provider, the custom and selected amounts, the tip type and an info
 * bubble. writeToParcel and CREATOR walk the fields in one fixed order, so a field added or moved
 * in one must change in the other too, or every later read lands on the wrong value.
 */
package com.elmedex.linemanshared.feature.order.rating.tip.data

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.feature.payment.data.PaymentStatusResponse
import com.linecorp.linemanth.android.base.data.model.promptpay.InfoBubble

data class RiderTipUiModel(
    val acceptPaymentList: List<PaymentMethodType>? = null,
    val tipAmountList: List<RiderTipSelectAmountUiModel>? = null,
    val maxTipAmount: Int = 0,
    val userPaymentProvider: PaymentStatusResponse? = null,
    var customAmount: String? = null,
    var userSelectAmount: String = "",
    var tipType: RiderTipType? = null,
    val tipInfoBubble: InfoBubble? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RiderTipUiModel> {

            override fun newArray(size: Int): Array<RiderTipUiModel?> {
                return arrayOfNulls(size)
            }

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): RiderTipUiModel {
                return RiderTipUiModel(
                    acceptPaymentList = parcel.readInt().takeIf { it != 0 }
                        ?.let {
                            // The list size is read before MutableList builds the elements, one
                            // readParcelable call each; the cast only turns the nullable element
                            // type into a non-null one.
                            MutableList(parcel.readInt()) {
                                parcel.readParcelable<PaymentMethodType>(RiderTipUiModel::class.java.classLoader)
                            } as List<PaymentMethodType>
                        },
                    tipAmountList = parcel.readInt().takeIf { it != 0 }
                        ?.let { MutableList(parcel.readInt()) { RiderTipSelectAmountUiModel.CREATOR.createFromParcel(parcel) } },
                    maxTipAmount = parcel.readInt(),
                    userPaymentProvider = parcel.readParcelable(RiderTipUiModel::class.java.classLoader),
                    customAmount = parcel.readString(),
                    userSelectAmount = parcel.readString()!!,
                    tipType = parcel.readInt().takeIf { it != 0 }
                        ?.let { RiderTipType.valueOf(parcel.readString()!!) },
                    tipInfoBubble = parcel.readParcelable(RiderTipUiModel::class.java.classLoader)
                )
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) = parcel.run {
        // A null list writes just 0; an empty list writes 1 and then size 0, so it reads back as
        // an empty list, not as null.
        acceptPaymentList?.run {
            writeInt(1)
            writeInt(size)
            forEach {
                writeParcelable(it, flag)
            }
        } ?: writeInt(0)

        tipAmountList?.run {
            writeInt(1)
            writeInt(size)
            forEach {
                it.writeToParcel(parcel, flag)
            }
        } ?: writeInt(0)

        writeInt(maxTipAmount)

        writeParcelable(userPaymentProvider, flag)

        writeString(customAmount)

        writeString(userSelectAmount)

        tipType?.run {
            writeInt(1)
            writeString(name)
        } ?: writeInt(0)

        writeParcelable(tipInfoBubble, flag)
    }
}
