/*
 * Describes a service under one base name plus separate names for the ts, leanplum and firebase
 * destinations, each falling back to the base name when not given. fromValue turns a base name
 * into a shared constant or a new instance, and the Parcelable code carries all four names in a
 * fixed order.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.data

import android.os.Parcel
import android.os.Parcelable

data class TSService(
    val default: String,
    val ts: String = default,
    val leanplum: String = default,
    val firebase: String = default
) : Parcelable {
    companion object {
        @JvmField
        val ALL = TSService("all")

        /**
         * For FOOD, default, ts and leanplum are all food, while firebase is fd.
         */
        @JvmField
        val FOOD = TSService("food", firebase = "fd")

        @JvmField
        val TAXI = TSService("taxi", firebase = "tx")

        @JvmField
        val PARCEL = TSService("parcel", firebase = "pc")

        @JvmField
        val MESSENGER = TSService("messenger", firebase = "ms")

        @JvmField
        val MART = TSService("mart", firebase = "mrt")

        @JvmField
        val CREATOR = object : Parcelable.Creator<TSService> {
            override fun createFromParcel(parcel: Parcel): TSService {
                return with(parcel) {
                    TSService(
                        default = readString(),
                        ts = readString(),
                        leanplum = readString(),
                        firebase = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<TSService?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Matches only on default: food returns FOOD and null returns null, while any other
         * string, such as fd, gives a new TSService whose four names all equal that string.
         */
        fun fromValue(value: String?): TSService? {
            return when (value) {
                null -> null
                ALL.default -> ALL
                FOOD.default -> FOOD
                TAXI.default -> TAXI
                PARCEL.default -> PARCEL
                MESSENGER.default -> MESSENGER
                MART.default -> MART
                else -> TSService(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The four writes follow the order in which createFromParcel reads them.
            writeString(this@TSService.default)
            writeString(this@TSService.ts)
            writeString(this@TSService.leanplum)
            writeString(this@TSService.firebase)
        }
    }
}
