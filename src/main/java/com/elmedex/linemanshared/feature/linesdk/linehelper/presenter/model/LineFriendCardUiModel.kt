/*
 * Bundles a card's id, picture URL and optional LineFriendCardBadge for display, and parcels them
 * as two strings and then an int presence flag. The badge's own fields follow that flag only when
 * it is 1.
 */
package com.elmedex.linemanshared.feature.linesdk.linehelper.presenter.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.feature.linesdk.linehelper.data.model.LineFriendCardBadge

data class LineFriendCardUiModel(
    val id: String?,
    val pictureUrl: String,
    val badge: LineFriendCardBadge?
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<LineFriendCardUiModel> {
        override fun createFromParcel(parcel: Parcel) =
            LineFriendCardUiModel(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<LineFriendCardUiModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineFriendCardUiModel> =
            ParcelCreator()
    }

    /**
     * pictureUrl is non-null, so !! holds for parcels this class wrote. The badge flag must be
     * read before delegating to LineFriendCardBadge.CREATOR, or the badge's three strings would be
     * read from the wrong positions.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        pictureUrl = parcel.readString()!!,
        badge = if (parcel.readInt() != 0) {
            LineFriendCardBadge.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(pictureUrl)
        // Writes the flag first so the reader knows whether badge fields follow; for example, a
        // null badge writes a single 0 and nothing else.
        parcel.writeInt(if (badge != null) 1 else 0)
        badge?.writeToParcel(parcel, 0)
    }
}
