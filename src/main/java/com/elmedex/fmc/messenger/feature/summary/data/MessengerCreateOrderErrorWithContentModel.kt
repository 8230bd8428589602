/*
 * Holds a create-order error like the plain variant, plus one optional key/value Content entry.
 * writeToParcel writes the four shared fields, then a presence int and, when present, the
 * content's own fields inline. CREATOR reads in that same order and checks the int to decide
 * whether to rebuild Content or leave it null.
 */
package com.elmedex.fmc.messenger.feature.summary.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.common.base.ButtonAction
import com.elmedex.linemanshared.data.error.BaseErrorModel

class MessengerCreateOrderErrorWithContentModel(
        val title: String?,
        val message: String?,
        val positive: ButtonAction?,
        val negative: ButtonAction?,
        val content: Content?
) : BaseErrorModel() {

    /**
     * Single key/value entry; the SerializedName annotations map the JSON fields "key" and "value"
     * when Gson parses it, and its own CREATOR handles Parcel use.
     */
    class Content(
            @SerializedName("key") val key: String?,
            @SerializedName("value") val value: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes key then value, which is the order the constructor call in createFromParcel reads
         * them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Content> = object : Parcelable.Creator<Content> {
                override fun createFromParcel(parcel: Parcel): Content {
                    return Content(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<Content?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessengerCreateOrderErrorWithContentModel> = object : Parcelable.Creator<MessengerCreateOrderErrorWithContentModel> {
            override fun createFromParcel(parcel: Parcel): MessengerCreateOrderErrorWithContentModel {
                return MessengerCreateOrderErrorWithContentModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable(MessengerCreateOrderErrorWithContentModel::class.java.classLoader),
                        parcel.readParcelable(MessengerCreateOrderErrorWithContentModel::class.java.classLoader),
                        // A leading int marks whether a content entry follows
                        if (parcel.readInt() != 0) Content.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<MessengerCreateOrderErrorWithContentModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order here must mirror createFromParcel field for field, including the presence
     * int before the content.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeParcelable(positive, flags)
        parcel.writeParcelable(negative, flags)
        // For Content("k", "v") the parcel ends with 1, "k", "v"; for null it ends with only 0.
        if (content != null) {
            parcel.writeInt(1)
            // Content goes in directly rather than through writeParcelable, so no class name is
            // stored, and the reader must call Content.CREATOR itself right after the flag.
            content.writeToParcel(parcel, 0)
            // Returning here keeps the trailing writeInt(0) for the null case only.
            return
        }
        parcel.writeInt(0)
    }
}
