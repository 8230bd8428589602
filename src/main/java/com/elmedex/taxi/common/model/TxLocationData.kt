package com.elmedex.taxi.common.model

import android.os.Parcel
import android.os.Parcelable

import jg.c_2

data class TxLocationData(
  @c_2("placeId") var placeId: String?,
  @c_2("locationTitle") var locationTitle: String,
  @c_2("locationAddress") var locationAddress: String,
  @c_2("latLng") var latLng: TxLatLngData,
) : Parcelable {

  /**
   * The no-arg constructor gives empty strings and a 0.0, 0.0 position.
   */
  constructor() : this(
    "",
    "",
    "",
    TxLatLngData()
  )

  override fun describeContents() = 0

  /**
   * latLng is non-null, so it is written inline with no presence flag. placeId is the only
   * nullable string.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(placeId)
    writeString(locationTitle)
    writeString(locationAddress)
    latLng.writeToParcel(dest, flags)
  }

  /**
   * Inside this class, TxLatLngData resolves to this nested type, not the top-level one. Both use
   * the same two-double layout.
   */
  data class TxLatLngData(
    @c_2("lat") val lat: Double,
    @c_2("lng") val lng: Double,
  ) : Parcelable {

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

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TxLocationData> =
      object : Parcelable.Creator<TxLocationData> {
        // Only placeId may come back null. The !! on title and address holds because those fields
        // are always written non-null.
        override fun createFromParcel(source: Parcel): TxLocationData =
          TxLocationData(
            source.readString(),
            source.readString()!!,
            source.readString()!!,
            TxLatLngData.CREATOR.createFromParcel(source)
          )

        override fun newArray(size: Int): Array<TxLocationData?> = arrayOfNulls(size)
      }
  }
}
