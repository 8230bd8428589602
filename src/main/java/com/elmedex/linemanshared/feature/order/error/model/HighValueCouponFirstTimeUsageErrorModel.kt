/*
 * Error model holding one reference code, sent through a Parcel as a single string.
 */
package com.elmedex.linemanshared.feature.order.error.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

class HighValueCouponFirstTimeUsageErrorModel(
    val refCode: String,
) : BaseErrorModel() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(refCode)
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<HighValueCouponFirstTimeUsageErrorModel> {
        override fun createFromParcel(parcel: Parcel) =
          with(parcel) {
            // The code is required, so a parcel holding null here throws when the non-null
            // assertion runs.
            HighValueCouponFirstTimeUsageErrorModel(readString()!!)
          }

        override fun newArray(size: Int): Array<HighValueCouponFirstTimeUsageErrorModel?> = arrayOfNulls(size)
      }
  }
}
