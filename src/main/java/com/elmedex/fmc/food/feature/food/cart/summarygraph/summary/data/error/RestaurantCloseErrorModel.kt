/*
 * Parcelable error carrying a title, message and positive text. It rebuilds itself through a
 * private Parcel constructor rather than a companion helper, and writeToParcel writes the same
 * three strings.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.error

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

class RestaurantCloseErrorModel(
        val title: String,
        val message: String,
        val positive: String
) : BaseErrorModel() {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantCloseErrorModel> {
            override fun createFromParcel(source: Parcel): RestaurantCloseErrorModel = RestaurantCloseErrorModel(source)
            override fun newArray(size: Int): Array<RestaurantCloseErrorModel?> = arrayOfNulls(size)
        }
    }

    /**
     * The named arguments map each read to a field, but the reads still run top to bottom,
     * matching the write order in writeToParcel.
     */
    private constructor(source: Parcel) : this(
            title = source.readString(),
            message = source.readString(),
            positive = source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(message)
        writeString(positive)
    }

}
