/*
 * Holds one option value with its names and an extra price, parcelled as two strings then a
 * double, in the order the Parcel constructor reads them.
 */
package com.elmedex.linemanshared.feature.food.cart.data.dao

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
/**
 * additionalPrice is non-null with a default of 0.0, so it needs no presence flag when parcelled.
 */
data class CartMenuItemOptionValueEntity(
    @SerializedName("name") val keyName: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("additionalPrice") val additionalPrice: Double = 0.0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(keyName)
            writeString(displayName)
            writeDouble(additionalPrice)
        }
    }

    /**
     * readString may return null, which the nullable name fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble()
    )

    companion object CREATOR : Parcelable.Creator<CartMenuItemOptionValueEntity> {
        override fun createFromParcel(parcel: Parcel): CartMenuItemOptionValueEntity {
            return CartMenuItemOptionValueEntity(parcel)
        }

        override fun newArray(size: Int): Array<CartMenuItemOptionValueEntity?> {
            return arrayOfNulls(size)
        }
    }
}
