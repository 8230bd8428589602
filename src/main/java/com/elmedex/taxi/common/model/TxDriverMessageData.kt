/*
 * A driver message with a nullable timestamp and five nullable strings, passed through a Parcel.
 * The parcel order is template id, text, time, title, timestamp and then type. This is not the
 * constructor order, so createFromParcel reads into locals first and then builds the object. It is
 * a plain class, so equality is by identity.
 */
package com.elmedex.taxi.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
class TxDriverMessageData(
  @SerializedName("messageTimestamp") val messageTimestamp: Long? = 0L,
  @SerializedName("messageTemplateId") private val messageTemplateId: String? = null,
  @SerializedName("messageText") val messageText: String? = null,
  @SerializedName("messageTime") val messageTime: String? = null,
  @SerializedName("messageTitle") val messageTitle: String? = null,
  @SerializedName("type") val type: String? = null,
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(messageTemplateId)
    writeString(messageText)
    writeString(messageTime)
    writeString(messageTitle)
    // The nullable Long is written as an int flag and then the value only when it is present. For
    // example, a timestamp of 1000 writes 1 and then 1000L, while null writes only 0.
    messageTimestamp.let {
      when (it) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          writeLong(it)
        }
      }
    }
    writeString(type)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TxDriverMessageData> =
      object : Parcelable.Creator<TxDriverMessageData> {
        override fun createFromParcel(source: Parcel): TxDriverMessageData {
          // Read in the same order as writeToParcel writes
          val messageTemplateId = source.readString()
          val messageText = source.readString()
          val messageTime = source.readString()
          val messageTitle = source.readString()
          // The flag tells whether a long follows. Skipping this read, or reading the long without
          // checking the flag, would shift every later read.
          val messageTimestamp = source.readInt().let {
            when (it) {
              0 -> null
              else -> source.readLong()
            }
          }
          val type = source.readString()
          // The arguments are positional and follow the constructor order, with the timestamp
          // first, not the read order.
          return TxDriverMessageData(
            messageTimestamp,
            messageTemplateId,
            messageText,
            messageTime,
            messageTitle,
            type
          )
        }

        override fun newArray(size: Int): Array<TxDriverMessageData?> = arrayOfNulls(size)
      }
  }
}
