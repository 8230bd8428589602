package com.linecorp.linemanth.android.base.data.model.core.error

import android.os.Parcel
import android.os.Parcelable

/** The tracking a server-given button carries; nothing of it is read in the app yet, so it holds no fields. */
class TrackingInfo() : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingInfo> = object : Parcelable.Creator<TrackingInfo> {
            override fun createFromParcel(source: Parcel) = TrackingInfo()
            override fun newArray(size: Int) = arrayOfNulls<TrackingInfo?>(size)
        }
    }
}
