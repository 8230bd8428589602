/*
 * Holds a different-region error with a title, a message and a positive button label, all
 * non-null, for passing in a Parcel. The three strings are written and read back in the same
 * order.
 */
package com.elmedex.fmc.messenger.feature.summary.data

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

class MessengerDifferentRegionErrorModel(
        val title: String,
        val message: String,
        val positive: String
) : BaseErrorModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(positive)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessengerDifferentRegionErrorModel> = object : Parcelable.Creator<MessengerDifferentRegionErrorModel> {
            override fun createFromParcel(parcel: Parcel): MessengerDifferentRegionErrorModel {
                // The !! calls hold for parcels made by writeToParcel, since the constructor
                // rejects nulls; a null string in that slot throws here instead.
                return MessengerDifferentRegionErrorModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MessengerDifferentRegionErrorModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
