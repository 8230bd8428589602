/*
 * A singleton error model that can pass through a Parcel. writeToParcel writes one int, and
 * CREATOR reads and discards that int, then returns the same object, so unparcelling never makes a
 * new instance. @JvmField exposes CREATOR as the static field that Parcelable lookup expects.
 */
package com.elmedex.fmc.food.feature.food.promptpay.uploadslip.data

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

object QRPromptPayUploadSlipTokenExpiredErrorModel : BaseErrorModel() {

    @JvmField
    val CREATOR: Parcelable.Creator<QRPromptPayUploadSlipTokenExpiredErrorModel> =
        object : Parcelable.Creator<QRPromptPayUploadSlipTokenExpiredErrorModel> {
            override fun newArray(size: Int): Array<QRPromptPayUploadSlipTokenExpiredErrorModel?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): QRPromptPayUploadSlipTokenExpiredErrorModel {
                // Reading the int keeps the parcel position in step with the single int that
                // writeToParcel writes.
                parcel.readInt()
                return QRPromptPayUploadSlipTokenExpiredErrorModel
            }
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
