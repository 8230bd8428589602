/*
 * Error model carrying three strings, an optional button action and an optional code. Writing and
 * reading both follow the order title, message, positive, action, code.
 */
package com.elmedex.linemanshared.feature.order.error.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.linecorp.linemanth.android.base.data.model.core.error.ButtonAction

class GPRegionChangedErrorModel(
    val action: ButtonAction?,
    val title: String,
    val message: String,
    val positive: String,
    override val code: String?,
) : BaseErrorModel() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(title)
      writeString(message)
      writeString(positive)
      // The action is nullable and is written with writeParcelable, which records null so the
      // reader gets null back.
      writeParcelable(action, flags)
      writeString(code)
    }
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<GPRegionChangedErrorModel> {
        override fun createFromParcel(parcel: Parcel) =
          with(parcel) {
            // Reads use named arguments so they can match the parcel order instead of the
            // constructor order. A null title, message or positive throws at the non-null
            // assertions.
            GPRegionChangedErrorModel(
              title = readString()!!,
              message = readString()!!,
              positive = readString()!!,
              action = readParcelable<ButtonAction>(GPRegionChangedErrorModel::class.java.classLoader),
              code = readString(),
            )
          }

        override fun newArray(size: Int): Array<GPRegionChangedErrorModel?> = arrayOfNulls(size)
      }
  }
}
