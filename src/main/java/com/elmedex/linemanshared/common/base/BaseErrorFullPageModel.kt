/*
 * Models a full-page error that Gson reads from JSON and that can be carried across Android
 * Parcels. It holds an image URL, title and message, an optional remark with a content button, and
 * optional positive and negative deep-link buttons. Each nested type writes its fields in a fixed
 * order, and its CREATOR reads them back in that same order. Each nullable nested object is
 * preceded by an int flag, 1 when present and 0 when null, so the reader knows whether to call the
 * nested CREATOR or return null.
 */
package com.elmedex.linemanshared.common.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.error.BaseErrorModel

/**
 * Both positive and negative are typed as DeepLinkButtonAction, so they are parcelled and
 * unparcelled through the same CREATOR.
 */
class BaseErrorFullPageModel(
   @SerializedName("imageUrl") val imageUrl: String?,
   @SerializedName("title") val title: String?,
   @SerializedName("message") val message: String?,
   @SerializedName("remark") val remark: Remark?,
   @SerializedName("positive") val positive: DeepLinkButtonAction?,
   @SerializedName("negative") val negative: DeepLinkButtonAction?,
) : BaseErrorModel() {

   /**
    * Remark
    */
   data class Remark(
      @SerializedName("text") val text: String?,
      @SerializedName("button") val button: ContentButtonAction?,
   ) : Parcelable {

      override fun describeContents(): Int {
         return 0
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
         parcel.writeString(text)
         // The 1/0 marker must come before the button's own fields, because createFromParcel reads
         // it first to decide whether any ContentButtonAction data follows.
         if (button != null) {
            parcel.writeInt(1)
            button.writeToParcel(parcel, 0)
         } else {
            parcel.writeInt(0)
         }
      }

      companion object CREATOR : Parcelable.Creator<Remark> {

         override fun createFromParcel(parcel: Parcel): Remark {
            // Arguments are evaluated in written order, and that keeps the reads aligned with
            // writeToParcel: text first, then the flag, then the button.
            return Remark(
               text = parcel.readString(),
               button = if (parcel.readInt() != 0) ContentButtonAction.CREATOR.createFromParcel(parcel) else null
            )
         }

         override fun newArray(size: Int): Array<Remark?> {
            return arrayOfNulls(size)
         }

      }
   }

   /**
    * Button Action
    */
   open class BaseButtonAction

   /**
    * A button whose payload carries a deep link, used for the page's positive and negative
    * buttons.
    */
   data class DeepLinkButtonAction(
      @SerializedName("text") val text: String?,
      @SerializedName("action") val action: ButtonAction.Action?,
      @SerializedName("payload") val payload: Payload?,
   ) : Parcelable, BaseButtonAction() {

      data class Payload(
         @SerializedName("deepLink") val deepLink: String?,
      ) : Parcelable {

         override fun describeContents(): Int {
            return 0
         }

         override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deepLink)
         }

         companion object CREATOR : Parcelable.Creator<Payload> {

            override fun createFromParcel(parcel: Parcel): Payload {
               return Payload(
                  deepLink = parcel.readString()
               )
            }

            override fun newArray(size: Int): Array<Payload?> {
               return arrayOfNulls(size)
            }
         }
      }

      override fun describeContents(): Int {
         return 0
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
         parcel.writeString(text)
         // The action is stored by its name, and createFromParcel rebuilds it with valueOf, so the
         // name read back must match an Action constant at that time.
         if (action != null) {
            parcel.writeInt(1)
            parcel.writeString(action.name)
         } else {
            parcel.writeInt(0)
         }
         // For example, text "OK" with no action and with a payload writes: a string, int 0, int
         // 1, then the payload's deep-link string.
         if (payload != null) {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, 0)
         } else {
            parcel.writeInt(0)
         }
      }

      companion object CREATOR : Parcelable.Creator<DeepLinkButtonAction> {

         /**
          * Each readInt flag is consumed just before the field it guards, mirroring writeToParcel
          * step for step.
          */
         override fun createFromParcel(parcel: Parcel): DeepLinkButtonAction {
            return DeepLinkButtonAction(
               text = parcel.readString(),
               action = if (parcel.readInt() != 0) ButtonAction.Action.valueOf(parcel.readString()) else null,
               payload = if (parcel.readInt() != 0) Payload.CREATOR.createFromParcel(parcel) else null
            )
         }

         override fun newArray(size: Int): Array<DeepLinkButtonAction?> {
            return arrayOfNulls(size)
         }

      }

   }

   /**
    * Uses the same parcel layout as DeepLinkButtonAction, but its payload holds content text
    * instead of a deep link, and its action is private to this class.
    */
   data class ContentButtonAction(
      @SerializedName("text") val text: String?,
      @SerializedName("action") private val action: ButtonAction.Action?,
      @SerializedName("payload") val payload: Payload?,
   ) : Parcelable, BaseButtonAction() {

      data class Payload(
         @SerializedName("content") val content: String?,
      ) : Parcelable {

         override fun describeContents(): Int {
            return 0
         }

         override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
         }

         companion object CREATOR : Parcelable.Creator<Payload> {

            override fun createFromParcel(parcel: Parcel): Payload {
               return Payload(
                  content = parcel.readString()
               )
            }

            override fun newArray(size: Int): Array<Payload?> {
               return arrayOfNulls(size)
            }
         }
      }

      override fun describeContents(): Int {
         return 0
      }

      /**
       * The layout is text, then the action flag and name, then the payload flag and content, and
       * Remark.createFromParcel relies on this exact sequence after its own flag.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
         parcel.writeString(text)
         if (action != null) {
            parcel.writeInt(1)
            parcel.writeString(action.name)
         } else {
            parcel.writeInt(0)
         }
         if (payload != null) {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, 0)
         } else {
            parcel.writeInt(0)
         }
      }

      companion object CREATOR : Parcelable.Creator<ContentButtonAction> {

         override fun createFromParcel(parcel: Parcel): ContentButtonAction {
            return ContentButtonAction(
               text = parcel.readString(),
               action = if (parcel.readInt() != 0) ButtonAction.Action.valueOf(parcel.readString()) else null,
               payload = if (parcel.readInt() != 0) Payload.CREATOR.createFromParcel(parcel) else null
            )
         }

         override fun newArray(size: Int): Array<ContentButtonAction?> {
            return arrayOfNulls(size)
         }

      }

   }

   // region Parcelable

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Writes the three strings first, then one flagged block for each nested object, and
      // createFromParcel must read in this exact order or every later field shifts.
      parcel.writeString(imageUrl)
      parcel.writeString(title)
      parcel.writeString(message)
      if (remark != null) {
         parcel.writeInt(1)
         remark.writeToParcel(parcel, 0)
      } else {
         parcel.writeInt(0)
      }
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
   }

   /**
    * Restores the model in the same order that writeToParcel wrote it, with positive and negative
    * both going through DeepLinkButtonAction.CREATOR.
    */
   companion object CREATOR : Parcelable.Creator<BaseErrorFullPageModel> {

      override fun createFromParcel(parcel: Parcel): BaseErrorFullPageModel {
         // For example, a page with only a title writes null, the title and null, then three 0
         // flags, and reading that back gives null for remark, positive and negative.
         return BaseErrorFullPageModel(
            imageUrl = parcel.readString(),
            title = parcel.readString(),
            message = parcel.readString(),
            remark = if (parcel.readInt() != 0) Remark.CREATOR.createFromParcel(parcel) else null,
            positive = if (parcel.readInt() != 0) DeepLinkButtonAction.CREATOR.createFromParcel(parcel) else null,
            negative = if (parcel.readInt() != 0) DeepLinkButtonAction.CREATOR.createFromParcel(parcel) else null
         )
      }

      /**
       * Gives the Parcelable framework a typed array whose slots all start as null.
       */
      override fun newArray(size: Int): Array<BaseErrorFullPageModel?> {
         return arrayOfNulls(size)
      }

   }

   // endregion

}
