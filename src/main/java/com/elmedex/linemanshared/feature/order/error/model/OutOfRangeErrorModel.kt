/*
 * Error model holding four strings that are written and read by position in the order title,
 * message, positive, negative.
 */
package com.elmedex.linemanshared.feature.order.error.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

class OutOfRangeErrorModel(
    val title: String,
    val message: String,
    val positive: String,
    val negative: String,
) : BaseErrorModel() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(title)
      writeString(message)
      writeString(positive)
      writeString(negative)
    }
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<OutOfRangeErrorModel> {
        override fun createFromParcel(parcel: Parcel) =
          with(parcel) {
            // Arguments are positional, so the four reads must match both the constructor order
            // and the write order. Each value must be non-null or the read throws.
            OutOfRangeErrorModel(
              readString()!!,
              readString()!!,
              readString()!!,
              readString()!!,
            )
          }

        override fun newArray(size: Int): Array<OutOfRangeErrorModel?> = arrayOfNulls(size)
      }
  }
}
