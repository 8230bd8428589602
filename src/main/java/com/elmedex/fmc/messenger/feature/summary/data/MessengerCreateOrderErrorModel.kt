/*
 * Holds a create-order error's title, message and two optional button actions so it can be passed
 * inside an Android Parcel. writeToParcel stores the four fields in a fixed order, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package com.elmedex.fmc.messenger.feature.summary.data

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.common.base.ButtonAction
import com.elmedex.linemanshared.data.error.BaseErrorModel

class MessengerCreateOrderErrorModel(
        val title: String?,
        val message: String?,
        val positive: ButtonAction?,
        val negative: ButtonAction?
) : BaseErrorModel() {

    /**
     * The write order here (title, message, positive, negative) is the read order in
     * createFromParcel; reordering one side alone makes fields come back swapped or unreadable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeParcelable(positive, flags)
        parcel.writeParcelable(negative, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessengerCreateOrderErrorModel> = object : Parcelable.Creator<MessengerCreateOrderErrorModel> {
            override fun createFromParcel(parcel: Parcel): MessengerCreateOrderErrorModel {
                return MessengerCreateOrderErrorModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable(MessengerCreateOrderErrorModel::class.java.classLoader),
                        parcel.readParcelable(MessengerCreateOrderErrorModel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<MessengerCreateOrderErrorModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
