/*
 * Wraps a single RLPInfo under the JSON key "RLPInfo" and parcels it by nesting RLPInfo's own
 * parcel format.
 */
package com.elmedex.linemanshared.data.model.api.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.rlp.RLPInfo

data class UserRLPInfo(@SerializedName("RLPInfo")
                       val rlpInfo: RLPInfo = RLPInfo()) : Parcelable {
    constructor(source: Parcel) : this(
            source.readParcelable<RLPInfo>(RLPInfo::class.java.classLoader)
    )

    override fun describeContents() = 0

    /**
     * writeParcelable records the RLPInfo class name before its fields, which is why the reading
     * constructor passes RLPInfo's class loader to resolve it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(rlpInfo, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRLPInfo> = object : Parcelable.Creator<UserRLPInfo> {
            override fun createFromParcel(source: Parcel): UserRLPInfo = UserRLPInfo(source)
            override fun newArray(size: Int): Array<UserRLPInfo?> = arrayOfNulls(size)
        }
    }
}
