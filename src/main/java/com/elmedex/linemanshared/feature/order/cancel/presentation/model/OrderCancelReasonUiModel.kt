package com.elmedex.linemanshared.feature.order.cancel.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * View object for cancel reason item
 * @param description - Description for this cancel reason
 * @param key - Key for this cancel reason
 */
data class OrderCancelReasonUiModel(
    val description: String,
    val key: String,
) : Parcelable {

    /**
     * Always 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order. createFromParcel reads them back in the same order,
     * so reordering either side swaps description and key.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(description)
            writeString(key)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderCancelReasonUiModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                OrderCancelReasonUiModel(
                    description = readString()!!,
                    key = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<OrderCancelReasonUiModel?> = arrayOfNulls(size)
        }
    }
}
