/*
 * Represents one ordered item as Gson reads it and moves it through a Parcel by hand, passing
 * options through their own Parcelable, OrderItemOption. The Parcel constructor must read fields
 * in the order writeToParcel writes them. Adding a field means adding it at the same position in
 * both.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One line of an order: a menu item, its quantity, price and chosen options. */
class OrderItem() : Parcelable {
    @SerializedName("name") var name: String? = null
    @SerializedName("description") var description: String? = null
    @SerializedName("qty") var qty: Int = 0
    @SerializedName("price") var price: Float? = null
    @SerializedName("foodImage") var foodImage: String? = null
    @SerializedName("promotionId") var promotionId: String? = null
    @SerializedName("options") var options: ArrayList<OrderItemOption>? = null

    /**
     * CREATOR builds items through this constructor. The primary constructor runs first and sets
     * the defaults, then each field is overwritten from the Parcel.
     */
    constructor(source: Parcel) : this() {
        name = source.readString()
        description = source.readString()
        qty = source.readInt()
        // readValue returns the boxed Float that writeValue stored, or null, so a missing price
        // stays missing rather than becoming 0.
        price = source.readValue(Float::class.java.classLoader) as Float?
        foodImage = source.readString()
        promotionId = source.readString()
        options = source.createTypedArrayList(OrderItemOption.CREATOR)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(qty)
        dest.writeValue(price)
        dest.writeString(foodImage)
        dest.writeString(promotionId)
        dest.writeTypedList(options)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = object : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(source: Parcel) = OrderItem(source)
            override fun newArray(size: Int) = arrayOfNulls<OrderItem>(size)
        }
    }
}
