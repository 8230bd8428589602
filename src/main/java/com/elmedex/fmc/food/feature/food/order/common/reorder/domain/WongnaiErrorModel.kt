/*
 * A singleton error model that crosses a Parcel by writing the single int 1, whose creator reads
 * that int back and returns the same single instance instead of building a new one.
 */
package com.elmedex.fmc.food.feature.food.order.common.reorder.domain

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

object WongnaiErrorModel : BaseErrorModel() {
    @JvmField val CREATOR = WongnaiErrorModelCreator()
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class WongnaiErrorModelCreator : Parcelable.Creator<WongnaiErrorModel> {
        override fun createFromParcel(parcel: Parcel): WongnaiErrorModel? {
            // Reads the int that writeToParcel wrote, so the parcel's read position stays aligned.
            parcel.readInt()
            return WongnaiErrorModel
        }

        override fun newArray(size: Int): Array<WongnaiErrorModel?> = arrayOfNulls(size)
    }
}
