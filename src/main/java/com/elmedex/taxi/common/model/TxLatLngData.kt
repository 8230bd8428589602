/*
 * A latitude and longitude pair that can be read from JSON and passed through a Parcel. It writes
 * two doubles and reads them back in the same order.
 */
package com.elmedex.taxi.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class TxLatLngData(
  @SerializedName("lat") val lat: Double,
  @SerializedName("lng") val lng: Double,
) : Parcelable {

  /**
   * Gives (0.0, 0.0) when no position is supplied.
   */
  constructor() : this(0.0, 0.0)

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeDouble(lat)
    writeDouble(lng)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TxLatLngData> =
      object : Parcelable.Creator<TxLatLngData> {
        override fun createFromParcel(source: Parcel): TxLatLngData =
          TxLatLngData(
            source.readDouble(),
            source.readDouble()
          )

        override fun newArray(size: Int): Array<TxLatLngData?> = arrayOfNulls(size)
      }
  }
}
