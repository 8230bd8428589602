/*
 * Carries an optional latitude, longitude and text address plus an optional address book selection
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must mirror each other.
 * The address is written first as a serializable. It is followed by a 0/1 presence flag, then the
 * selection's own parcel data.
 */
package com.elmedex.linemanshared.feature.messenger.common

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.feature.addressbook.selection.model.AddressBookSelectModel

/**
 * Parcelable holder for an address (latitude, longitude, text) and an optional address book selection.
 */
data class MessengerAddressBookModel(
    val address: Triple<Double, Double, String>? = null,
    val addressBookSelectModel: AddressBookSelectModel? = null
): Parcelable {
    
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeSerializable(address)
        // A flag of 0 stands for null, and createFromParcel checks it before reading, so the
        // reader never consumes selection bytes that were not written.
        if (addressBookSelectModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addressBookSelectModel.writeToParcel(parcel, flags)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR: Parcelable.Creator<MessengerAddressBookModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MessengerAddressBookModel {
            // Arguments are read in write order; changing the order on one side alone misaligns
            // every later read.
            return MessengerAddressBookModel(
                parcel.readSerializable() as Triple<Double, Double, String>?,
                if (parcel.readInt() == 0) null else AddressBookSelectModel.CREATOR.createFromParcel(parcel)
            )
        }
        
        override fun newArray(size: Int): Array<MessengerAddressBookModel?> {
            return arrayOfNulls(size)
        }
    }
    
}
