/*
 * Wraps a single refCode string as a Parcelable error: writeToParcel stores it, and the
 * companion's CREATOR builds a new instance from that one string.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.error

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

class DuplicatedPhoneNumberErrorModel(val refCode: String): BaseErrorModel() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DuplicatedPhoneNumberErrorModel> = object : Parcelable.Creator<DuplicatedPhoneNumberErrorModel> {
            override fun createFromParcel(source: Parcel) = readFromParcel(source)
            override fun newArray(size: Int) = arrayOfNulls<DuplicatedPhoneNumberErrorModel?>(size)
        }

        private fun readFromParcel(source: Parcel): DuplicatedPhoneNumberErrorModel = DuplicatedPhoneNumberErrorModel(source.readString())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(refCode)
    }

}
