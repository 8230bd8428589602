/*
 * Makes a three-string error model Parcelable: writeToParcel writes title, message and positive in
 * that order, and CREATOR delegates to readFromParcel, which reads three strings back and passes
 * them to the constructor in the same positions.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.error

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

class ValidateOtpExceedLimitErrorModel(val title: String,
                                                            val message: String,
                                                            val positive: String): BaseErrorModel() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ValidateOtpExceedLimitErrorModel> = object : Parcelable.Creator<ValidateOtpExceedLimitErrorModel> {
            override fun createFromParcel(source: Parcel) = readFromParcel(source)
            override fun newArray(size: Int) = arrayOfNulls<ValidateOtpExceedLimitErrorModel?>(size)
        }

        /**
         * Swapping any argument here without changing writeToParcel would put, for example, the
         * message text into title.
         */
        private fun readFromParcel(source: Parcel): ValidateOtpExceedLimitErrorModel = ValidateOtpExceedLimitErrorModel(source.readString(),
                source.readString(), source.readString())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(positive)
    }

}
