package com.elmedex.linemanshared.common.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonSyntaxException
import com.elmedex.linemanshared.data.error.BaseErrorModel

/**
 * Base error response info
 *
 *
 * This is a base error model returned in the error response.
 *
 * @property title        Title of the error response info
 * @property message      Message of the error response info
 * @property positive   Action for positive button
 * @property negative   Action for negative button
 * @property alertType    Alert type for error
 */
class BaseErrorResponseInfo(
   @SerializedName("title") val title: String?,
   @SerializedName("message", alternate = ["description"]) val message: String?,
   @SerializedName("positive") val positive: ButtonAction? = null,
   @SerializedName("negative") val negative: ButtonAction? = null,
   @SerializedName("alertType") val alertType: AlertType? = null,
   @SerializedName("payload") private val payload: Any? = null,
   @SerializedName("code") override val code: String? = null
) : BaseErrorModel() {

   /**
    * Parse payload to specific error model
    *
    * @return Parsed error detail model, or null if parsing fails
    */
   fun <T> parsePayload(gson: Gson, clazz: Class<T>): T? {
      // Stays null when Gson throws JsonSyntaxException. A null payload also yields null, because it serialises to
      // "null" and parses back as null.
      var model: T? = null
      try {
         // The payload is turned back into JSON so Gson can rebuild it as clazz, for example from
         // a map Gson produced.
         val jsonString = gson.toJson(payload)
         model = gson.fromJson(jsonString, clazz)
      } catch (e: JsonSyntaxException) {
         e.printStackTrace()
      }

      return model
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BaseErrorResponseInfo) return false

      if (title != other.title) return false
      if (message != other.message) return false
      if (positive != other.positive) return false
      if (negative != other.negative) return false
      if (alertType != other.alertType) return false
      if (payload != other.payload) return false
      // Compares through code, which here is the error code read from the response.
      if (code != other.code) return false

      return true
   }

   override fun hashCode(): Int {
      var result = title?.hashCode() ?: 0
      result = 31 * result + (message?.hashCode() ?: 0)
      result = 31 * result + (positive?.hashCode() ?: 0)
      result = 31 * result + (negative?.hashCode() ?: 0)
      result = 31 * result + (alertType?.hashCode() ?: 0)
      // Kotlin's Any?.hashCode() gives 0 for null, so a null payload needs no safe call.
      result = 31 * result + payload.hashCode()
      result = 31 * result + (code?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      return "BaseErrorResponseInfo(title=$title, message=$message, positive=$positive, negative=$negative, alertType=$alertType, payload=$payload, code=$code)"
   }

   // region Parcelable

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(title)
      parcel.writeString(message)
      if (positive != null) {
         parcel.writeInt(1)
         positive.writeToParcel(parcel, 0)
      } else {
         parcel.writeInt(0)
      }
      if (negative != null) {
         parcel.writeInt(1)
         negative.writeToParcel(parcel, 0)
      } else {
         parcel.writeInt(0)
      }
      if (alertType != null) {
         parcel.writeInt(1)
         // Like the other optional fields, AlertType is written after a presence flag and stored
         // by its constant name.
         alertType.writeToParcel(parcel, 0)
      } else {
         parcel.writeInt(0)
      }
      // writeValue records the value's type so readValue can rebuild it. A payload type that
      // Parcel cannot write makes this throw.
      parcel.writeValue(payload)
      parcel.writeString(code)
   }

   companion object CREATOR : Parcelable.Creator<BaseErrorResponseInfo> {

      override fun createFromParcel(parcel: Parcel): BaseErrorResponseInfo {
         // Reads mirror writeToParcel exactly: two strings, three flagged optionals, then the
         // payload value and code.
         return BaseErrorResponseInfo(
            title = parcel.readString(),
            message = parcel.readString(),
            positive = if (parcel.readInt() != 0) ButtonAction.CREATOR.createFromParcel(parcel) else null,
            negative = if (parcel.readInt() != 0) ButtonAction.CREATOR.createFromParcel(parcel) else null,
            alertType = if (parcel.readInt() != 0) AlertType.CREATOR.createFromParcel(parcel) else null,
            payload = parcel.readValue(Any::class.java.classLoader),
            code = parcel.readString()
         )
      }

      override fun newArray(size: Int): Array<BaseErrorResponseInfo?> {
         return arrayOfNulls(size)
      }

   }

   // endregion

}
