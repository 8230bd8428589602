/*
 * Models a payment provider record that Gson fills from the JSON keys in the SerializedName
 * annotations, with every field nullable and defaulting to null, and lets it move between Android
 * components as a Parcelable. writeToParcel writes the eight strings in declaration order, the
 * Parcel constructor reads them back in that same order, and CREATOR hands incoming parcels to
 * that constructor.
 */
package com.elmedex.linemanshared.feature.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProviderInfoResponse(
    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,
    @SerializedName("creditCardNumber")
    val creditCardNumber: String? = null,
    @SerializedName("registerAt")
    val registeredAt: String? = null,
    @SerializedName("expireAt")
    val expireAt: String? = null,
    @SerializedName("creditCardNickname")
    val creditCardNickName: String? = null,
    @SerializedName("creditCardBrand")
    val creditCardBrand: String? = null,
    @SerializedName("creditCardBrandDisplay")
    val creditCardBrandDisplay: String? = null,
    @SerializedName("provider")
    val provider: String? = null
) : Parcelable {

  /**
   * Reads are positional, so adding or reordering a field must change writeToParcel in the same
   * way; a null written by writeString reads back as null.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(), // paymentMethod
      parcel.readString(), // creditCardNumber
      parcel.readString(), // registeredAt
      parcel.readString(), // expireAt
      parcel.readString(), // creditCardNickName
      parcel.readString(), // creditCardBrand
      parcel.readString(), // creditCardBrandDisplay
      parcel.readString()) // provider

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(paymentMethod)
      writeString(creditCardNumber)
      writeString(registeredAt)
      writeString(expireAt)
      writeString(creditCardNickName)
      writeString(creditCardBrand)
      writeString(creditCardBrandDisplay)
      writeString(provider)
    }
  }

  /**
   * Zero, since no file descriptors are written.
   */
  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<ProviderInfoResponse> {
    override fun createFromParcel(parcel: Parcel): ProviderInfoResponse = ProviderInfoResponse(parcel)

    override fun newArray(size: Int): Array<ProviderInfoResponse?> = arrayOfNulls(size)
  }
}
