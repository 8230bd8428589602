/*
 * Holds the detail payload of an inbox message, filled by Gson from the named JSON keys and made
 * Parcelable so it can travel between Android components. writeToParcel writes the seven strings
 * in declaration order, and createFromParcel reads them back by position in that same order, so
 * the two must always change together.
 */
package com.elmedex.linemanshared.feature.main.page.app_inbox.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppInboxDetailResponse(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("detailBody")
    val detailBody: String?,
    @SerializedName("detailButtonTitle")
    val detailButtonTitle: String?,
    @SerializedName("detailButtonUrl")
    val detailButtonUrl: String?,
    @SerializedName("detailSubtitle")
    val detailSubtitle: String?,
    @SerializedName("expirationDate")
    val expirationDate: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AppInboxDetailResponse> {
        /**
         * Each readString call takes the next value by position, so adding or reordering a field
         * here without matching writeToParcel shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): AppInboxDetailResponse =
            AppInboxDetailResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<AppInboxDetailResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // writeString accepts null, so JSON keys that are absent stay null after the round trip.
        writeString(icon)
        writeString(type)
        writeString(detailBody)
        writeString(detailButtonTitle)
        writeString(detailButtonUrl)
        writeString(detailSubtitle)
        writeString(expirationDate)
    }
}
