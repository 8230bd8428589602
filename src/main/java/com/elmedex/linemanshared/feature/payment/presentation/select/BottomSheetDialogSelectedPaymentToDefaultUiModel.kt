/*
 * Bundles a payment id, a Screen value and a PaymentInfo into a Parcelable. writeToParcel writes
 * the three fields in order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order. The enum travels as its name.
 */
package com.elmedex.linemanshared.feature.payment.presentation.select

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel

data class BottomSheetDialogSelectedPaymentToDefaultUiModel(
    val paymentId: String,
    val screen: Screen,
    val selectedPayment: PaymentDomainModel.PaymentInfo
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order. Each !! throws if a string or the payment info
     * comes back null, and valueOf throws on a name that Screen lacks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Screen.valueOf(parcel.readString()!!),
        parcel.readParcelable(PaymentDomainModel.PaymentInfo::class.java.classLoader)!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentId)
        // Writing the name instead of the ordinal keeps valueOf working even if the Screen
        // constants are reordered.
        parcel.writeString(screen.name)
        parcel.writeParcelable(selectedPayment, flags)
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetDialogSelectedPaymentToDefaultUiModel> {
        override fun createFromParcel(parcel: Parcel): BottomSheetDialogSelectedPaymentToDefaultUiModel {
            return BottomSheetDialogSelectedPaymentToDefaultUiModel(parcel)
        }

        override fun newArray(size: Int): Array<BottomSheetDialogSelectedPaymentToDefaultUiModel?> {
            return arrayOfNulls(size)
        }
    }

    enum class Screen {
        FOOD_SUMMARY, SETTING
    }
}
