/*
 * Cancel reason for the UI, carried between Android components by hand-written Parcelable code
 * that writes description then key and reads them back in that order.
 */
package com.elmedex.fmc.food.feature.food.order.common.cancelorder.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class OrderCancelReasonUiModel(
    val description: String,
    val key: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, or description and key
     * arrive swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.description)
        dest.writeString(this.key)
    }

    class CancelReasonCreator : Parcelable.Creator<OrderCancelReasonUiModel> {
        override fun createFromParcel(source: Parcel): OrderCancelReasonUiModel {
            return OrderCancelReasonUiModel(
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderCancelReasonUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCancelReasonUiModel> = CancelReasonCreator()
    }
}
