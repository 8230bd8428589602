/*
 * Holds one menu option, with its key name, display name and values, mapped from JSON by Gson and
 * parcelled between Android components. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.elmedex.linemanshared.feature.food.cart.data.dao

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CartMenuItemOptionEntity(
    @SerializedName("name") val keyName: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("values") val menuOptionValue: ArrayList<CartMenuItemOptionValueEntity>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each value is written by its own writeToParcel and read back through its CREATOR. Example:
     * two values write 1, 2, then both bodies; an empty list writes 1, 0; null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(keyName)
            writeString(displayName)
            if (menuOptionValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(menuOptionValue.size)
                for (entity in menuOptionValue) {
                    entity.writeToParcel(this, flags)
                }
            }
        }
    }

    // The list is stored as a presence flag, its size, then each entry.
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { _ ->
            val size = parcel.readInt()
            // The read size also sets the initial capacity. A size of 0 gives an empty list, not
            // null.
            ArrayList<CartMenuItemOptionValueEntity>(size).apply {
                repeat(size) { add(CartMenuItemOptionValueEntity.CREATOR.createFromParcel(parcel)) }
            }
        })

    companion object CREATOR : Parcelable.Creator<CartMenuItemOptionEntity> {
        override fun createFromParcel(parcel: Parcel): CartMenuItemOptionEntity {
            return CartMenuItemOptionEntity(parcel)
        }

        override fun newArray(size: Int): Array<CartMenuItemOptionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
