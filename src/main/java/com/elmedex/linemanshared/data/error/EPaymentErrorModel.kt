/*
 * Sealed family of payment errors with two nested subclasses, neither of which carries data. Each
 * subclass parcels itself as a single marker int 1. Each CREATOR returns a fresh instance of its
 * own class when the marker is non-zero and null otherwise. Since writeToParcel writes identical
 * bytes for both subclasses, the class that comes back depends only on which CREATOR reads them.
 */
package com.elmedex.linemanshared.data.error

import android.os.Parcel
import android.os.Parcelable

sealed class EPaymentErrorModel : BaseErrorModel() {
    /**
     * This class is open, so it can be extended outside this file even though the sealed parent
     * cannot. Any subclass inherits the marker-only writeToParcel.
     */
    open class RlpErrorModel : EPaymentErrorModel(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<RlpErrorModel> {
            override fun createFromParcel(parcel: Parcel): RlpErrorModel? {
                return if (parcel.readInt() != 0) RlpErrorModel() else null
            }

            override fun newArray(size: Int): Array<RlpErrorModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    open class CreditCardErrorModel : EPaymentErrorModel(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<CreditCardErrorModel> {
            override fun createFromParcel(parcel: Parcel): CreditCardErrorModel? {
                return if (parcel.readInt() != 0) CreditCardErrorModel() else null
            }

            override fun newArray(size: Int): Array<CreditCardErrorModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
