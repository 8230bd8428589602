/*
 * Names an app service for each analytics destination: default, plus ts, leanplum and firebase,
 * each of which falls back to default when not given. It is Parcelable through writeToParcel and
 * ParcelCreator, which handle the four strings in one fixed order. The companion lists the known
 * services, and fromDefault maps a default name back to one of them.
 */
package com.linecorp.linemanth.android.base.data.model.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TSService(
        val default: String,
        val ts: String = default,
        val leanplum: String = default,
        val firebase: String = default
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The order default, ts, leanplum, firebase must match the constructor argument order
            // in createFromParcel.
            writeString(default)
            writeString(ts)
            writeString(leanplum)
            writeString(firebase)
        }
    }

    class ParcelCreator : Parcelable.Creator<TSService> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            TSService(readString(), readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<TSService?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val DEFAULT_SERVICES: List<TSService>

        @JvmField
        val CREATOR: Parcelable.Creator<TSService> = ParcelCreator()

        @JvmField
        val ALL =
                TSService("all")
        @JvmField
        val FOOD =
                TSService("food", firebase = "fd")
        @JvmField
        val TAXI =
                TSService("taxi", firebase = "tx")
        @JvmField
        val MESSENGER =
                TSService("messenger", firebase = "ms")
        @JvmField
        val MART =
                TSService("mart", firebase = "mrt")
        @JvmField
        val TRANSPORTATION =
                TSService("transportation")
        @JvmField
        val DEBUG =
                TSService("debug", firebase = "dbg")
        @JvmField
        val UNDEFINED =
                TSService("undefined")

        /**
         * This block runs after the properties above it, in text order, so the listed constants
         * are already set; placed above them, it would fill the list with nulls.
         */
        init {
            DEFAULT_SERVICES = listOf(ALL, FOOD, TAXI, MESSENGER, MART, TRANSPORTATION, DEBUG, UNDEFINED)
        }

        fun fromDefault(default: String?): TSService? {
            // fromDefault("food") returns FOOD with firebase "fd", an unknown "grocery" yields a
            // new TSService whose four names are all "grocery", and null gives null.
            default ?: return null

            val matchedService = DEFAULT_SERVICES.find {
                it.default == default
            }

            return matchedService ?: TSService(default)
        }
    }
}
