/*
 * Holds optional banner and tutorial dialog data for the address book selection screen and
 * flattens it into a Parcel by hand. Each nested type writes its id and url, and the outer model
 * writes each optional child behind an int presence flag. The creators read the values back in
 * exactly the order they were written.
 */
package com.elmedex.linemanshared.feature.addressbook.selection.model

import android.os.Parcel
import android.os.Parcelable

data class AddressBookSelectModel (
        val banner : Banner? = null,
        val messengerTutorialDialog : Dialog? = null,
): Parcelable{

    data class Banner(
            val id : String? = null,
            val url : String? = null,
    ): Parcelable{

        /**
         * Writes id then url; createFromParcel below reads them back in the same order, so both
         * must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR because the Android parcel framework looks up a static field with that
         * name.
         */
        companion object CREATOR : Parcelable.Creator<Banner> {
            override fun createFromParcel(parcel: Parcel): Banner {
                return Banner(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Banner?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class Dialog(
            val id : String? = null,
            val url : String? = null,
    ): Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Dialog> {
            override fun createFromParcel(parcel: Parcel): Dialog {
                return Dialog(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Dialog?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each optional child is preceded by a presence flag: 0 for null, or 1 followed by the
        // child's own fields. For example, no banner and a dialog with id "a" writes 0, then 1,
        // then "a", then the dialog's url.
        if(banner == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        if(messengerTutorialDialog == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            messengerTutorialDialog.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressBookSelectModel> {
        override fun createFromParcel(parcel: Parcel): AddressBookSelectModel {
            // Reads must mirror writeToParcel, with the banner flag and fields first and then the
            // dialog's. Testing == 0 and != 0 gives the same result for the 0 and 1 flags that are
            // written.
            val banner = if(parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel)
            val dialog = if(parcel.readInt() != 0) Dialog.CREATOR.createFromParcel(parcel) else null
            return AddressBookSelectModel(banner, dialog)
        }

        override fun newArray(size: Int): Array<AddressBookSelectModel?> {
            return arrayOfNulls(size)
        }
    }
}
