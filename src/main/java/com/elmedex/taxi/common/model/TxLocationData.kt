/*
 * A place with an optional id, a title, an address and a position, read from JSON and passed
 * through a Parcel. Several alias properties read and write the same two strings. Its position
 * type is the nested TxLatLngData, which shadows the package-level class of the same name inside
 * this file. The parcel holds the three strings followed by the position's two doubles, and
 * CREATOR reads them back in that order.
 */
package com.elmedex.taxi.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class TxLocationData(
  @SerializedName("placeId") var placeId: String?,
  @SerializedName("locationTitle") var locationTitle: String,
  @SerializedName("locationAddress") var locationAddress: String,
  @SerializedName("latLng") var latLng: TxLatLngData,
) : Parcelable {

  /**
   * Gives empty strings, including an empty rather than null placeId, and the position (0.0, 0.0).
   */
  constructor() : this(
    "",
    "",
    "",
    TxLatLngData()
  )

  /** The place's name and address under the names the trip screens read. */
  var name: String get() = locationTitle
    set(value) { locationTitle = value }
  /**
   * Setting address, or addressDetail below, changes locationAddress. Setting name or placeName
   * changes locationTitle.
   */
  var address: String get() = locationAddress
    set(value) { locationAddress = value }

  /** The place's position under the name the summary reads it by. */
  val location: TxLatLngData get() = latLng

  /** The map search's names for the same two strings. */
  var placeName: String get() = locationTitle
    set(value) { locationTitle = value }
  var addressDetail: String get() = locationAddress
    set(value) { locationAddress = value }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(placeId)
    writeString(locationTitle)
    writeString(locationAddress)
    // The position is non-null, so it is written directly with no presence flag, and CREATOR reads
    // it back the same way.
    latLng.writeToParcel(dest, flags)
  }

  /**
   * This nested class has the same fields and parcel layout as the package-level TxLatLngData, but
   * it is a separate type, so one cannot be passed where the other is expected.
   */
  data class TxLatLngData(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
  ) : Parcelable {

    constructor() : this(0.0, 0.0)

    /**
     * Read-only aliases of lat and lng.
     */
    val latitude: Double get() = lat
    val longitude: Double get() = lng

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
        // Only placeId is read as nullable. The title and address use !! because they are non-null
        // and so are never written as null.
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
