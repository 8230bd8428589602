/*
 * Parcels a search deep link made of an optional Uri, an optional keyword and an optional list of
 * SuggestUiModel placeholders. writeToParcel and the secondary constructor share one layout: uri,
 * keyword, a presence flag, the list size, then each item. CREATOR depends on that layout by
 * calling the constructor.
 */
package com.elmedex.linemanshared.data.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.feature.food.search.SuggestUiModel

data class RestaurantSearchListDeepLinkData(
    override val uri: Uri? = null,
    val keyword: String? = null,
    val placeHolders: List<SuggestUiModel>? = null
) : DeepLinkData(uri), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(RestaurantSearchListDeepLinkData::class.java.classLoader),
        parcel.readString(),
        // presence flag, then size, then each item
        if (parcel.readInt() != 0) {
            // For example, two placeholders are written as 1, 2, then two items. An empty list is
            // written as 1, 0 and reads back as an empty list, not null. A null list is written as
            // a lone 0.
            val size = parcel.readInt()
            val list = ArrayList<SuggestUiModel>(size)
            repeat(size) {
                list.add(SuggestUiModel.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(keyword)
        // Copying the property into a local val lets the compiler smart-cast it to non-null inside
        // the branch below.
        val placeHolders = placeHolders
        if (placeHolders != null) {
            parcel.writeInt(1)
            parcel.writeInt(placeHolders.size)
            for (model in placeHolders) {
                model.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RestaurantSearchListDeepLinkData> {
        override fun createFromParcel(parcel: Parcel): RestaurantSearchListDeepLinkData {
            return RestaurantSearchListDeepLinkData(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantSearchListDeepLinkData?> {
            return arrayOfNulls(size)
        }
    }
}
