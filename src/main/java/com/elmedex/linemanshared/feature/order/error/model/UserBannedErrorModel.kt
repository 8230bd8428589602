/*
 * Carries a banned-user error's title, message, description and code through Android Parcels;
 * CREATOR rebuilds an instance from the same four strings.
 */
package com.elmedex.linemanshared.feature.order.error.model

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

class UserBannedErrorModel(
    val title: String?,
    val message: String?,
    val description: String?,
    override val code: String?
) : BaseErrorModel() {

    /**
     * Writes the four strings in a fixed order that createFromParcel reads back by position, so
     * reordering either side swaps fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        out.writeString(description)
        out.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBannedErrorModel> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<UserBannedErrorModel> {
        override fun createFromParcel(parcel: Parcel): UserBannedErrorModel {
            return UserBannedErrorModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserBannedErrorModel?> {
            return Array(size) { null }
        }
    }
}
