/*
 * Error model with no fields; its parcel holds only the int 1.
 */
package com.elmedex.linemanshared.feature.order.error.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

class DifferentRegionErrorModel : BaseErrorModel() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<DifferentRegionErrorModel> {
        override fun createFromParcel(parcel: Parcel) =
          with(parcel) {
            // The int written by writeToParcel is read and dropped so the parcel position stays in
            // step with what was written.
            parcel.readInt()
            DifferentRegionErrorModel()
          }

        override fun newArray(size: Int): Array<DifferentRegionErrorModel?> = arrayOfNulls(size)
      }
  }
}
