/*
 * Error model that carries a coupon-apply failure message across Parcel boundaries. writeToParcel
 * writes only message, and CREATOR reads that one string back to rebuild the object.
 */
package com.elmedex.linemanshared.feature.coupon.data

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

class ApplyCouponErrorModel(val message: String) : BaseErrorModel() {

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(message)
    }

    class ParcelCreator : Parcelable.Creator<ApplyCouponErrorModel> {

        override fun createFromParcel(parcel: Parcel): ApplyCouponErrorModel {
            // Reads the single string written by writeToParcel; if the parcel yields null, the !!
            // throws NullPointerException.
            return ApplyCouponErrorModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ApplyCouponErrorModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyCouponErrorModel> = ParcelCreator()
    }
}
