/*
 * Wraps one error message as a BaseErrorModel that Android can write to and rebuild from a Parcel.
 */
package com.elmedex.linemanshared.feature.coupon.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

class VerifyAndSaveUserCouponErrorModel(val message: String) : BaseErrorModel() {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(message)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<VerifyAndSaveUserCouponErrorModel> = ParcelCreator()
	}

	class ParcelCreator : Parcelable.Creator<VerifyAndSaveUserCouponErrorModel> {
		/**
		 * Reads back the single string that writeToParcel wrote; a null string throws here,
		 * because the message must be non-null.
		 */
		override fun createFromParcel(parcel: Parcel) = VerifyAndSaveUserCouponErrorModel(parcel.readString()!!)

		override fun newArray(size: Int) = kotlin.arrayOfNulls<VerifyAndSaveUserCouponErrorModel>(size)
	}
}
