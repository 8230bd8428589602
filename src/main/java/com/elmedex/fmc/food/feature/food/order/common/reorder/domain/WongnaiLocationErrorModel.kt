/*
 * A singleton location error model. It is parcelled by writing the single int 1. Its creator reads
 * that int back and hands out the same object instead of a new instance.
 */
package com.elmedex.fmc.food.feature.food.order.common.reorder.domain

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

object WongnaiLocationErrorModel : BaseErrorModel() {
    @JvmField val CREATOR = WongnaiLocationErrorModelCreator()
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class WongnaiLocationErrorModelCreator : Parcelable.Creator<WongnaiLocationErrorModel> {
        override fun createFromParcel(parcel: Parcel): WongnaiLocationErrorModel? {
            // Reads the int written by writeToParcel, so later reads from the parcel start at the
            // right offset.
            parcel.readInt()
            return WongnaiLocationErrorModel
        }

        override fun newArray(size: Int): Array<WongnaiLocationErrorModel?> = arrayOfNulls(size)
    }
}
