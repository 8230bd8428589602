/*
 * Holds a branch, whether it is open and a map URL, filled from JSON under the Gson keys shown,
 * and copied through a Parcel in a field order that writeToParcel and CREATOR must keep in step.
 */
package com.elmedex.linemanshared.data.model.api.geolocation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClosestBranchIdResponse(
    @SerializedName("branch")
    var branch: String?,
    @SerializedName("branchOpened")
    var branchOpened: Boolean? = false,
    @SerializedName("mapUrl")
    var mapUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branch)
        // The nullable flag is written as a presence int followed by a value int: true writes 1
        // then 1, false writes 1 then 0, and null writes only 0.
        branchOpened?.let { it ->
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(mapUrl)
    }

    companion object CREATOR : Parcelable.Creator<ClosestBranchIdResponse> {
        override fun createFromParcel(parcel: Parcel): ClosestBranchIdResponse {
            // Reads fields in the order they were written; a presence int of 0 gives null without
            // reading a second int.
            return ClosestBranchIdResponse(
                parcel.readString(),
                parcel.readInt().let { flag ->
                    if (flag != 0) parcel.readInt() != 0 else null
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ClosestBranchIdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
