/*
 * Carries a banner list parsed from the JSON "message" field and passes it between Android
 * components as a Parcelable. The outer response writes a presence flag, a count and then each
 * MainBannerContents in turn. Each contents record writes its three strings, a count and its
 * BannerDetail entries the same way. Readers take values in exactly the order writers put them, so
 * any new field must sit at the same position in both.
 */
package com.elmedex.linemanshared.data.model.api.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MainBannerListResponse(
    @SerializedName("message")
    var data: ArrayList<MainBannerContents>? = arrayListOf()
): Parcelable {

    constructor(parcel: Parcel) : this(
        // a leading flag tells whether the list is present
        if (parcel.readInt() != 0) {
            arrayListOf<MainBannerContents>().apply {
                repeat(parcel.readInt()) {
                    // Records are read through CREATOR directly, with no class name in the stream,
                    // because writeToParcel writes each item inline.
                    add(MainBannerContents.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    ) {
    }

    data class MainBannerContents(
        @SerializedName("name")
        var name: String = "",
        @SerializedName("description")
        var description: String = "",
        @SerializedName("viewType")
        var viewType: String = "",
        @SerializedName("banners")
        var bannersData: ArrayList<BannerDetail> = arrayListOf()
    ): Parcelable {
        /**
         * All three strings are written non-null, so the assertions hold for data this class
         * wrote; a null read ends in an exception.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            arrayListOf<BannerDetail>().apply {
                repeat(parcel.readInt()) {
                    add(BannerDetail.CREATOR.createFromParcel(parcel))
                }
            }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(description)
            parcel.writeString(viewType)
            parcel.writeInt(bannersData.size)
            bannersData.forEach {
                it.writeToParcel(parcel, 0)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MainBannerContents> {
            override fun createFromParcel(parcel: Parcel): MainBannerContents {
                return MainBannerContents(parcel)
            }

            override fun newArray(size: Int): Array<MainBannerContents?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = data
        if (list != null) {
            parcel.writeInt(1)
            // For two banners the stream holds 1, 2, then both records; an empty list gives 1, 0
            // and reads back empty, not null.
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainBannerListResponse> {
        override fun createFromParcel(parcel: Parcel): MainBannerListResponse {
            return MainBannerListResponse(parcel)
        }

        override fun newArray(size: Int): Array<MainBannerListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
