/*
 * Base Parcelable that carries a deep link's Uri, which subclasses extend with extra fields. Its
 * parcel holds only the Uri. Each subclass overrides writeToParcel and has its own CREATOR, so a
 * parcel must be read back with the CREATOR of the class that wrote it.
 */
package com.elmedex.linemanshared.data.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

open class DeepLinkData(open val uri: Uri? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
    }

    class DeepLinkDataCreator : Parcelable.Creator<DeepLinkData> {
        override fun createFromParcel(parcel: Parcel): DeepLinkData {
            // Reads the Uri from the same first slot that writeToParcel fills.
            return DeepLinkData(uri = parcel.readParcelable(DeepLinkData::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<DeepLinkData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkData> = DeepLinkDataCreator()
    }
}
