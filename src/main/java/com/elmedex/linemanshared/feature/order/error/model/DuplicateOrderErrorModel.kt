/*
 * Error model for a duplicate order. It carries three strings, an optional button action and an
 * optional code through a Parcel in the order title, message, positive, action, code.
 */
package com.elmedex.linemanshared.feature.order.error.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.linecorp.linemanth.android.base.data.model.core.error.ButtonAction

class DuplicateOrderErrorModel(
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
      // writeParcelable accepts null, so a missing action is written and read back as null.
      writeParcelable(action, flags)
      writeString(code)
    }
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<DuplicateOrderErrorModel> {
        override fun createFromParcel(parcel: Parcel) =
          with(parcel) {
            // Named arguments let the reads follow the parcel order even though the constructor
            // lists action first. Title, message and positive must not be null.
            DuplicateOrderErrorModel(
              title = readString()!!,
              message = readString()!!,
              positive = readString()!!,
              action = readParcelable<ButtonAction>(DuplicateOrderErrorModel::class.java.classLoader),
              code = readString(),
            )
          }

        override fun newArray(size: Int): Array<DuplicateOrderErrorModel?> = arrayOfNulls(size)
      }
  }
}
