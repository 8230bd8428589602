/*
 * Holds a restaurant category as Gson reads it and copies its four strings through a Parcel in the
 * order id, key, name, icon URL. CREATOR must read them in the same order. Because all four are
 * strings, a swap would not fail; it would silently mix the fields up.
 */
package com.elmedex.linemanshared.data.model.api.restaurants

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A restaurant category (cuisine) with its icon. */
class RestaurantCategory(
    @SerializedName("id") var id: String? = null,
    @SerializedName("key") var key: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("iconUrl") var iconUrl: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(iconUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantCategory> = object : Parcelable.Creator<RestaurantCategory> {
            // Kotlin evaluates these reads left to right, so they line up with writeToParcel's
            // order.
            override fun createFromParcel(source: Parcel) =
                RestaurantCategory(source.readString(), source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<RestaurantCategory>(size)
        }
    }
}
