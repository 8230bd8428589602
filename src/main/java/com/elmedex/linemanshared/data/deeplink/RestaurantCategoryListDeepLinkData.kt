/*
 * Deep link payload for a category list: a Uri, an optional title and a required queryId,
 * parcelled in that order.
 */
package com.elmedex.linemanshared.data.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RestaurantCategoryListDeepLinkData(
    override val uri: Uri?,
    val title: String?,
    val queryId: String
) : DeepLinkData(uri) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(title)
        parcel.writeString(queryId)
    }

    class RestaurantCategoryListDeepLinkDataCreator : Parcelable.Creator<RestaurantCategoryListDeepLinkData> {
        override fun createFromParcel(parcel: Parcel): RestaurantCategoryListDeepLinkData {
            // queryId is non-null in the type, so its read is asserted with !!. A parcel whose
            // third value is a null string throws NullPointerException here rather than building
            // the object.
            return RestaurantCategoryListDeepLinkData(
                uri = parcel.readParcelable(RestaurantCategoryListDeepLinkData::class.java.classLoader),
                title = parcel.readString(),
                queryId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RestaurantCategoryListDeepLinkData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantCategoryListDeepLinkData> = RestaurantCategoryListDeepLinkDataCreator()
    }
}
