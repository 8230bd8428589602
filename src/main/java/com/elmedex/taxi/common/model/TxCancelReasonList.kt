/*
 * Holds the cancel reasons a JSON response lists. Each reason is a Parcelable that writes its id,
 * text and display order in that order, and its CREATOR reads them back in the same order. The
 * list wrapper itself is not Parcelable.
 */
package com.elmedex.taxi.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class TxCancelReasonList(
  @SerializedName("cancelReasonList") var cancelReasonList: ArrayList<TxCancelReason>? = null
) {
  data class TxCancelReason(
    @SerializedName("cancelReasonId") val cancelReasonId: String = "",
    @SerializedName("cancelReasonText") val cancelReasonText: String = "",
    @SerializedName("displayOrder") private val displayOrder: Int = DEFAULT_VALUE,
  ) : Parcelable {

    override fun describeContents() = 0

    /**
     * The two strings are declared non-null, so neither is ever written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(cancelReasonId)
      writeString(cancelReasonText)
      writeInt(displayOrder)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<TxCancelReason> =
        object : Parcelable.Creator<TxCancelReason> {
          // The !! calls hold because writeToParcel never writes a null string; a parcel from any
          // other writer with a null there would throw here.
          override fun createFromParcel(source: Parcel): TxCancelReason =
            TxCancelReason(
              source.readString()!!,
              source.readString()!!,
              source.readInt()
            )

          override fun newArray(size: Int): Array<TxCancelReason?> =
            arrayOfNulls(size)
        }
    }
  }

  companion object {
    /**
     * Used as the display order when a reason is built without one.
     */
    private const val DEFAULT_VALUE = 0
  }
}
