/*
 * Deep link payload for a dynamic list: a Uri, an optional title and an optional additional query,
 * all defaulting to null. writeToParcel stores them in that order and the creator reads them back
 * in the same order.
 */
package com.elmedex.linemanshared.data.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RestaurantDynamicListDeepLinkData(
    override val uri: Uri? = null,
    val title: String? = null,
    val additionalQuery: String? = null
) : DeepLinkData(uri) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(title)
        parcel.writeString(additionalQuery)
    }

    class RestaurantDynamicListDeepLinkDataCreator : Parcelable.Creator<RestaurantDynamicListDeepLinkData> {
        override fun createFromParcel(parcel: Parcel): RestaurantDynamicListDeepLinkData {
            // An instance with every field null round-trips unchanged, since the null Uri and both
            // null strings are each restored by their matching read.
            return RestaurantDynamicListDeepLinkData(
                uri = parcel.readParcelable(RestaurantDynamicListDeepLinkData::class.java.classLoader),
                title = parcel.readString(),
                additionalQuery = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestaurantDynamicListDeepLinkData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantDynamicListDeepLinkData> = RestaurantDynamicListDeepLinkDataCreator()
    }
}
