/*
 * Records where a visit came from: origin name, type, id and path, a timestamp, and optional
 * position and screen details. Gson stores it in JSON under the fixed SerializedName keys, and the
 * Parcelable code writes and reads the ten fields in one fixed order.
 */
package com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The fields declared var can be changed after creation, and equals and hashCode use them, so
 * changing one on an instance held in a hashed collection leaves it under its old hash.
 */
data class VisitSource(
    @SerializedName("originName") val originName: String?,
    @SerializedName("originType") val originType: String?,
    @SerializedName("originId") val originId: String?,
    @SerializedName("originPath") val originPath: String?,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("itemIndex") var itemIndex: String?,
    @SerializedName("sectionIndex") var sectionIndex: String? = null,
    @SerializedName("originScreen") var originScreen: String? = null,
    @SerializedName("sectionLink") var sectionLink: String? = null,
    @SerializedName("designType") var designType: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here must match createFromParcel exactly, since a Parcel carries no field
        // names; timestamp is the only field written with writeLong.
        with(parcel) {
            writeString(originName)
            writeString(originType)
            writeString(originId)
            writeString(originPath)
            writeLong(timestamp)
            writeString(itemIndex)
            writeString(sectionIndex)
            writeString(originScreen)
            writeString(sectionLink)
            writeString(designType)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VisitSource> {
            override fun createFromParcel(parcel: Parcel): VisitSource {
                return with(parcel) {
                    // Arguments are evaluated in the order written here, not the constructor's
                    // order, so these lines fix the read order.
                    VisitSource(
                        originName = readString(),
                        originType = readString(),
                        originId = readString(),
                        originPath = readString(),
                        timestamp = readLong(),
                        itemIndex = readString(),
                        sectionIndex = readString(),
                        originScreen = readString(),
                        sectionLink = readString(),
                        designType = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<VisitSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
