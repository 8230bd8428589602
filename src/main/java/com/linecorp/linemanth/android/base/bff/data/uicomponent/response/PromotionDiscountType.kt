/*
 * Gson reads the JSON strings into these constants, and the enum parcels itself by constant name.
 */
package com.linecorp.linemanth.android.base.bff.data.uicomponent.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** How a promotion discounts: by a percentage of the price or by a fixed amount. */
enum class PromotionDiscountType : Parcelable {
    /**
     * The JSON value is fixed here, so renaming the constant won't change what Gson expects.
     */
    @SerializedName("PERCENTAGE")
    PERCENTAGE,

    @SerializedName("AMOUNT")
    AMOUNT;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionDiscountType> = object : Parcelable.Creator<PromotionDiscountType> {
            // valueOf throws for a string that names no constant.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<PromotionDiscountType>(size)
        }
    }
}
