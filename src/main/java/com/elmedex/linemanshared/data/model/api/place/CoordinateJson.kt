/*
 * Holds a latitude and longitude as the API sends them, either of which may be absent, and copies
 * them through a Parcel, latitude first.
 */
package com.elmedex.linemanshared.data.model.api.place

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A coordinate as the API sends it. */
class CoordinateJson(
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("longitude") var longitude: Double? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a type tag, so a null coordinate survives the round trip as null
        // instead of becoming 0.0. CREATOR reads the values in the same order.
        dest.writeValue(latitude)
        dest.writeValue(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoordinateJson> = object : Parcelable.Creator<CoordinateJson> {
            override fun createFromParcel(source: Parcel) = CoordinateJson(
                source.readValue(Double::class.java.classLoader) as Double?,
                source.readValue(Double::class.java.classLoader) as Double?,
            )
            override fun newArray(size: Int) = arrayOfNulls<CoordinateJson>(size)
        }
    }
}
