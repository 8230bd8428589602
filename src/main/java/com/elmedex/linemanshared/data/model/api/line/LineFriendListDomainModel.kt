/*
 * Holds a contact list plus a total count, filled from JSON through the Gson field names and
 * passed between Android components as a Parcel. The total is written separately and is never
 * compared with the list size. Each contact is written inline by LineUser.writeToParcel and read
 * back by LineUser.CREATOR, so this layout depends on that one.
 */
package com.elmedex.linemanshared.data.model.api.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LineFriendListDomainModel(
    @SerializedName("total")
    val total: Int,

    @SerializedName("contacts")
    val contacts: List<LineUser>?
) : Parcelable {

    // A 1/0 flag tells whether the contact list (size, then entries) follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // An empty list writes 1 then 0 and comes back as an empty list, while null writes only 0
        // and comes back as null. Two contacts write 1, then 2, then two LineUser records.
        contacts?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { user ->
                user.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LineFriendListDomainModel> {
        override fun createFromParcel(parcel: Parcel): LineFriendListDomainModel {
            return LineFriendListDomainModel(
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    // remainder counts the entries still to read and also sets the list's initial
                    // capacity.
                    var remainder = parcel.readInt()
                    ArrayList<LineUser>(remainder).apply {
                        while(remainder != 0) {
                            add(LineUser.CREATOR.createFromParcel(parcel))
                            remainder--
                        }
                    }
                }
                else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<LineFriendListDomainModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineFriendListDomainModel> = Creator()
    }
}
