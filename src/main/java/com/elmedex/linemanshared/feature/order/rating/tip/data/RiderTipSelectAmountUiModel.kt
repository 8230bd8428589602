/*
 * Parcelable model for one tip choice, holding an optional tag, an optional amount string and a
 * mutable selection flag. writeToParcel and CREATOR handle amount, then tag, then isSelected in
 * the same order.
 */
package com.elmedex.linemanshared.feature.order.rating.tip.data

import android.os.Parcel
import android.os.Parcelable

data class RiderTipSelectAmountUiModel(
    val tag: Int?,
    val amount: String?,
    var isSelected: Boolean
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RiderTipSelectAmountUiModel> {

            override fun newArray(size: Int): Array<RiderTipSelectAmountUiModel?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): RiderTipSelectAmountUiModel {
                // Named arguments evaluate in the order written, so amount is read first, matching
                // the write, even though the constructor lists tag first; a null tag was written
                // as a lone 0 and reads back as null.
                return RiderTipSelectAmountUiModel(
                    amount = parcel.readString(),
                    tag = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    isSelected = parcel.readInt() != 0
                )
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) = parcel.run {
        writeString(amount)
        // a presence flag precedes the optional tag
        tag?.run {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        writeInt(if (isSelected) 1 else 0)
    }
}
