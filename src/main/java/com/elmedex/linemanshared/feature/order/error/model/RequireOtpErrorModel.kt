/*
 * Error model holding three optional strings, all defaulting to null, that a Parcel carries as
 * title, message, positive.
 */
package com.elmedex.linemanshared.feature.order.error.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

class RequireOtpErrorModel(
    val title: String? = null,
    val message: String? = null,
    val positive: String? = null,
) : BaseErrorModel() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(title)
      writeString(message)
      writeString(positive)
    }
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<RequireOtpErrorModel> {
        override fun createFromParcel(parcel: Parcel) =
          with(parcel) {
            // No non-null assertion is applied here, so any of the three strings can come back
            // null without failing the read.
            RequireOtpErrorModel(
              readString(),
              readString(),
              readString(),
            )
          }

        override fun newArray(size: Int): Array<RequireOtpErrorModel?> = arrayOfNulls(size)
      }
  }
}
