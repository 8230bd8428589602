/*
 * Lets a store badge's three nullable strings travel in a Parcel: writeToParcel writes them in a
 * fixed order, and CREATOR rebuilds the badge by reading them back in that same order.
 */
package com.elmedex.linemanshared.feature.mart.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A badge of a mart store (e.g. "Free delivery"), in the colours the server gives. */
data class MartBadge(
    @SerializedName("text") val text: String?,
    @SerializedName("textColor") val textColor: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MartBadge> {
        /**
         * Reads must follow the write order (text, textColor, backgroundColor); swapping two reads
         * would mix up the colours.
         */
        override fun createFromParcel(parcel: Parcel) = MartBadge(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<MartBadge?> = arrayOfNulls(size)
    }
}
