/*
 * Error holding one required string, test, parceled as that string only. CREATOR rebuilds it
 * through the secondary constructor, where !! throws on a null. The inherited code is always null,
 * since BaseErrorModel() gets no argument.
 */
package com.elmedex.linemanshared.data.error

import android.os.Parcel
import android.os.Parcelable

data class UnauthorizedErrorModel(val test: String) : BaseErrorModel(), Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(test)
    }

    companion object CREATOR : Parcelable.Creator<UnauthorizedErrorModel> {
        override fun createFromParcel(parcel: Parcel): UnauthorizedErrorModel {
            return UnauthorizedErrorModel(parcel)
        }

        override fun newArray(size: Int): Array<UnauthorizedErrorModel?> {
            return arrayOfNulls(size)
        }
    }
}
