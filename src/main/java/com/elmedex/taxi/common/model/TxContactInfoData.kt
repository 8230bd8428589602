/*
 * A contact's phone number and name that can be parsed from JSON and passed through a Parcel. The
 * companion gives both a parcel CREATOR and a key string under which the contact is stored.
 */
package com.elmedex.taxi.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class TxContactInfoData(
  @SerializedName("phoneNumber") var phoneNumber: String? = null,
  @SerializedName("userName") var userName: String? = null,
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Both fields may be null; writeString accepts null and readString returns it, so a null field
   * stays null after a round trip.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(phoneNumber)
    writeString(userName)
  }

  companion object {
    private val TAG by lazy { TxContactInfoData::class.java.canonicalName }

    /** The extra a contact travels under between the taxi screens. */
    val bundleKey: String get() = TAG
    /**
     * Returns the same string as bundleKey, because both read the lazily computed canonical class
     * name.
     */
    val extraKey: String get() = TAG

    @JvmField
    val CREATOR: Parcelable.Creator<TxContactInfoData> =
      object : Parcelable.Creator<TxContactInfoData> {
        override fun createFromParcel(source: Parcel): TxContactInfoData =
          TxContactInfoData(
            source.readString(),
            source.readString()
          )

        override fun newArray(size: Int): Array<TxContactInfoData?> = arrayOfNulls(size)
      }
  }
}
