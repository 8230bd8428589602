/*
 * Holds what one map marker needs (place type, icon resource, position as strings, labels, place
 * id, animation and moving flags and an optional icon array) and carries it between Android
 * components as a Parcelable. writeToParcel and TxMapMarkerDataCreator.createFromParcel must walk
 * the ten constructor fields in the same order, since a Parcel is read back by position. The alias
 * properties and the flat and visible flags sit outside that order, so a marker rebuilt from a
 * parcel has flat false and visible true whatever the sender set.
 */
package com.elmedex.taxi.common.model

import android.os.Parcel
import android.os.Parcelable

class TxMapMarkerData(
  var type: String?,
  var icon: Int,
  var latitude: String?,
  var longitude: String?,
  var title: String?,
  var address: String?,
  var placeId: String?,
  var isAnimation: Boolean,
  var isMovingMarker: Boolean,
  var icons: IntArray?
) : Parcelable {
  /**
   * Empty marker for callers that fill fields afterwards: every nullable field is null, icon is 0
   * and both flags are false.
   */
  constructor() : this(null, 0, null, null, null, null, null, false, false, null)

  /** The position under the names the ride screens set it by. */
  var lat: String?
    get() = latitude
    set(value) { latitude = value }
  /**
   * Like lat, lng stores nothing of its own, so writing it changes longitude and with it equality,
   * hash and the parcel.
   */
  var lng: String?
    get() = longitude
    set(value) { longitude = value }

  /** The summary's names: which place the marker is (its type, a TxLocationMode value) and its name. */
  var locationType: String?
    get() = type
    set(value) { type = value }
  var name: String?
    get() = title
    set(value) { title = value }

  /** Drawn flat on the map (turning with it), and shown; neither is parceled. */
  var flat: Boolean = false
  var visible: Boolean = true

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type)
    parcel.writeInt(icon)
    parcel.writeString(latitude)
    parcel.writeString(longitude)
    parcel.writeString(title)
    parcel.writeString(address)
    parcel.writeString(placeId)
    // Each flag goes into the parcel as an Int, 1 or 0, and createFromParcel treats any non-zero
    // value as true.
    parcel.writeInt(if (isAnimation) 1 else 0)
    parcel.writeInt(if (isMovingMarker) 1 else 0)
    // writeIntArray records a null array differently from an empty one, and createIntArray on the
    // read side gives back null or a new array with the same contents.
    parcel.writeIntArray(icons)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TxMapMarkerData) return false

    if (type != other.type) return false
    if (icon != other.icon) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    if (title != other.title) return false
    if (address != other.address) return false
    if (placeId != other.placeId) return false
    if (isAnimation != other.isAnimation) return false
    if (isMovingMarker != other.isMovingMarker) return false
    // Arrays compare by content, so two markers holding separate but equal icon arrays are equal;
    // flat and visible take no part in equality.
    if (!icons.contentEquals(other.icons)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = type?.hashCode() ?: 0
    result = 31 * result + icon
    result = 31 * result + (latitude?.hashCode() ?: 0)
    result = 31 * result + (longitude?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (address?.hashCode() ?: 0)
    result = 31 * result + (placeId?.hashCode() ?: 0)
    result = 31 * result + if (isAnimation) 1 else 0
    result = 31 * result + if (isMovingMarker) 1 else 0
    // contentHashCode matches the contentEquals in equals, keeping equal markers at equal hashes.
    result = 31 * result + (icons?.contentHashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TxMapMarkerData(type=$type, icon=$icon, latitude=$latitude, longitude=$longitude, title=$title, " +
      "address=$address, placeId=$placeId, isAnimation=$isAnimation, isMovingMarker=$isMovingMarker, " +
      "icons=${icons.contentToString()})"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TxMapMarkerData> = TxMapMarkerDataCreator()
  }

  /**
   * Parcelable creator
   */
  class TxMapMarkerDataCreator : Parcelable.Creator<TxMapMarkerData> {
    override fun createFromParcel(parcel: Parcel): TxMapMarkerData {
      return TxMapMarkerData(
        type = parcel.readString(),
        icon = parcel.readInt(),
        latitude = parcel.readString(),
        longitude = parcel.readString(),
        title = parcel.readString(),
        address = parcel.readString(),
        placeId = parcel.readString(),
        isAnimation = parcel.readInt() != 0,
        isMovingMarker = parcel.readInt() != 0,
        icons = parcel.createIntArray()
      )
    }

    override fun newArray(size: Int): Array<TxMapMarkerData?> {
      return arrayOfNulls(size)
    }
  }
}
