/*
 * Error model with a title, a message and a required button action, parcelled as title, message,
 * then action.
 */
package com.elmedex.linemanshared.feature.order.error.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.linecorp.linemanth.android.base.data.model.core.error.ButtonAction

class PromotionMenuNonCashCollectionModel(
    val positive: ButtonAction,
    val title: String,
    val message: String,
) : BaseErrorModel() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(title)
      writeString(message)
      // The action goes last, after the two strings, and the reader relies on that order.
      writeParcelable(positive, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<PromotionMenuNonCashCollectionModel> {
        override fun createFromParcel(parcel: Parcel) =
          with(parcel) {
            PromotionMenuNonCashCollectionModel(
              title = readString()!!,
              message = readString()!!,
              positive = readParcelable<ButtonAction>(PromotionMenuNonCashCollectionModel::class.java.classLoader) as ButtonAction,
            )
          }

        override fun newArray(size: Int): Array<PromotionMenuNonCashCollectionModel?> = arrayOfNulls(size)
      }
  }
}
