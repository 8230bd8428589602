/*
 * Represents one friend entry (mid, name, picture URL and an optional LineFriendCardUiModel) and
 * parcels it as three strings followed by a presence flag. When the flag is 1, the card's own
 * layout is nested after it.
 */
package com.elmedex.linemanshared.feature.linesdk.linehelper.presenter.model

import android.os.Parcel
import android.os.Parcelable

data class LineFriendModel(
    val mid: String,
    val name: String,
    val pictureUrl: String,
    val card: LineFriendCardUiModel?
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<LineFriendModel> {
        override fun createFromParcel(parcel: Parcel) =
            LineFriendModel(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<LineFriendModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineFriendModel> =
            ParcelCreator()
    }

    /**
     * The three !! reads hold for parcels written by writeToParcel, since those fields are
     * non-null. Reading the card delegates to LineFriendCardUiModel.CREATOR, which may in turn
     * read a nested badge.
     */
    constructor(parcel: Parcel) : this(
        mid = parcel.readString()!!,
        name = parcel.readString()!!,
        pictureUrl = parcel.readString()!!,
        card = if (parcel.readInt() != 0) {
            LineFriendCardUiModel.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mid)
        parcel.writeString(name)
        parcel.writeString(pictureUrl)
        parcel.writeInt(if (card != null) 1 else 0)
        // The card writes its id, its picture URL and its badge flag, plus the badge fields when
        // present, right after this flag.
        card?.writeToParcel(parcel, 0)
    }
}
