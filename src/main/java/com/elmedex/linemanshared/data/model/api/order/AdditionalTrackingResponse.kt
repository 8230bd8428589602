/*
 * Wraps key/value tracking parameters parsed from the JSON "params" array and parcels them as a
 * count followed by each KeyValue written inline. Each pair stores its key as a nullable string
 * and its value through Parcel.writeValue, which tags the type so readValue can restore it.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdditionalTrackingResponse(@SerializedName("params") val params: List<KeyValue>) : Parcelable {

    /**
     * The list has no presence flag because it is never null; it always reads back as an
     * ArrayList, so a count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(arrayListOf<KeyValue>().apply {
        repeat(parcel.readInt()) {
            add(KeyValue.CREATOR.createFromParcel(parcel))
        }
    }) {
    }

    data class KeyValue(@SerializedName("key") val key: String? = null, @SerializedName("value") val value: Any? = null) : Parcelable {

        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readValue(Any::class.java.classLoader)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            // writeValue throws for a type it cannot tag; with Gson, a JSON number arrives as
            // Double and an object as a map.
            parcel.writeValue(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<KeyValue> {
            override fun createFromParcel(parcel: Parcel): KeyValue {
                return KeyValue(parcel)
            }

            override fun newArray(size: Int): Array<KeyValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(params.size)
        params.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalTrackingResponse> {
        override fun createFromParcel(parcel: Parcel): AdditionalTrackingResponse {
            return AdditionalTrackingResponse(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalTrackingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
