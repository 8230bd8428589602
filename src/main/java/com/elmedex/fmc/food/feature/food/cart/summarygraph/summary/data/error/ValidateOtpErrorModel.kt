/*
 * Parcelable error holding one message string: writeToParcel stores it, and CREATOR reads it back
 * into a new instance.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.error

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

class ValidateOtpErrorModel(val message: String): BaseErrorModel() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ValidateOtpErrorModel> = object : Parcelable.Creator<ValidateOtpErrorModel> {
            override fun createFromParcel(source: Parcel) = readFromParcel(source)
            override fun newArray(size: Int) = arrayOfNulls<ValidateOtpErrorModel?>(size)
        }

        private fun readFromParcel(source: Parcel): ValidateOtpErrorModel = ValidateOtpErrorModel(source.readString())
    }

    /**
     * flags is ignored, and only the message is written, so the reader must consume exactly one
     * string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

}
