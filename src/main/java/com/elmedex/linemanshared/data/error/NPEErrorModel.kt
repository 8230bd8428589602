/*
 * Marker error with no fields of its own, parceled as a single int 1. CREATOR turns a non-zero int
 * into a new instance and zero into null. Its inherited code is always null, since it calls
 * BaseErrorModel() with no argument.
 */
package com.elmedex.linemanshared.data.error

import android.os.Parcel
import android.os.Parcelable

class NPEErrorModel : BaseErrorModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<NPEErrorModel> {
        override fun createFromParcel(parcel: Parcel): NPEErrorModel? {
            return if (parcel.readInt() != 0) NPEErrorModel() else null
        }

        override fun newArray(size: Int): Array<NPEErrorModel?> {
            return arrayOfNulls(size)
        }
    }
}
