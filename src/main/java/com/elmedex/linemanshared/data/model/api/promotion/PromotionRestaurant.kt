/*
 * Holds a promotion's restaurant link fields, filled by Gson from the listed JSON keys, and passes
 * them between Android components as a Parcelable that writes and reads all four strings in one
 * fixed order.
 */
package com.elmedex.linemanshared.data.model.api.promotion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionRestaurant(
    @SerializedName("partnerCode")
    var partnerCode: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("urlSchema")
    val urlSchema: String? = null
) : Parcelable {

    /**
     * Write order must match the constructor argument order in createFromParcel, or values land in
     * the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(partnerCode)
            writeString(id)
            writeString(url)
            writeString(urlSchema)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PromotionRestaurant> {
        override fun createFromParcel(parcel: Parcel): PromotionRestaurant {
            return PromotionRestaurant(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromotionRestaurant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static CREATOR field by name when unparceling, so it must stay a
         * JvmField.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionRestaurant> = Creator()
    }
}
