/*
 * Wraps a Gson-parsed list of orders and parcels it with a presence flag, so a null list comes
 * back as null rather than as an empty list. Each OrderData is written and read as a nested
 * Parcelable.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListOrderResponse(
    @SerializedName("data")
    var orderData: ArrayList<OrderData>? = ArrayList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout is 1, size, then each item, or a lone 0 when the list is null; for example, a
        // two-item list writes 1, 2, item, item.
        orderData?.let { data ->
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach { parcel.writeParcelable(it, flags) }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ListOrderResponse> {
        override fun createFromParcel(parcel: Parcel): ListOrderResponse {
            return ListOrderResponse(
                if (parcel.readInt() != 0) {
                    val orderData = arrayListOf<OrderData>()
                    val sizeArray = parcel.readInt()

                    for (i in 0 until sizeArray) {
                        orderData.add(parcel.readParcelable(ListOrderResponse::class.java.classLoader))
                    }

                    orderData
                } else null
            )
        }

        override fun newArray(size: Int): Array<ListOrderResponse?> {
            return arrayOfNulls(size)
        }
    }

}
