/*
 * Deep link payload for a collection list: a Uri, an optional title, a required queryId, an
 * optional extra query string and an optional string map. The four scalar fields go into the
 * parcel in order. The map follows in a hand-written layout that the creator reads back step by
 * step.
 */
package com.elmedex.linemanshared.data.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RestaurantCollectionListDeepLinkData(
    override val uri: Uri? = null,
    val title: String? = null,
    val queryId: String,
    val additionalQuery: String? = null,
    val additionalQueryMap: Map<String, String>? = null
) : DeepLinkData(uri) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(title)
        parcel.writeString(queryId)
        parcel.writeString(additionalQuery)
        // Map is written as a presence flag, its size and then key/value pairs
        val map = additionalQueryMap
        if (map != null) {
            // The leading flag lets the reader tell null from empty. An empty map writes 1, 0 and
            // comes back empty, while null writes only 0 and comes back null.
            parcel.writeInt(1)
            parcel.writeInt(map.size)
            // Pairs follow the source map's iteration order. For example, {"a":"1","b":"2"} writes
            // 1, 2, "a", "1", "b", "2".
            for ((key, value) in map) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class RestaurantCollectionListDeepLinkDataCreator : Parcelable.Creator<RestaurantCollectionListDeepLinkData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RestaurantCollectionListDeepLinkData {
            val uri = parcel.readParcelable<Uri>(RestaurantCollectionListDeepLinkData::class.java.classLoader)
            val title = parcel.readString()
            // The !! means a null queryId in the parcel throws NullPointerException on read.
            val queryId = parcel.readString()!!
            val additionalQuery = parcel.readString()
            // Reads mirror the writes: the flag, then the size, then that many key and value
            // strings.
            val additionalQueryMap = if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                // LinkedHashMap keeps the pairs in the order they were parcelled. A repeated key
                // keeps its last value.
                val map = LinkedHashMap<String?, String?>(size)
                // Counts size down to zero, reading one key and then one value on each pass. A
                // size of 0 reads nothing and yields an empty map.
                while (size != 0) {
                    map.put(parcel.readString(), parcel.readString())
                    size--
                }
                map as Map<String, String>
            } else {
                null
            }
            return RestaurantCollectionListDeepLinkData(
                uri = uri,
                title = title,
                queryId = queryId,
                additionalQuery = additionalQuery,
                additionalQueryMap = additionalQueryMap
            )
        }

        override fun newArray(size: Int): Array<RestaurantCollectionListDeepLinkData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantCollectionListDeepLinkData> = RestaurantCollectionListDeepLinkDataCreator()
    }
}
