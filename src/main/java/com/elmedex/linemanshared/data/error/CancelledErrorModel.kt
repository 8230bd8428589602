/*
 * Marker error with no fields of its own, parceled as a single int 1. CREATOR returns a new
 * instance when that int is non-zero and null otherwise. Its inherited code is always null, since
 * it calls BaseErrorModel() with no argument.
 */
package com.elmedex.linemanshared.data.error

import android.os.Parcel
import android.os.Parcelable

class CancelledErrorModel : BaseErrorModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CancelledErrorModel> {
        override fun createFromParcel(parcel: Parcel): CancelledErrorModel? {
            return if (parcel.readInt() != 0) CancelledErrorModel() else null
        }

        override fun newArray(size: Int): Array<CancelledErrorModel?> {
            return arrayOfNulls(size)
        }
    }
}
