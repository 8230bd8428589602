/*
 * Marks one kind of error that adds no fields to BaseErrorModel. It passes through a Parcel as a
 * single int flag, which createModel turns back into a new instance.
 */
package com.elmedex.linemanshared.feature.linesdk.linehelper.data.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

class LineGroupsRequirePermissionErrorModel() : BaseErrorModel() {
    class ParcelCreator : Parcelable.Creator<LineGroupsRequirePermissionErrorModel?> {
        override fun createFromParcel(parcel: Parcel) =
            createModel(parcel)

        override fun newArray(size: Int) =
            createArray(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineGroupsRequirePermissionErrorModel?> =
            ParcelCreator()

        /**
         * Reads the one int that writeToParcel writes. A value of 1 yields a new instance, while 0
         * yields null, which is why the creator's type is nullable.
         */
        private fun createModel(parcel: Parcel): LineGroupsRequirePermissionErrorModel? {
            return if (parcel.readInt() != 0) {
                LineGroupsRequirePermissionErrorModel()
            } else {
                null
            }
        }

        private fun createArray(size: Int): Array<LineGroupsRequirePermissionErrorModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes only the flag that createModel reads; the rebuilt object comes from the no-argument
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
