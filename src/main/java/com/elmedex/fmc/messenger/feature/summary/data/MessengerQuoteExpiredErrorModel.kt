/*
 * Holds a quote-expired error with a non-null title, message and positive button label so it can
 * travel in a Parcel. writeToParcel and CREATOR use the same three-string order.
 */
package com.elmedex.fmc.messenger.feature.summary.data

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

class MessengerQuoteExpiredErrorModel(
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
        val CREATOR: Parcelable.Creator<MessengerQuoteExpiredErrorModel> = object : Parcelable.Creator<MessengerQuoteExpiredErrorModel> {
            override fun createFromParcel(parcel: Parcel): MessengerQuoteExpiredErrorModel {
                // Reads title, message and positive in write order; a null in any slot makes its
                // !! throw.
                return MessengerQuoteExpiredErrorModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MessengerQuoteExpiredErrorModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
