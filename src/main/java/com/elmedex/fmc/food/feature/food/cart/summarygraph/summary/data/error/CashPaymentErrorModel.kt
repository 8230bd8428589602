/*
 * Carries the four texts of a cash-payment error dialog as a Parcelable error, so it can travel in
 * a Parcel. writeToParcel writes the fields in a fixed order, and the companion's CREATOR reads
 * them back in that same order to rebuild the object.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.error

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

class CashPaymentErrorModel(val title: String,
                                                  val message: String,
                                                  val positive: String,
                                                  val negative: String): BaseErrorModel() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CashPaymentErrorModel> = object : Parcelable.Creator<CashPaymentErrorModel> {
            override fun createFromParcel(source: Parcel) = readFromParcel(source)
            override fun newArray(size: Int) = arrayOfNulls<CashPaymentErrorModel?>(size)
        }

        /**
         * Parcel reads are positional, so the order of these four reads must match writeToParcel
         * exactly, or the texts land in the wrong fields.
         */
        private fun readFromParcel(source: Parcel): CashPaymentErrorModel = CashPaymentErrorModel(source.readString(),
                source.readString(), source.readString(), source.readString())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(positive)
        dest.writeString(negative)
    }

}
