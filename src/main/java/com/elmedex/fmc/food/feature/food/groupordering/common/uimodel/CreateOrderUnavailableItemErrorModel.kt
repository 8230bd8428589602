/*
 * Error model with a title and a message that can be written to a Parcel and rebuilt from one.
 */
package com.elmedex.fmc.food.feature.food.groupordering.common.uimodel

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

class CreateOrderUnavailableItemErrorModel(
    val title: String,
    val message: String,
) : BaseErrorModel() {

    /**
     * The write order is the format: createFromParcel reads title, then message, so both methods
     * have to change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderUnavailableItemErrorModel> {
        /**
         * If the parcel holds a null string, the !! operator throws a NullPointerException instead
         * of building the model.
         */
        override fun createFromParcel(parcel: Parcel): CreateOrderUnavailableItemErrorModel {
            return CreateOrderUnavailableItemErrorModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreateOrderUnavailableItemErrorModel?> {
            return arrayOfNulls(size)
        }
    }
}
