/*
 * Describes where the mart main screen should navigate automatically inside a store, either to one
 * item's detail or to a group, and makes each case Parcelable. Each subclass writes only its own
 * fields, with no marker saying which case it is, so a reader must choose the matching CREATOR.
 */
package com.elmedex.linemanshared.feature.mart.presentation

import android.os.Parcel
import android.os.Parcelable

sealed class MartMainInStoreAutoNavigate : Parcelable {

    data class ItemDetail(
        val itemUiModel: MartItemUiModel,
    ) : MartMainInStoreAutoNavigate() {
        /**
         * Reads the whole item through MartItemUiModel's own reader, matching writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            MartItemUiModel.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            itemUiModel.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ItemDetail> {
            override fun createFromParcel(parcel: Parcel): ItemDetail {
                return ItemDetail(parcel)
            }

            override fun newArray(size: Int): Array<ItemDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Group(val groupId: String, val subMenuGroupId: String?) : MartMainInStoreAutoNavigate() {
        /**
         * groupId must be non-null, because !! throws on a null string, while subMenuGroupId may
         * be null.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupId)
            parcel.writeString(subMenuGroupId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                return Group(parcel)
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }
    }
}
