package com.elmedex.linemanshared.feature.payment.presentation.select

import android.os.Parcel
import android.os.Parcelable

data class BottomSheetDialogSelectedPaymentToDefaultUiModel(
    val paymentId: String,
    val screen: Screen
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order: paymentId, then the screen name. A missing string
     * throws, and an unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Screen.valueOf(parcel.readString()!!)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentId)
        // Stored by name, so renaming a constant breaks parcels already written.
        parcel.writeString(screen.name)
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
