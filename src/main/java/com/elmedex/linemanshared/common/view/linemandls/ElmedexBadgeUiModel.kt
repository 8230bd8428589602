/*
 * Holds the data for one badge (texts, colors as strings, an optional position, an image address,
 * a show-image flag and an optional priority) and turns it into an Android Parcel and back.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order. The nullable enum and the nullable Int are each written after a 1/0 presence flag.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.os.Parcel
import android.os.Parcelable

data class ElmedexBadgeUiModel(
    val name: String?,
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val position: ElmedexBadgePosition? = null,
    val imageUrl: String? = null,
    var isShowImage: Boolean = true,
    val shortText: String? = null,
    val priority: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElmedexBadgeUiModel> = object : Parcelable.Creator<ElmedexBadgeUiModel> {
            override fun createFromParcel(source: Parcel): ElmedexBadgeUiModel {
                // Reads the fields in exactly the order writeToParcel writes them. A stored
                // position name that is not an ElmedexBadgePosition constant makes valueOf throw.
                return ElmedexBadgeUiModel(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) ElmedexBadgePosition.valueOf(source.readString()!!) else null,
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<ElmedexBadgeUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(text)
        writeString(textColor)
        writeString(backgroundColor)

        // A flag of 1 is followed by the enum constant's name. A null position writes only 0.
        if (position != null) {
            writeInt(1)
            writeString(position.name)
        } else {
            writeInt(0)
        }

        writeString(imageUrl)
        // The Boolean is stored as the Int 1 or 0.
        writeInt(if (isShowImage) 1 else 0)
        writeString(shortText)

        // For example, priority 5 writes 1 and then 5, while null writes only 0, so the reader
        // reads a second Int only after a nonzero flag.
        if (priority != null) {
            writeInt(1)
            writeInt(priority)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

}
