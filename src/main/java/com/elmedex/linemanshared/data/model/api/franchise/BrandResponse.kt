/*
 * Franchise brand entry that Gson reads from JSON and Android components can pass as a Parcelable.
 * writeToParcel writes the four strings in field order, and the Parcel constructor reads them back
 * in that same order. Any added or reordered field must change both places together, or the values
 * land in the wrong properties.
 */
package com.elmedex.linemanshared.data.model.api.franchise

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BrandResponse(
    @SerializedName("id")
    val restaurantId: String?,
    @SerializedName("displayName")
    val restaurantName: String?,
    @SerializedName("deepLinkUrl")
    val deepLink: String?,
    @SerializedName("thumbnail")
    val bannerPhoto: String?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeString(restaurantId)
        writeString(restaurantName)
        writeString(deepLink)
        writeString(bannerPhoto)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandResponse> = object : Parcelable.Creator<BrandResponse> {
            override fun createFromParcel(source: Parcel): BrandResponse = BrandResponse(source)
            override fun newArray(size: Int): Array<BrandResponse?> = arrayOfNulls(size)
        }
    }
}
