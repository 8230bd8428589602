/*
 * Carries a taxi order (pickup and drop-off locations plus note, payment type, taxi type and
 * coupon code) as Gson-mapped fields that also travel as a Parcelable. Each location goes into the
 * parcel behind an Int marker, 0 for absent and 1 for present followed by that location's own
 * fields. The creator reads the marker before deciding whether to decode a TxLocationData.
 */
package com.elmedex.taxi.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class TxOrderData(
  @SerializedName("origin") var origin: TxLocationData?,
  @SerializedName("destination") var destination: TxLocationData?,
  @SerializedName("note") var note: String?,
  @SerializedName("paymentType") var paymentType: String?,
  @SerializedName("taxiType") var taxiType: String?,
  @SerializedName("couponCode") var couponCode: String?
) : Parcelable {
  constructor(): this(null, null, null, null, null, null)

  /** The pickup is the order's origin. */
  var pickup: TxLocationData?
    get() = origin
    set(value) { origin = value }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // writing origin parcelable
    if (origin == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The marker must come before the location's fields, because createFromParcel reads it first
      // and every later read would shift if the two sides disagreed.
      origin!!.writeToParcel(parcel, flags)
    }

    // writing destination parcelable
    if (destination == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      destination!!.writeToParcel(parcel, flags)
    }

    parcel.writeString(note)
    parcel.writeString(paymentType)
    parcel.writeString(taxiType)
    parcel.writeString(couponCode)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TxOrderData> = TxOrderDataCreator()
  }

  /**
   * Parcelable creator
   */
  class TxOrderDataCreator : Parcelable.Creator<TxOrderData> {
    /**
     * Reads in write order: with origin null and destination set, the parcel holds 0, then 1 and
     * the destination's fields, then the four strings.
     */
    override fun createFromParcel(parcel: Parcel): TxOrderData {
      return TxOrderData(
        origin = if (parcel.readInt() == 0) null else TxLocationData.CREATOR.createFromParcel(parcel),
        destination = if (parcel.readInt() == 0) null else TxLocationData.CREATOR.createFromParcel(parcel),
        note = parcel.readString(),
        paymentType = parcel.readString(),
        taxiType = parcel.readString(),
        couponCode = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<TxOrderData?> {
      return arrayOfNulls(size)
    }
  }
}
