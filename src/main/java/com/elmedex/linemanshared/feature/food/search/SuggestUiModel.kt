/*
 * Carries one search suggestion and makes it Parcelable, writing and reading its four fields in
 * the same order.
 */
package com.elmedex.linemanshared.feature.food.search

import android.os.Parcel
import android.os.Parcelable

data class SuggestUiModel(
    val id: String,
    val name: String,
    val deeplink: String?,
    val isDefaultPlaceholder: Boolean = false
) : Parcelable {
    /**
     * id and name must be non-null on read, or the assertion throws. deeplink is read without an
     * assertion, so a null that was written comes back as null. Any non-zero int restores the
     * placeholder flag as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(deeplink)
        parcel.writeInt(if (isDefaultPlaceholder) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestUiModel> {
        override fun createFromParcel(parcel: Parcel): SuggestUiModel {
            return SuggestUiModel(parcel)
        }

        override fun newArray(size: Int): Array<SuggestUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
