/*
 * Tip actions for QR PromptPay, each carrying its API string. They are made Parcelable by writing
 * the constant's name and reading it back with valueOf.
 */
package com.elmedex.fmc.food.feature.food.promptpay.common.data

import android.os.Parcel
import android.os.Parcelable

enum class QRPromptPayTipAction(
    val apiValue: String,
) :
    Parcelable {
    ADD_TIP("add_tip"), EDIT_TIP("edit_tip"), CANCEL_TIP("cancel_tip");

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class QRPromptPayTipActionCreator : Parcelable.Creator<QRPromptPayTipAction> {
        override fun createFromParcel(parcel: Parcel): QRPromptPayTipAction {
            // !! throws if the string read is null. valueOf throws IllegalArgumentException for a
            // name that matches no constant.
            return QRPromptPayTipAction.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QRPromptPayTipAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QRPromptPayTipAction> = QRPromptPayTipActionCreator()
    }
}
