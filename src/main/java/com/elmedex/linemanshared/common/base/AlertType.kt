package com.elmedex.linemanshared.common.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Type for alert error
 *
 *
 * This type indicate that alert for error is represented as dialog or toast.
 */
enum class AlertType : Parcelable {
    @SerializedName("DIALOG")
    DIALOG,

    @SerializedName("TOAST")
    TOAST;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by constant name, not ordinal, so reordering constants keeps old parcels readable
        // but renaming one does not.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AlertType> {
        override fun createFromParcel(parcel: Parcel): AlertType {
            // valueOf throws if the stored name matches no constant.
            return AlertType.valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<AlertType?> {
            return arrayOfNulls(size)
        }
    }
}
