/*
 * Holds the immutable view-state records for a food order detail screen under one container class:
 * header, cost summary, menu lines, section texts, reorder, rating and cancellation. Only Summary
 * can be put in a Parcel. Its writeToParcel writes each field in one fixed order, and CREATOR
 * reads them back in that same order, so any field change must be made in both places together.
 */
package com.elmedex.fmc.food.feature.food.order.detail.presentation.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import com.elmedex.linemanshared.feature.order.list.base.data.model.OrderStatus

class FoodOrderDetailUiModel {

    data class Header(
        val orderStatus: OrderStatus?,
        val orderId: String,
        val sender: String,
        val recipient: String,
    )

    data class Summary(
        val restaurantType: RestaurantType?,
        val restaurantId: String?,
        val distance: String?,
        val approximately: String?,
        val coupon: String?,
        val total: String?,
        val foodFee: String?,
        val deliveryFee: String?,
        val showCancelButton: Boolean,
        val baseFare: String?,
        val adjustedFee: String?,
        val distancePrice: String?,
        val isDistanceMoreKm: Boolean,
        val afterHours: String?,
        val isFranchiseRestaurant: Boolean,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // restaurantType is written as a presence flag, then the enum constant's name. A null
            // type writes only the int 0. A set type writes 1 and then its name, and the reader
            // checks the flag before it reads any string.
            if (restaurantType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(restaurantType.name)
            }

            parcel.writeString(restaurantId)
            parcel.writeString(distance)
            parcel.writeString(approximately)
            parcel.writeString(coupon)
            parcel.writeString(total)
            parcel.writeString(foodFee)
            parcel.writeString(deliveryFee)
            // Booleans are stored as ints, 1 for true and 0 for false; on reading, any nonzero int
            // counts as true.
            parcel.writeInt(if (showCancelButton) 1 else 0)
            parcel.writeString(baseFare)
            parcel.writeString(adjustedFee)
            parcel.writeString(distancePrice)
            parcel.writeInt(if (isDistanceMoreKm) 1 else 0)
            parcel.writeString(afterHours)
            parcel.writeInt(if (isFranchiseRestaurant) 1 else 0)
        }

        /**
         * 0 means the parcel carries no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
         * contract looks up.
         */
        companion object CREATOR : Parcelable.Creator<Summary> {
            override fun createFromParcel(parcel: Parcel): Summary {
                // Arguments are read in constructor order, which matches the write order.
                // RestaurantType.valueOf throws if the stored name is not a current constant.
                return Summary(
                    parcel.readInt().let { if (it != 0) RestaurantType.valueOf(parcel.readString()!!) else null },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Summary?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MenuItem(
        val name: String,
        val options: String?,
        val quantity: String
    )

    data class SectionHeader(val text: String)

    data class SectionDescription(val text: String)

    data class ReOrder(val text: String)

    data class Rating(val rated: String?)

    data class Cancel(
        val title: String?,
        val reason: String?
    )
}
