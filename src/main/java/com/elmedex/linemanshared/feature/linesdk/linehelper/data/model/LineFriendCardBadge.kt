/*
 * Holds a card badge's background colour, text and text colour, filled by Gson from the JSON keys
 * named in @SerializedName. It passes through a Parcel as three nullable strings, written and read
 * in the same order.
 */
package com.elmedex.linemanshared.feature.linesdk.linehelper.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LineFriendCardBadge(
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("textColor")
    val textColor: String?
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<LineFriendCardBadge> {
        override fun createFromParcel(parcel: Parcel) =
            LineFriendCardBadge(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<LineFriendCardBadge>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineFriendCardBadge> =
            ParcelCreator()
    }

    /**
     * No null checks are needed here: readString returns null for slots written from null, so JSON
     * keys that were absent come back as null after a round trip.
     */
    constructor(parcel: Parcel) : this(
        backgroundColor = parcel.readString(),
        text = parcel.readString(),
        textColor = parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(text)
        parcel.writeString(textColor)
    }
}
