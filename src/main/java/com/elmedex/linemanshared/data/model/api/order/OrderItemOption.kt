/*
 * Holds one option group of an order item and copies it through a Parcel in a fixed order: name,
 * display name, then the picked values through OrderItemOptionValue's CREATOR. The Parcel
 * constructor must match writeToParcel step for step.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** An option group chosen for an order item, with the values picked in it. */
class OrderItemOption() : Parcelable {
    @SerializedName("name") var name: String? = null
    @SerializedName("displayName") var displayName: String? = null
    @SerializedName("values") var values: ArrayList<OrderItemOptionValue>? = null

    constructor(source: Parcel) : this() {
        name = source.readString()
        displayName = source.readString()
        // createTypedArrayList reads back the list that writeTypedList wrote. A list written as
        // null comes back null, and an empty list comes back empty.
        values = source.createTypedArrayList(OrderItemOptionValue.CREATOR)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(displayName)
        dest.writeTypedList(values)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemOption> = object : Parcelable.Creator<OrderItemOption> {
            override fun createFromParcel(source: Parcel) = OrderItemOption(source)
            override fun newArray(size: Int) = arrayOfNulls<OrderItemOption>(size)
        }
    }
}
