/*
 * Parcelable error model that carries no data: writeToParcel stores a single int 1, and
 * ParcelCreator reads that int back and discards it. Every instance rebuilt from a parcel is a
 * fresh object with no fields.
 */
package com.elmedex.linemanshared.feature.order.tracking.rating.model.error

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

class TipToRiderChangePaymentMethodErrorModel : BaseErrorModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(1)
        }
    }

    class ParcelCreator : Parcelable.Creator<TipToRiderChangePaymentMethodErrorModel> {
        override fun createFromParcel(parcel: Parcel): TipToRiderChangePaymentMethodErrorModel {
            // Consumes the one int that writeToParcel wrote, so the parcel position stays aligned
            // for anything read after this object.
            parcel.readInt()
            return TipToRiderChangePaymentMethodErrorModel()
        }

        override fun newArray(size: Int): Array<TipToRiderChangePaymentMethodErrorModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TipToRiderChangePaymentMethodErrorModel> = ParcelCreator()
    }
}
