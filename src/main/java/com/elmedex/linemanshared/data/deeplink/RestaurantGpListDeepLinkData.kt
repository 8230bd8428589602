/*
 * Carries an optional Uri and an optional title through a Parcel so they can ride in an Intent or
 * Bundle. The secondary constructor reads the fields back in the same order that writeToParcel
 * writes them, uri then title, and the CREATOR companion builds instances through that
 * constructor. Both fields may be null and come back as null.
 */
package com.elmedex.linemanshared.data.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RestaurantGpListDeepLinkData(
    override val uri: Uri? = null,
    val title: String? = null,
) : DeepLinkData(uri), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(RestaurantGpListDeepLinkData::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<RestaurantGpListDeepLinkData> {
        override fun createFromParcel(parcel: Parcel): RestaurantGpListDeepLinkData {
            return RestaurantGpListDeepLinkData(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantGpListDeepLinkData?> {
            return arrayOfNulls(size)
        }
    }
}
