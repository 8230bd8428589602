/*
 * Holds place, contact, location, address, status and id fields as Gson maps them, and copies them
 * through an Android Parcel. The secondary constructor reads all thirteen fields in the exact
 * order that writeToParcel writes them. Location is a nested LocationData parcelable in fourth
 * place, and every other field is a string. CREATOR sends unparcelling to that constructor.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.location.LocationData

data class OrderFromTo(
    @SerializedName("placeId")
    var placeId: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("phone")
    var phone: String? = "",
    @SerializedName("location")
    var location: LocationData? = null,
    @SerializedName("address")
    var address: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("supplierStopId")
    var supplierStopId: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("addressMemo")
    var addressMemo: String? = "",
    @SerializedName("estimatedArrivalTime")
    var estimatedArrivalTime: String? = "",
    @SerializedName("mid")
    var mid: String? = "",
    @SerializedName("lineDisplayName")
    var lineDisplayName: String? = "",
    @SerializedName("branchId")
    var branchId: String? = ""
) : Parcelable {

    /**
     * Any field that was null when written reads back as null, not as the empty-string default.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable<LocationData>(LocationData::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(placeId)
        writeString(name)
        writeString(phone)
        // Adding, removing or moving a write here needs the same change in the Parcel constructor,
        // because fields are matched by position only.
        writeParcelable(location, 0)
        writeString(address)
        writeString(status)
        writeString(supplierStopId)
        writeString(id)
        writeString(addressMemo)
        writeString(estimatedArrivalTime)
        writeString(mid)
        writeString(lineDisplayName)
        writeString(branchId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderFromTo> = object : Parcelable.Creator<OrderFromTo> {
            override fun createFromParcel(source: Parcel): OrderFromTo = OrderFromTo(source)
            override fun newArray(size: Int): Array<OrderFromTo?> = arrayOfNulls(size)
        }
    }

}
