/*
 * Holds a region code and region name read from JSON and makes them Parcelable. It writes the code
 * and then the region, and reads them back in that order. Either may be null, because writeString
 * and readString both carry null.
 */
package com.elmedex.linemanshared.feature.polygon.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegionResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("region")
    val region: String? = null
) : Parcelable {
    /**
     * Reads must match writeToParcel's order. ContentRegionResponse relies on this when it
     * rebuilds each list item through CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(region)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionResponse> {
        override fun createFromParcel(parcel: Parcel): RegionResponse {
            return RegionResponse(parcel)
        }

        override fun newArray(size: Int): Array<RegionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
