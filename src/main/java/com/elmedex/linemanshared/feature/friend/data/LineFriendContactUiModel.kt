/*
 * Defines Parcelable items for a friend contact list: a sealed base holding a view type, a Loading
 * singleton, and an InviteContact row that embeds ImageResource values. Each writeToParcel is
 * paired with a Creator that reads the same fields back in the same order. A nullable field is
 * preceded by a 1 or 0 flag that says whether it is present. The type field is never written to
 * the parcel; each subclass constructor sets it again.
 */
package com.elmedex.linemanshared.feature.friend.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * type separates the two kinds of item: TYPE_CONTACT_VIEW (0) for InviteContact and
 * TYPE_LOADING_VIEW (1) for Loading.
 */
sealed class LineFriendContactUiModel(
    val type: Int
) : Parcelable {

    /**
     * Loading is a singleton, so its parcel only records that it exists.
     */
    object Loading : LineFriendContactUiModel(
        type = TYPE_LOADING_VIEW,
    ) {

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = LoadingCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // PARCELABLE_WRITE_RETURN_VALUE is nonzero, so readLoading sees a nonzero int and
            // returns the Loading object rather than null.
            dest@ parcel.writeInt(Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
        }

        class LoadingCreator : Parcelable.Creator<Loading> {

            override fun createFromParcel(parcel: Parcel): Loading? {
                return readLoading(parcel)
            }

            override fun newArray(size: Int): Array<Loading?> {
                return newLoadingArray(size)
            }

            /**
             * Any nonzero marker gives back the shared Loading instance, and a zero gives null.
             */
            fun readLoading(parcel: Parcel): Loading? = if (parcel.readInt() != 0) Loading else null

            fun newLoadingArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }
    }

    data class InviteContact(
        var mid: String? = null,
        var profileImage: ImageResource? = null,
        var title: String? = null,
        val subTitle: String? = null,
        val subTitleColor: Int? = null,
        val startSubTitleIcon: ImageResource? = null,
        var buttonText: String?= null,
        var buttonAction: String?= null,
        var isActionButtonEnabled: Boolean = false,
        val data: Bundle? = null,
        var contactType: ContactType = ContactType.FRIEND,
        var isSelect: Boolean = false
    ) : LineFriendContactUiModel(
        type = TYPE_CONTACT_VIEW,
    ) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * readContact reads the fields by position in this exact order, so adding, removing or
         * reordering a field means changing both methods together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mid)
            // For example, a null profileImage writes only a 0, so readContact skips parsing an
            // ImageResource and goes straight on to title.
            profileImage?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: run {
                parcel.writeInt(0)
            }
            parcel.writeString(title)
            parcel.writeString(subTitle)
            subTitleColor?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            startSubTitleIcon?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: run {
                parcel.writeInt(0)
            }
            parcel.writeString(buttonText)
            parcel.writeString(buttonAction)
            parcel.writeInt(if (isActionButtonEnabled) 1 else 0)
            parcel.writeBundle(data)
            // The enum is stored by name, and ContactType.valueOf turns it back into a constant
            // when the parcel is read.
            parcel.writeString(contactType.name)
            parcel.writeInt(if (isSelect) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InviteContact> = InviteContactCreator()
        }

        class InviteContactCreator : Parcelable.Creator<InviteContact> {

            override fun createFromParcel(parcel: Parcel): InviteContact {
                return readContact(parcel)
            }

            override fun newArray(size: Int): Array<InviteContact?> {
                return newContactArray(size)
            }

            fun readContact(parcel: Parcel): InviteContact {
                // Kotlin evaluates arguments left to right, so each read takes from the parcel in
                // the order writeToParcel filled it.
                return InviteContact(
                    parcel.readString(),
                    if (parcel.readInt() != 0) ImageResource.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) ImageResource.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readBundle(),
                    ContactType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            fun newContactArray(size: Int): Array<InviteContact?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * ImageResource is written as two plain values with no flag of its own, so InviteContact
     * writes the presence flag before each embedded one. placeholder defaults to -1.
     */
    data class ImageResource(
        var url: String? = null,
        val placeholder: Int = -1
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeInt(placeholder)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ImageResource> = ImageResourceCreator()
        }

        class ImageResourceCreator : Parcelable.Creator<ImageResource> {

            override fun createFromParcel(parcel: Parcel): ImageResource {
                return readImageResource(parcel)
            }

            override fun newArray(size: Int): Array<ImageResource?> {
                return newImageResourceArray(size)
            }

            fun readImageResource(parcel: Parcel): ImageResource {
                return ImageResource(
                    parcel.readString(),
                    parcel.readInt(),
                )
            }

            fun newImageResourceArray(size: Int): Array<ImageResource?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class ContactType {
        FRIEND, GROUP
    }

    companion object {

        const val TYPE_LOADING_VIEW = 1

        const val TYPE_CONTACT_VIEW = 0
    }
}
