/*
 * Holds a title, message and positive text as a Parcelable error. writeToParcel emits the three
 * strings in declaration order, and readFromParcel rebuilds the object by reading them back in
 * that order, so the two must change together.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.error

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

class OutOfDeliveryAreaErrorModel(val title: String,
                                                        val message: String,
                                                        val positive: String): BaseErrorModel() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OutOfDeliveryAreaErrorModel> = object : Parcelable.Creator<OutOfDeliveryAreaErrorModel> {
            override fun createFromParcel(source: Parcel) = readFromParcel(source)
            // Returns a nullable array of the requested size, which the Parcel code fills with
            // entries.
            override fun newArray(size: Int) = arrayOfNulls<OutOfDeliveryAreaErrorModel?>(size)
        }

        private fun readFromParcel(source: Parcel): OutOfDeliveryAreaErrorModel = OutOfDeliveryAreaErrorModel(source.readString(),
                source.readString(), source.readString())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(positive)
    }

}
