/*
 * Parcelable error model with no state: writeToParcel puts a single int 1 into the parcel, and
 * ParcelCreator reads and ignores it before returning a new, field-free instance.
 */
package com.elmedex.linemanshared.feature.order.tracking.rating.model.error

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

class TipToRiderWalletIsNotEnoughErrorModel : BaseErrorModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(1)
        }
    }

    class ParcelCreator : Parcelable.Creator<TipToRiderWalletIsNotEnoughErrorModel> {
        override fun createFromParcel(parcel: Parcel): TipToRiderWalletIsNotEnoughErrorModel {
            // Reads exactly what writeToParcel wrote, one int, so the read and write sides stay
            // symmetric and later values in the parcel line up.
            parcel.readInt()
            return TipToRiderWalletIsNotEnoughErrorModel()
        }

        override fun newArray(size: Int): Array<TipToRiderWalletIsNotEnoughErrorModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TipToRiderWalletIsNotEnoughErrorModel> = ParcelCreator()
    }
}
