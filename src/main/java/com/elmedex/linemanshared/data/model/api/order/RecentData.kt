/*
 * Holds a user, contact, place and address record that Gson fills from JSON and that can be sent
 * through an Android Parcel. writeToParcel and Creator.createFromParcel must handle fields in the
 * same order, and the companion CREATOR gives Android the static factory it looks up.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.model.api.location.LocationData
import com.google.gson.annotations.SerializedName
class RecentData(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("placeId")
    var placeId: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("addressMemo")
    var addressMemo: String? = null,
    @SerializedName("location")
    var location: LocationData? = null,
    @SerializedName("label")
    var label: String? = null
) : Parcelable {
    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order, with location as a nested Parcelable; null strings
     * are written and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(userId)
            writeString(name)
            writeString(phone)
            writeString(placeId)
            writeString(address)
            writeString(addressMemo)
            writeParcelable(location, flags)
            writeString(label)
        }
    }

    class Creator : Parcelable.Creator<RecentData> {
        override fun createFromParcel(parcel: Parcel): RecentData {
            // Reads must follow the write order exactly: swapping two reads would put, for
            // example, the name into userId. Location is loaded with this class's class loader.
            return RecentData(
                userId = parcel.readString(),
                name = parcel.readString(),
                phone = parcel.readString(),
                placeId = parcel.readString(),
                address = parcel.readString(),
                addressMemo = parcel.readString(),
                location = parcel.readParcelable(RecentData::class.java.classLoader),
                label = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentData> = Creator()
    }
}
