/*
 * Dialog error holding three required strings, an optional deeplink and a code, which overrides
 * the base property and is also passed up to BaseErrorModel. writeToParcel writes the five values
 * in declaration order. The secondary constructor, which CREATOR uses, reads them back in that
 * same order.
 */
package com.elmedex.linemanshared.data.error

import android.os.Parcel
import android.os.Parcelable

data class SimpleDialogErrorModel(
    val title: String,
    val message: String,
    val positive: String,
    val deeplink: String? = null,
    override val code: String? = null
) : BaseErrorModel(code), Parcelable {
    /**
     * The !! reads throw if title, message or positive arrives as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(positive)
        parcel.writeString(deeplink)
        parcel.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<SimpleDialogErrorModel> {
        override fun createFromParcel(parcel: Parcel): SimpleDialogErrorModel {
            return SimpleDialogErrorModel(parcel)
        }

        override fun newArray(size: Int): Array<SimpleDialogErrorModel?> {
            return arrayOfNulls(size)
        }
    }
}
