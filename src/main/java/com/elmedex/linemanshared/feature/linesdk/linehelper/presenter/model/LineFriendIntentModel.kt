/*
 * Describes a friend-picking request (selection kind, mode, destination and extra Info) and moves
 * it between components through a Parcel. Each nullable non-string field is written as an int
 * flag, 1 or 0, followed by its value only when present. Enums travel as their name and are
 * restored with valueOf. The outer writeToParcel writes the three enum slots and then hands the
 * same Parcel to Info, and the Parcel constructor reads in exactly that order, so adding or
 * reordering a field means changing both sides.
 */
package com.elmedex.linemanshared.feature.linesdk.linehelper.presenter.model

import android.os.Parcel
import android.os.Parcelable
import com.linecorp.linemanth.android.base.data.constant.Service

data class LineFriendIntentModel(
    val selection: LineFriendIntentModel.Selection?,
    val mode: LineFriendIntentModel.Mode?,
    val destination: LineFriendIntentModel.Destination?,
    val info: LineFriendIntentModel.Info
) : Parcelable
{
    // Optional extras; every property defaults to null, so callers can set only the ones they
    // need.
    data class Info(
        val isWithLineCard: Boolean? = null,
        val service: Service? = null,
        val restaurantId: String? = null,
        val shareUrl: String? = null
    ) : Parcelable
    {
        class ParcelCreator : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel) =
                Info(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<Info>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Info> =
                ParcelCreator()
        }

        // Each flagged read checks the flag first. For example, isWithLineCard = false is stored
        // as 1 then 0 and comes back as false, while null is stored as a lone 0.
        constructor(parcel: Parcel) : this(
            isWithLineCard = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            },
            service = if (parcel.readInt() != 0) {
                // valueOf throws IllegalArgumentException if the stored name matches no Service
                // constant.
                Service.valueOf(parcel.readString()!!)
            } else {
                null
            },
            restaurantId = parcel.readString(),
            shareUrl = parcel.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isWithLineCard != null) 1 else 0)
            isWithLineCard?.let {
                parcel.writeInt(if (it) 1 else 0)
            }

            parcel.writeInt(if (service != null) 1 else 0)
            service?.let {
                parcel.writeString(it.name)
            }

            // These two strings need no flag because writeString and readString already carry
            // null.
            parcel.writeString(restaurantId)
            parcel.writeString(shareUrl)
        }
    }

    // Parceling stores the constant's name, not value, so value can change without affecting round
    // trips.
    enum class Selection constructor(val value: String) {
        SINGLE("single"), MULTIPLE("multiple")
    }

    enum class Mode constructor(val value: String) {
        FRIEND_AND_GROUP("friendAndGroup"), FRIEND("friend")
    }

    enum class Destination constructor(val value: String) {
        WEB_VIEW("webview"), BACKEND("backend")
    }

    class ParcelCreator : Parcelable.Creator<LineFriendIntentModel> {
        override fun createFromParcel(parcel: Parcel) =
            LineFriendIntentModel(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<LineFriendIntentModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineFriendIntentModel> =
            ParcelCreator()
    }

    constructor(parcel: Parcel) : this(
        selection = if (parcel.readInt() != 0) {
            Selection.valueOf(parcel.readString()!!)
        } else {
            null
        },
        mode = if (parcel.readInt() != 0) {
            Mode.valueOf(parcel.readString()!!)
        } else {
            null
        },
        destination = if (parcel.readInt() != 0) {
            Destination.valueOf(parcel.readString()!!)
        } else {
            null
        },
        info = Info.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (selection != null) 1 else 0)
        selection?.let {
            parcel.writeString(it.name)
        }

        parcel.writeInt(if (mode != null) 1 else 0)
        mode?.let {
            parcel.writeString(it.name)
        }

        parcel.writeInt(if (destination != null) 1 else 0)
        destination?.let {
            parcel.writeString(it.name)
        }

        // Info's writeToParcel ignores its flags argument, so passing 0 has no effect on what is
        // written.
        info.writeToParcel(parcel, 0)
    }
}
