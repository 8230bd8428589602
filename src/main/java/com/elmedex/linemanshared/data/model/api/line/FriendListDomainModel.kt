/*
 * Holds a contact total and an optional LineUser list, and parcels them as the total, a presence
 * flag, then the count and each contact. Each contact goes through writeParcelable, so the stream
 * also carries its class name, which readParcelable resolves with this class's loader.
 */
package com.elmedex.linemanshared.data.model.api.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FriendListDomainModel(
    @SerializedName("total")
    val total: Int,
    @SerializedName("contacts")
    val contacts: List<LineUser>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // a leading flag tells whether the list is present
        if (parcel.readInt() != 0) {
            arrayListOf<LineUser>().apply {
                repeat(parcel.readInt()) {
                    // readParcelable may return null; the assertion turns that into an exception
                    // instead of a null element.
                    add(parcel.readParcelable<LineUser>(FriendListDomainModel::class.java.classLoader)!!)
                }
            }
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // total is written as is and never checked against the contact count.
        parcel.writeInt(total)
        if (contacts != null) {
            parcel.writeInt(1)
            parcel.writeInt(contacts.size)
            contacts.forEach {
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FriendListDomainModel> {
        override fun createFromParcel(parcel: Parcel): FriendListDomainModel {
            return FriendListDomainModel(parcel)
        }

        override fun newArray(size: Int): Array<FriendListDomainModel?> {
            return arrayOfNulls(size)
        }
    }
}
