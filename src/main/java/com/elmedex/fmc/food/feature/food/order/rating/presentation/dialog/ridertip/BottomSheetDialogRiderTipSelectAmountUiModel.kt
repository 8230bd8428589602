/*
 * Models one selectable tip amount: optional amount text, an optional tag and a selection flag
 * that can be changed. BottomSheetDialogRiderTipUiModel calls this class's writeToParcel and
 * createFromParcel directly for each list item, so both methods must keep the same field sequence.
 */
package com.elmedex.fmc.food.feature.food.order.rating.presentation.dialog.ridertip

import android.os.Parcel
import android.os.Parcelable

data class BottomSheetDialogRiderTipSelectAmountUiModel(
    val amount: String?,
    val tag: Int?,
    private var isSelected: Boolean
) : Parcelable {

    /**
     * isSelected is a constructor property of a data class, so changing it also changes equals and
     * hashCode for this instance.
     */
    fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    fun isSelected() = isSelected

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(amount)
            // A presence flag comes before the nullable tag: null writes only 0, and tag 5 writes
            // 1 and then 5.
            writeInt(if (tag == null) 0 else 1)
            tag?.let{ writeInt(it) }
            writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomSheetDialogRiderTipSelectAmountUiModel> {
        override fun createFromParcel(parcel: Parcel): BottomSheetDialogRiderTipSelectAmountUiModel {
            return with (parcel) {
                BottomSheetDialogRiderTipSelectAmountUiModel(
                    amount = readString(),
                    tag = if (readInt() != 0) readInt() else null,
                    isSelected = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<BottomSheetDialogRiderTipSelectAmountUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
