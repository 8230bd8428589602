/*
 * Wraps the optional region list from the JSON "areas" key and makes it Parcelable. writeToParcel
 * writes a 1/0 presence flag and, for a non-null list, its size and then each RegionResponse. The
 * constructor reads that same sequence back and hands each item to RegionResponse.CREATOR.
 */
package com.elmedex.linemanshared.feature.polygon.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentRegionResponse(
    @SerializedName("areas")
    val regions: List<RegionResponse>? = null
) : Parcelable {
    // Presence flag, then the item count and the items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // Example: a two-item list arrives as 1, 2, item, item, so count runs from 2 to 0 and
            // exactly two items are read. An empty list arrives as 1, 0 and comes back empty, not
            // null.
            var count = parcel.readInt()
            val list = ArrayList<RegionResponse>(count)
            while (count != 0) {
                list.add(RegionResponse.CREATOR.createFromParcel(parcel))
                count--
            }
            list
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        regions?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: run {
            // For null only the flag is written, so the reader sees 0 and skips reading a count.
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentRegionResponse> {
        override fun createFromParcel(parcel: Parcel): ContentRegionResponse {
            return ContentRegionResponse(parcel)
        }

        override fun newArray(size: Int): Array<ContentRegionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
