/*
 * Carries a notice's title and body as Gson reads them and writes both strings to a Parcel, title
 * first. CREATOR reads them back in that same order, so the two stay paired.
 */
package com.elmedex.linemanshared.data.model.api.forceupdate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A title and body text the backend sends for a notice. */
class Message(
    @SerializedName("title") var title: String? = null,
    @SerializedName("body") var body: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            // Either string may be null; a null string comes back as null.
            override fun createFromParcel(source: Parcel) = Message(source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<Message>(size)
        }
    }
}
