package com.elmedex.linemanshared.feature.mart.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Why the cart changed an item (e.g. out of stock, price changed): a code and the text shown. */
data class MartCartReason(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MartCartReason> {
        override fun createFromParcel(parcel: Parcel) = MartCartReason(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<MartCartReason?> = arrayOfNulls(size)
    }
}
