/*
 * Models analytics tracking data read from JSON through Gson field names, and moves it across
 * Android Parcel boundaries with hand-written Parcelable code. TrackingComponent holds an optional
 * click payload and an optional impression payload. Each nullable field is written as an int
 * presence flag (1 or 0), followed by its contents, and each CREATOR reads the fields back in
 * exactly the same order. Writing flows from the outer object to Click and then Impression, which
 * in turn write Wongnai, VisitSource and AdsInfo, so reordering a write without mirroring it in
 * the matching read shifts every later field.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfo
import com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSource

data class TrackingComponent(
    @SerializedName("click")
    val click: Click? = null,
    @SerializedName("impression")
    val impression: Impression? = null
) : Parcelable {
    /**
     * Impression carries free-form params and an optional Wongnai setting, written in that order.
     */
    data class Impression(
        @SerializedName("params")
        val params: Map<String, Any>?,
        @SerializedName("wongnai")
        val wongnai: Wongnai? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Impression> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Impression {
                // Map is written as a presence flag, its size, then key/value pairs
                val params: Map<String, Any>? = if (parcel.readInt() != 0) {
                    // The size follows the presence flag, and the loop runs that many times, so a
                    // size of 0 gives an empty map rather than null.
                    var size = parcel.readInt()
                    val map = LinkedHashMap<String?, Any?>(size)
                    while (size != 0) {
                        map[parcel.readString()] = parcel.readValue(Any::class.java.classLoader)
                        size--
                    }
                    // The map is built with nullable keys and values and then cast without a
                    // check, which is what the suppression annotation covers.
                    map as Map<String, Any>
                } else {
                    null
                }
                // The flag decides whether Wongnai's own encoding follows, so a 0 consumes nothing
                // more from the parcel.
                val wongnai = if (parcel.readInt() != 0) Wongnai.CREATOR.createFromParcel(parcel) else null
                return Impression(params, wongnai)
            }

            override fun newArray(size: Int): Array<Impression?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * For example, params {"a": 1} with no wongnai writes 1, 1, "a", a tagged 1, then 0, which
         * createFromParcel reads back in the same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (params != null) {
                parcel.writeInt(1)
                parcel.writeInt(params.size)
                for ((key, value) in params) {
                    parcel.writeString(key)
                    // writeValue stores a type tag with each value so that readValue can rebuild
                    // it, which means every map value must be a type that Parcel.writeValue
                    // accepts.
                    parcel.writeValue(value)
                }
            } else {
                parcel.writeInt(0)
            }
            if (wongnai != null) {
                parcel.writeInt(1)
                // Nested objects are written inline rather than through writeParcelable, so no
                // class name is stored and the reader must call the matching CREATOR itself.
                wongnai.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class Click(
        @SerializedName("params")
        val params: Map<String, Any>?,
        @SerializedName("visitSource")
        val visitSource: VisitSource? = null,
        @SerializedName("adsInfo")
        val adsInfo: AdsInfo? = null,
        @SerializedName("firebase")
        val firebase: String? = null,
        @SerializedName("leanplum")
        val leanplum: String? = null,
        @SerializedName("wongnai")
        val wongnai: Wongnai? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Click> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Click {
                // Map is written as a presence flag, its size, then key/value pairs
                val params: Map<String, Any>? = if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    val map = LinkedHashMap<String?, Any?>(size)
                    while (size != 0) {
                        map[parcel.readString()] = parcel.readValue(Any::class.java.classLoader)
                        size--
                    }
                    map as Map<String, Any>
                } else {
                    null
                }
                // The read order is visitSource, adsInfo, firebase, leanplum and then wongnai,
                // which must stay in step with writeToParcel.
                val visitSource = if (parcel.readInt() != 0) VisitSource.CREATOR.createFromParcel(parcel) else null
                val adsInfo = if (parcel.readInt() != 0) AdsInfo.CREATOR.createFromParcel(parcel) else null
                // The plain strings have no presence flag because writeString and readString carry
                // null through on their own.
                val firebase = parcel.readString()
                val leanplum = parcel.readString()
                val wongnai = if (parcel.readInt() != 0) Wongnai.CREATOR.createFromParcel(parcel) else null
                return Click(params, visitSource, adsInfo, firebase, leanplum, wongnai)
            }

            override fun newArray(size: Int): Array<Click?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The write order is params, visitSource, adsInfo, firebase, leanplum and then wongnai,
         * matching createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (params != null) {
                parcel.writeInt(1)
                parcel.writeInt(params.size)
                for ((key, value) in params) {
                    parcel.writeString(key)
                    parcel.writeValue(value)
                }
            } else {
                parcel.writeInt(0)
            }
            if (visitSource != null) {
                parcel.writeInt(1)
                visitSource.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (adsInfo != null) {
                parcel.writeInt(1)
                adsInfo.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(firebase)
            parcel.writeString(leanplum)
            if (wongnai != null) {
                parcel.writeInt(1)
                wongnai.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class Wongnai(
        @SerializedName("enabled")
        val enabled: Boolean? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Wongnai> {
            override fun createFromParcel(parcel: Parcel): Wongnai {
                // A nullable Boolean takes one or two ints: null is 0, false is 1, 0, and true is
                // 1, 1.
                return Wongnai(if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
            }

            override fun newArray(size: Int): Array<Wongnai?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (enabled != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (enabled) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * The click block always precedes the impression block, each introduced by its own flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (click != null) {
            parcel.writeInt(1)
            click.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (impression != null) {
            parcel.writeInt(1)
            impression.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingComponent> {
        override fun createFromParcel(parcel: Parcel): TrackingComponent {
            // Arguments are evaluated left to right, so the click flag and its body are consumed
            // before the impression flag is read.
            return TrackingComponent(
                if (parcel.readInt() != 0) Click.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Impression.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Used when the platform builds arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<TrackingComponent?> {
            return arrayOfNulls(size)
        }
    }
}
