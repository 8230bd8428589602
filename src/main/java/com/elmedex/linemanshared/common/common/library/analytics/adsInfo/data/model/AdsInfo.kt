/*
 * Records which ad and component type a restaurant was reached from, along with a creation time in
 * epoch milliseconds that defaults to the current time. It can be sent as compact JSON or passed
 * through a Parcel, where it writes its fields in declaration order.
 */
package com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import java.time.Instant

data class AdsInfo(
    val restaurantId: String?,
    var adId: String?,
    var componentType: String?,
    val timestamp: Long? = Instant.now().toEpochMilli()
) : Parcelable {

    fun toJsonString(): String {
        // Sets restaurantId and timestamp to null, and Gson skips null fields by default, so for
        // example AdsInfo("r1", null, null) gives {"adId":"","componentType":"generic"}.
        return Gson().toJson(AdsInfo(null, adId ?: "", componentType ?: GENERIC, null))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantId)
        parcel.writeString(adId)
        parcel.writeString(componentType)
        // A nullable Long cannot go straight into a Parcel, so a 1/0 flag marks whether the long
        // follows.
        if (timestamp != null) {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val GENERIC = "generic"

        /**
         * Gives an empty adId, the "generic" component type and the current time from the
         * timestamp default.
         */
        fun create(restaurantId: String? = null) =
            AdsInfo(restaurantId, "", GENERIC)

        @JvmField
        val CREATOR: Parcelable.Creator<AdsInfo> = object : Parcelable.Creator<AdsInfo> {
            override fun createFromParcel(parcel: Parcel): AdsInfo {
                return AdsInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null
                )
            }

            override fun newArray(size: Int): Array<AdsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
