/*
 * Error model with four required strings and an optional extra string, all written and read in
 * constructor order.
 */
package com.elmedex.linemanshared.feature.order.error.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

class UnavailableMobilePaymentErrorModel(
    val title: String,
    val message: String,
    val positive: String,
    val negative: String,
    val extra: String?,
) : BaseErrorModel() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(title)
      writeString(message)
      writeString(positive)
      writeString(negative)
      // The extra goes last and may be null; writeString records null so the reader gets null
      // back.
      writeString(extra)
    }
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<UnavailableMobilePaymentErrorModel> {
        override fun createFromParcel(parcel: Parcel) =
          with(parcel) {
            // Only the fifth read omits the non-null assertion, so a null in any of the first four
            // throws.
            UnavailableMobilePaymentErrorModel(
              readString()!!,
              readString()!!,
              readString()!!,
              readString()!!,
              readString(),
            )
          }

        override fun newArray(size: Int): Array<UnavailableMobilePaymentErrorModel?> = arrayOfNulls(size)
      }
  }
}
