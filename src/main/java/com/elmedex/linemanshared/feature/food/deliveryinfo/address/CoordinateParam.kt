/*
 * Holds an optional latitude and longitude that can travel in an Android Parcel. writeToParcel
 * writes a presence flag before each value, and CoordinateParamCreator reads them back in the same
 * order, so the two must change together.
 */
package com.elmedex.linemanshared.feature.food.deliveryinfo.address

import android.os.Parcel
import android.os.Parcelable

data class CoordinateParam(val latitude: Double?, val longitude: Double?) : Parcelable {

  /**
   * Order is latitude then longitude, each as an int flag followed by its double only when
   * present. For example, a null latitude with longitude 100.5 writes 0, 1, 100.5.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    latitude?.let { lat ->
      dest.writeInt(1)
      dest.writeDouble(lat)
    } ?: dest.writeInt(0)
    longitude?.let { lon ->
      dest.writeInt(1)
      dest.writeDouble(lon)
    } ?: dest.writeInt(0)
  }

  override fun describeContents(): Int {
    return 0
  }

  class CoordinateParamCreator : Parcelable.Creator<CoordinateParam> {
    override fun createFromParcel(source: Parcel): CoordinateParam {
      // Each value is preceded by a presence flag: 0 means null
      return CoordinateParam(
          source.readInt().let { if (it == 0) null else source.readDouble() },
          source.readInt().let { if (it == 0) null else source.readDouble() })
    }

    override fun newArray(size: Int): Array<CoordinateParam?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField exposes CREATOR as the static field that Android looks up by reflection.
     */
    @JvmField @SuppressWarnings("unused")
    val CREATOR: Parcelable.Creator<CoordinateParam> = CoordinateParamCreator()
  }
}
