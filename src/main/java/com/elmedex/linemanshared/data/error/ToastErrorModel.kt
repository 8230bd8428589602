/*
 * Error carrying one required message string, parceled as that string alone. CREATOR rebuilds it
 * through the secondary constructor, where !! throws if the parcel holds null instead. The
 * inherited code is always null.
 */
package com.elmedex.linemanshared.data.error

import android.os.Parcel
import android.os.Parcelable

data class ToastErrorModel(val message: String) : BaseErrorModel(), Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<ToastErrorModel> {
        override fun createFromParcel(parcel: Parcel): ToastErrorModel {
            return ToastErrorModel(parcel)
        }

        override fun newArray(size: Int): Array<ToastErrorModel?> {
            return arrayOfNulls(size)
        }
    }
}
