/*
 * Deep link payload for a restaurant detail screen: the Uri plus seven optional strings for
 * restaurant, item keyword, memo, kitchen, menu group, branch and destination. As a data class
 * over DeepLinkData, its equality and copy cover all eight fields. writeToParcel and the creator
 * must keep one order (Uri, then the strings in constructor order), because Parcel reads are
 * positional and carry no field names.
 */
package com.elmedex.linemanshared.data.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class FoodRestaurantDetailDeepLinkData(
    override val uri: Uri? = null,
    val restaurantId: String? = null,
    val itemKeyWord: String? = null,
    val itemMemo: String? = null,
    val kitchenId: String? = null,
    val menuGroupName: String? = null,
    val branchId: String? = null,
    val deepLinkDestination: String? = null
) : DeepLinkData(uri) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        // Any of these strings may be null; writeString records the null, so the matching
        // readString returns null.
        parcel.writeString(restaurantId)
        parcel.writeString(itemKeyWord)
        parcel.writeString(itemMemo)
        parcel.writeString(kitchenId)
        parcel.writeString(menuGroupName)
        parcel.writeString(branchId)
        parcel.writeString(deepLinkDestination)
    }

    class FoodRestaurantDetailDeepLinkDataCreator : Parcelable.Creator<FoodRestaurantDetailDeepLinkData> {
        override fun createFromParcel(parcel: Parcel): FoodRestaurantDetailDeepLinkData {
            // Kotlin evaluates these named arguments top to bottom, so the reads run in the same
            // order as the writes. A new field must be added at the same position on both sides.
            return FoodRestaurantDetailDeepLinkData(
                uri = parcel.readParcelable(FoodRestaurantDetailDeepLinkData::class.java.classLoader),
                restaurantId = parcel.readString(),
                itemKeyWord = parcel.readString(),
                itemMemo = parcel.readString(),
                kitchenId = parcel.readString(),
                menuGroupName = parcel.readString(),
                branchId = parcel.readString(),
                deepLinkDestination = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FoodRestaurantDetailDeepLinkData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoodRestaurantDetailDeepLinkData> = FoodRestaurantDetailDeepLinkDataCreator()
    }
}
