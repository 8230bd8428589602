/*
 * Holds one chosen option value with its extra price and copies it through a Parcel as name,
 * display name, then price. The Parcel constructor reads them back in that order.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One picked value of an order item's option, with its added price. */
class OrderItemOptionValue() : Parcelable {
    @SerializedName("name") var name: String? = null
    @SerializedName("displayName") var displayName: String? = null
    @SerializedName("price") var price: Float? = null

    constructor(source: Parcel) : this() {
        name = source.readString()
        displayName = source.readString()
        // The price goes through writeValue and readValue, so it may be null: a value sent without
        // a price comes back null, not 0f.
        price = source.readValue(Float::class.java.classLoader) as Float?
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(displayName)
        dest.writeValue(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemOptionValue> = object : Parcelable.Creator<OrderItemOptionValue> {
            override fun createFromParcel(source: Parcel) = OrderItemOptionValue(source)
            override fun newArray(size: Int) = arrayOfNulls<OrderItemOptionValue>(size)
        }
    }
}
