/*
 * Error model holding an optional code, carried across a Parcel as one nullable string.
 */
package com.elmedex.linemanshared.feature.order.error.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel

data class CreditCardInvalidSecurityCodeErrorModel(
    override val code: String? = null,
) : BaseErrorModel() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(code)
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<CreditCardInvalidSecurityCodeErrorModel> {
        override fun createFromParcel(parcel: Parcel) =
          with(parcel) {
            // readString returns null when null was written, so a missing code comes back as null
            // rather than failing the read.
            CreditCardInvalidSecurityCodeErrorModel(readString())
          }

        override fun newArray(size: Int): Array<CreditCardInvalidSecurityCodeErrorModel?> = arrayOfNulls(size)
      }
  }
}
