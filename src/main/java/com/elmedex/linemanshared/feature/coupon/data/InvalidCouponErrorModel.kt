/*
 * Carries the four texts of an invalid-coupon dialog as an error model that can pass through an
 * Android Parcel.
 */
package com.elmedex.linemanshared.feature.coupon.data

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

class InvalidCouponErrorModel : BaseErrorModel {
    @JvmField
    val title: String
    @JvmField
    val message: String
    @JvmField
    val positiveText: String
    @JvmField
    val negativeText: String

    constructor(title: String, message: String, positive: String, negative: String) : super() {
        this.title = title
        this.message = message
        this.positiveText = positive
        this.negativeText = negative
    }

    /**
     * Writes the four strings in a fixed order, and createFromParcel reads them back in that same
     * order, so any new field must be added at the same position in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        out.writeString(positiveText)
        out.writeString(negativeText)
    }

    class Creator : Parcelable.Creator<InvalidCouponErrorModel> {
        override fun createFromParcel(parcel: Parcel): InvalidCouponErrorModel {
            // Each readString result is force-unwrapped, so a parcel holding a null in any slot
            // throws NullPointerException here.
            return InvalidCouponErrorModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InvalidCouponErrorModel?> {
            return arrayOfNulls<InvalidCouponErrorModel>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvalidCouponErrorModel> = Creator()
    }
}
