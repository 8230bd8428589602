/*
 * Error model holding three non-null strings that a Parcel carries in the order title, message,
 * positive.
 */
package com.elmedex.linemanshared.feature.order.error.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

class QuoteNotFoundErrorModel(
    val title: String,
    val message: String,
    val positive: String,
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
      object : Parcelable.Creator<QuoteNotFoundErrorModel> {
        override fun createFromParcel(parcel: Parcel) =
          with(parcel) {
            // Reads are positional and follow the write order. Changing the order on only one side
            // would mix up the strings, and a null string throws.
            QuoteNotFoundErrorModel(
              readString()!!,
              readString()!!,
              readString()!!,
            )
          }

        override fun newArray(size: Int): Array<QuoteNotFoundErrorModel?> = arrayOfNulls(size)
      }
  }
}
