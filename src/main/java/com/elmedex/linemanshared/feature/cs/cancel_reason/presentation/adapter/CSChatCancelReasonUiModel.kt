/*
 * Holds one cancel-reason choice with its key, label, selection, free-text other reason, error
 * flag and style, and lets it cross Android Parcel boundaries. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them. Style is stored by its enum name and restored
 * with valueOf. CREATOR rebuilds single instances and arrays from a Parcel.
 */
package com.elmedex.linemanshared.feature.cs.cancel_reason.presentation.adapter

import android.os.Parcel
import android.os.Parcelable

data class CSChatCancelReasonUiModel(
    val key: String,
    var isSelected: Boolean,
    val reason: String,
    var otherReason: String = "",
    var showEditTextError: Boolean = false,
    val style: ChoiceStyle
) : Parcelable {
    /**
     * The read order must match the write order. Each non-null assertion throws if a string slot
     * holds null, and valueOf throws on an unknown style name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        ChoiceStyle.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // Booleans are written as 1 or 0, and any non-zero int reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(reason)
        parcel.writeString(otherReason)
        parcel.writeInt(if (showEditTextError) 1 else 0)
        parcel.writeString(style.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CSChatCancelReasonUiModel> {
        override fun createFromParcel(parcel: Parcel): CSChatCancelReasonUiModel {
            return CSChatCancelReasonUiModel(parcel)
        }

        override fun newArray(size: Int): Array<CSChatCancelReasonUiModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The outer model writes style.name itself rather than calling this enum's writeToParcel.
     */
    enum class ChoiceStyle : Parcelable {
        NORMAL,
        OTHER;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<ChoiceStyle> {
            override fun createFromParcel(parcel: Parcel): ChoiceStyle {
                return ChoiceStyle.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ChoiceStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
