/*
 * Carries an order id and the URL to redirect to for payment, both optional, parsed by Gson from
 * the orderId and redirectUrl keys and passed between Android components as a Parcelable.
 * writeToParcel writes orderId then redirectUrl, and the Parcel constructor reads them in that
 * same order.
 */
package com.elmedex.linemanshared.feature.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RedirectPaymentUrlResponse(
    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("redirectUrl")
    val redirectUrl: String? = null
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(orderId)
    parcel.writeString(redirectUrl)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<RedirectPaymentUrlResponse> {
    override fun createFromParcel(parcel: Parcel): RedirectPaymentUrlResponse {
      return RedirectPaymentUrlResponse(parcel)
    }

    override fun newArray(size: Int): Array<RedirectPaymentUrlResponse?> {
      return arrayOfNulls(size)
    }
  }
}
