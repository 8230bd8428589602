/*
 * A driver's details from JSON, passed through a Parcel. The optional location is written behind
 * an int presence flag, followed by seven non-null strings. createFromParcel reads the flag and
 * the strings in exactly the same order, so any new field must be added at the same position on
 * both sides.
 */
package com.elmedex.taxi.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class TxDriverData(
  @SerializedName("currentLocation") val driverLocation: TxLatLngData? = null,
  @SerializedName("driverId") val driverId: String = "",
  @SerializedName("licensePlateNumber") val licensePlateNumber: String = "",
  @SerializedName("name") val name: String = "",
  @SerializedName("phoneNumber") val phoneNumber: String = "",
  @SerializedName("profileUrl") val profileUrl: String = "",
  @SerializedName("rateScore") val rateScore: String = "",
  @SerializedName("taxiColorUrl") val taxiColorUrl: String = "",
) : Parcelable {

  /** The driver's position, under the name the ride screens read it by. */
  val currentLocation: TxLatLngData? get() = driverLocation

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    // Writes 1 followed by the location's two doubles, or only 0 when there is no location. For
    // example, a driver with no location produces int 0 and then the seven strings.
    driverLocation.let {
      when (it) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          it.writeToParcel(dest, flags)
        }
      }
    }
    writeString(driverId)
    writeString(licensePlateNumber)
    writeString(name)
    writeString(phoneNumber)
    writeString(profileUrl)
    writeString(rateScore)
    writeString(taxiColorUrl)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TxDriverData> =
      object : Parcelable.Creator<TxDriverData> {
        // Kotlin evaluates the arguments left to right, so the flag and the optional location are
        // read before driverId, which matches the write order.
        override fun createFromParcel(source: Parcel): TxDriverData =
          TxDriverData(
            source.readInt().let {
              // Any nonzero flag counts as present, but the writer only ever writes 1.
              when (it) {
                0 -> null
                else -> TxLatLngData.CREATOR.createFromParcel(source)
              }
            },
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
          )

        override fun newArray(size: Int): Array<TxDriverData?> = arrayOfNulls(size)
      }
  }
}
