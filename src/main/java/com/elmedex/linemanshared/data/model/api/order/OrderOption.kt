/*
 * Carries the round-trip flag of an order as a Gson-mapped data class, and parcels it as a single
 * int.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderOption(

    @SerializedName("roundTrip")
    var isRoundTrip: Boolean = false

) : Parcelable {
    /**
     * Only a stored 1 reads back as true; any other int gives false.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (isRoundTrip) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderOption> = object : Parcelable.Creator<OrderOption> {
            override fun createFromParcel(source: Parcel): OrderOption =
                OrderOption(
                    source
                )

            override fun newArray(size: Int): Array<OrderOption?> = arrayOfNulls(size)
        }
    }
}
