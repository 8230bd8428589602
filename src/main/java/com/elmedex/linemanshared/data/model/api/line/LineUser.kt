/*
 * Holds one contact's id, display name, picture URL and status message, mapped from JSON by the
 * Gson names. It is flattened into a Parcel as four strings in declaration order, and the same
 * layout is embedded in each friend-list parcel.
 */
package com.elmedex.linemanshared.data.model.api.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LineUser(
    @SerializedName("mid")
    val mid: String,

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("pictureUrl")
    val pictureUrl: String,

    @SerializedName("statusMessage")
    val statusMessage: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mid)
        parcel.writeString(displayName)
        parcel.writeString(pictureUrl)
        parcel.writeString(statusMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LineUser> {
        override fun createFromParcel(parcel: Parcel): LineUser {
            // Reads the strings in the order writeToParcel wrote them. Each !! makes a null entry
            // throw NullPointerException rather than produce a LineUser.
            return LineUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LineUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineUser> = Creator()
    }
}
