/*
 * Models the messenger main screen's state as Parcelable data classes with hand-written Parcel
 * code, plus a plain model for a text-input list dialog. Content holds recent addresses and sender
 * and recipient Contacts, which in turn hold Location and LineContact values. Each writeToParcel
 * writes its fields in a fixed order, calling the nested types' writers in place. The matching
 * CREATOR.createFromParcel reads them back in that exact order through the nested creators. A
 * Parcel is a flat stream with no field names, so any change to one side's order or flags must be
 * made on the other side too.
 */
package com.elmedex.fmc.messenger.feature.main.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.common.dialog.TextInputField

sealed class MessengerMainUiModel {
/**
 * Top-level parcelable state; Contact, RecentAddress, Location and LineContact are declared inside
 * it.
 */
data class Content(
        val recentAddresses: MutableList<RecentAddress>?,
        val sender: Contact?,
        val recipient: Contact?,
        val memo: String?,
        val roundTrip: Boolean?
) : Parcelable {

    // Each nullable value is preceded by an int flag: 1 when the value follows, 0 when it is null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a presence flag, then the count, then each element's fields inline with no
        // per-element flag. A two-item list gives 1, 2, then two RecentAddress records; an empty
        // list gives 1, 0 and reads back as an empty list, not null.
        if (recentAddresses != null) {
            parcel.writeInt(1)
            parcel.writeInt(recentAddresses.size)
            for (address in recentAddresses) {
                // Each element is written as a bare record, so createFromParcel must call
                // RecentAddress.CREATOR exactly count times.
                address.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (sender != null) {
            parcel.writeInt(1)
            sender.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (recipient != null) {
            parcel.writeInt(1)
            recipient.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Needs no flag, because writeString records a null itself and readString returns it as
        // null.
        parcel.writeString(memo)
        // Uses two ints: null is written as 0, true as 1, 1 and false as 1, 0.
        if (roundTrip != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (roundTrip) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Content the static CREATOR field that Android looks up
     * when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            // Reads back as an ArrayList, which satisfies the MutableList type of the constructor.
            val recentAddresses: ArrayList<RecentAddress>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                recentAddresses = ArrayList(count)
                while (count != 0) {
                    recentAddresses.add(RecentAddress.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                recentAddresses = null
            }
            // The sender flag must be read before the recipient flag, matching the write order.
            val sender = if (parcel.readInt() != 0) Contact.CREATOR.createFromParcel(parcel) else null
            val recipient = if (parcel.readInt() != 0) Contact.CREATOR.createFromParcel(parcel) else null
            val memo = parcel.readString()
            // The inner readInt runs only when the outer flag was 1, so a null roundTrip uses one
            // int and a set value uses two.
            val roundTrip = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return Content(recentAddresses, sender, recipient, memo, roundTrip)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A person and their address for one side of the trip, with optional coordinates and LINE
     * contact.
     */
    data class Contact(
            val name: String?,
            val phone: String?,
            val addressName: String?,
            val addressDetail: String?,
            val placeId: String?,
            val location: Location?,
            val lineContact: LineContact?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(phone)
            parcel.writeString(addressName)
            parcel.writeString(addressDetail)
            parcel.writeString(placeId)
            // The five strings come first, so the flag for location always follows placeId in the
            // stream.
            if (location != null) {
                parcel.writeInt(1)
                location.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (lineContact != null) {
                parcel.writeInt(1)
                lineContact.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Contact> {
            /**
             * The arguments are evaluated left to right, which keeps these reads in the same order
             * as writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Contact {
                return Contact(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) Location.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) LineContact.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<Contact?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Its field order differs from Contact's, with the address fields before name and phone. Each
     * class reads in its own constructor order, so the two layouts must not be swapped.
     */
    data class RecentAddress(
            val addressName: String?,
            val addressDetail: String?,
            val placeId: String?,
            val name: String?,
            val phone: String?,
            val location: Location?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(addressName)
            parcel.writeString(addressDetail)
            parcel.writeString(placeId)
            parcel.writeString(name)
            parcel.writeString(phone)
            if (location != null) {
                parcel.writeInt(1)
                location.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RecentAddress> {
            override fun createFromParcel(parcel: Parcel): RecentAddress {
                return RecentAddress(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) Location.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<RecentAddress?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Each coordinate gets its own flag, so a Location can carry one coordinate without the other.
     */
    data class Location(
            val lat: Double?,
            val lng: Double?
    ) : Parcelable {

        /**
         * A lat of 35.6 is written as 1 followed by the double; a null lat is written as a single
         * 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (lat != null) {
                parcel.writeInt(1)
                parcel.writeDouble(lat)
            } else {
                parcel.writeInt(0)
            }
            if (lng != null) {
                parcel.writeInt(1)
                parcel.writeDouble(lng)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                // Each readDouble runs only after its flag reads as nonzero.
                return Location(
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) parcel.readDouble() else null)
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Its fields are mutable and default to null, so the type can be built empty and filled in
     * later.
     */
    data class LineContact(
            var mid: String? = null,
            var displayName: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mid)
            parcel.writeString(displayName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LineContact> {
            override fun createFromParcel(parcel: Parcel): LineContact {
                return LineContact(
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<LineContact?> {
                return arrayOfNulls(size)
            }
        }
    }
}
/**
 * A plain holder for the dialog's title, button text, input fields, focused field index and
 * contact type. It is not Parcelable, and every parameter has an empty or zero default.
 */
data class TextInputListDialogUiModel(var title: String = "",
                                      val buttonText: String = "",
                                      val fields: ArrayList<TextInputField> = arrayListOf(),
                                      val focusPosition: Int = 0,
                                      val contactType: String = ""
)
}
