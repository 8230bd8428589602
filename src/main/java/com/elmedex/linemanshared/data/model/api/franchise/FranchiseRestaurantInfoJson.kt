/*
 * Franchise restaurant info, holding an optional default photo and a message, mapped from JSON by
 * Gson and passable as a Parcelable. Both fields are nested Parcelables, written in a fixed order
 * that createFromParcel reads back in the same order.
 */
package com.elmedex.linemanshared.data.model.api.franchise

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.forceupdate.Message
import com.elmedex.linemanshared.data.model.api.restaurants.RestaurantPhoto

/**
 * Built without arguments, message starts as an empty Message. After unparcelling, each field
 * holds whatever the parcel held, which may be null.
 */
data class FranchiseRestaurantInfoJson(
    @SerializedName("defaultPhoto")
    var defaultPhoto: RestaurantPhoto? = null,
    @SerializedName("message")
    var message: Message? = Message()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(defaultPhoto, flags)
        writeParcelable(message, flags)
    }

    class Creator : Parcelable.Creator<FranchiseRestaurantInfoJson> {
        override fun createFromParcel(source: Parcel): FranchiseRestaurantInfoJson {
            // This class's class loader lets readParcelable find the nested RestaurantPhoto and
            // Message types.
            return FranchiseRestaurantInfoJson(
                source.readParcelable(FranchiseRestaurantInfoJson::class.java.classLoader),
                source.readParcelable(FranchiseRestaurantInfoJson::class.java.classLoader))
        }
        override fun newArray(size: Int): Array<FranchiseRestaurantInfoJson?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FranchiseRestaurantInfoJson> = Creator()
    }
}
