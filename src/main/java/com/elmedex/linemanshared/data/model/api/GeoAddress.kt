/*
 * Holds a Gson-mapped geographic address with coordinates and text fields, and parcels it by hand.
 * writeToParcel and CREATOR must agree on field order: two doubles, then six strings. equals,
 * hashCode and toString cover the same eight constructor fields and leave out the derived latLng.
 */
package com.elmedex.linemanshared.data.model.api

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel

data class GeoAddress(
  @SerializedName("latitude")
  var latitude: Double = 0.0,
  @SerializedName("longitude")
  var longitude: Double = 0.0,
  @SerializedName("address")
  var address: String? = null,
  @SerializedName("addressMemo")
  var addressMemo: String? = null,
  @SerializedName("placeId")
  var placeId: String? = null,
  @SerializedName("region")
  var region: String? = null,
  @SerializedName("address1")
  var address1: String? = null,
  @SerializedName("address2")
  var address2: String? = null
) : Parcelable {

  /**
   * Built once from the constructor values, so later assignments to latitude or longitude do not
   * update it. After unparcelling, the constructor call in createFromParcel builds it again.
   */
  @IgnoredOnParcel
  val latLng = LatLng(latitude, longitude)

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Order must match the constructor arguments read in createFromParcel, because swapping two
   * writes of the same type mixes up those fields without any error.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeDouble(latitude)
    out.writeDouble(longitude)
    out.writeString(address)
    out.writeString(addressMemo)
    out.writeString(placeId)
    out.writeString(region)
    out.writeString(address1)
    out.writeString(address2)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GeoAddress) return false

    // compareTo makes NaN equal to NaN and tells 0.0 apart from -0.0. This matches Double.hashCode
    // below, so equal objects keep equal hashes.
    if (latitude.compareTo(other.latitude) != 0) return false
    if (longitude.compareTo(other.longitude) != 0) return false
    if (address != other.address) return false
    if (addressMemo != other.addressMemo) return false
    if (placeId != other.placeId) return false
    if (region != other.region) return false
    if (address1 != other.address1) return false
    if (address2 != other.address2) return false

    return true
  }

  override fun hashCode(): Int {
    var result = latitude.hashCode()
    result = 31 * result + longitude.hashCode()
    // Null fields add 0, and each step multiplies the running value by 31 before adding the next
    // field.
    result = 31 * result + (address?.hashCode() ?: 0)
    result = 31 * result + (addressMemo?.hashCode() ?: 0)
    result = 31 * result + (placeId?.hashCode() ?: 0)
    result = 31 * result + (region?.hashCode() ?: 0)
    result = 31 * result + (address1?.hashCode() ?: 0)
    result = 31 * result + (address2?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "GeoAddress(latitude=$latitude, longitude=$longitude, address=$address, addressMemo=$addressMemo, placeId=$placeId, region=$region, address1=$address1, address2=$address2)"
  }


  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GeoAddress> {
      override fun createFromParcel(source: Parcel): GeoAddress {
        return GeoAddress(
          source.readDouble(),
          source.readDouble(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
        )
      }

      override fun newArray(size: Int): Array<GeoAddress?> {
        return arrayOfNulls(size)
      }
    }
  }
}
