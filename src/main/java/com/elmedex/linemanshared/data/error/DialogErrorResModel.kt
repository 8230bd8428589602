/*
 * Error model holding three Int values and an optional deeplink, parceled as three ints and then a
 * string, in the order CREATOR reads them. equals and hashCode are written out over these four
 * fields only. The inherited code is always null here and takes no part in either.
 */
package com.elmedex.linemanshared.data.error

import android.os.Parcel
import android.os.Parcelable

data class DialogErrorResModel(
    val title: Int,
    val message: Int,
    val positive: Int,
    val deeplink: String? = null,
) : BaseErrorModel(), Parcelable {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is DialogErrorResModel -> {
                title == other.title &&
                        message == other.message &&
                        positive == other.positive &&
                        deeplink == other.deeplink
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = title
        result = 31 * result + message
        result = 31 * result + positive
        // Calling hashCode() on a null String? yields 0. For example, title 1, message 2, positive
        // 3 and no deeplink step through 1, 33, 1026 and end at 31806.
        result = 31 * result + deeplink.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(message)
        parcel.writeInt(positive)
        parcel.writeString(deeplink)
    }

    companion object CREATOR : Parcelable.Creator<DialogErrorResModel> {
        override fun createFromParcel(parcel: Parcel): DialogErrorResModel {
            return DialogErrorResModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DialogErrorResModel?> {
            return arrayOfNulls(size)
        }
    }
}
