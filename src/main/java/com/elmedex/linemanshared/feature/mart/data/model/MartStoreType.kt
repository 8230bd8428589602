/*
 * Maps store-type strings from JSON onto enum constants, with "EMENU" and "DARKSTORE" becoming LT
 * and DS, and lets a constant travel in an Android Parcel.
 */
package com.elmedex.linemanshared.feature.mart.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class MartStoreType(val type: String) : Parcelable {
    @SerializedName("RMS")
    RMS("RMS"),
    @SerializedName("EMENU")
    LT("EMENU"),
    @SerializedName("DARKSTORE")
    DS("DARKSTORE"),
    UNKNOWN("UNKNOWN");

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the name, such as "LT" rather than "EMENU", because createFromParcel rebuilds the
        // constant with valueOf, which accepts only names.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<MartStoreType> {
        override fun createFromParcel(parcel: Parcel): MartStoreType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MartStoreType?> {
            return arrayOfNulls(size)
        }
    }
}
