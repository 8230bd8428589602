/*
 * Parcels a Uri, an optional title and a required chainIds string. CREATOR rebuilds the object
 * through the secondary constructor, whose reads must mirror the write order: uri, title, then
 * chainIds.
 */
package com.elmedex.linemanshared.data.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RestaurantListDeepLinkData(
    override val uri: Uri?,
    val title: String?,
    val chainIds: String,
) : DeepLinkData(uri), Parcelable {
    /**
     * The !! on chainIds throws if the parcel holds null in that slot. Parcels written by
     * writeToParcel always carry a value there, because chainIds is non-nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(RestaurantListDeepLinkData::class.java.classLoader),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(title)
        parcel.writeString(chainIds)
    }

    companion object CREATOR : Parcelable.Creator<RestaurantListDeepLinkData> {
        override fun createFromParcel(parcel: Parcel): RestaurantListDeepLinkData {
            return RestaurantListDeepLinkData(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantListDeepLinkData?> {
            return arrayOfNulls(size)
        }
    }
}
