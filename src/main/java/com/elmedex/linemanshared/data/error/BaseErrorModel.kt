/*
 * Root of the error models. It holds an optional code and parcels it as a single string, which
 * CREATOR always reads back as a plain BaseErrorModel, not as a subclass.
 */
package com.elmedex.linemanshared.data.error

import android.os.Parcel
import android.os.Parcelable

open class BaseErrorModel(
    @Transient open val code: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseErrorModel> {
        override fun createFromParcel(parcel: Parcel): BaseErrorModel {
            return BaseErrorModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseErrorModel?> {
            return arrayOfNulls(size)
        }
    }
}
