/*
 * Carries a list of key/value pairs that Gson reads from "params", and lets that list travel
 * through an Android Parcel. The outer type writes the list length first, then hands each element
 * to the KeyValue writer. Reading mirrors this: it reads the count and calls KeyValue's creator
 * that many times. Both sides must keep the same order of fields.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KeyValueParamsResponse(
    @SerializedName("params")
    val keyValueList: List<KeyValue>
) : Parcelable {
    data class KeyValue(
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("value")
        val value: Any? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            // The value goes through Parcel.writeValue, so it must be a type that Parcel can
            // marshal, or writing throws.
            parcel.writeValue(value)
        }

        companion object CREATOR : Parcelable.Creator<KeyValue> {
            override fun createFromParcel(parcel: Parcel): KeyValue {
                return KeyValue(
                    parcel.readString(),
                    parcel.readValue(Any::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<KeyValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(keyValueList.size)
        keyValueList.map {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<KeyValueParamsResponse> {
        override fun createFromParcel(parcel: Parcel): KeyValueParamsResponse {
            return KeyValueParamsResponse(
                mutableListOf<KeyValue>().apply {
                    // The count is read once, when the range is built, before any element is read.
                    for (i in 0 until parcel.readInt()) {
                        add(KeyValue.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<KeyValueParamsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
