/*
 * Carries one goods entry (name, key, quantity, memo, price, promotion and nested food details)
 * and flattens it into an Android Parcel and back. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order. The nested FoodInfo is written inline by its own
 * writeToParcel and read back by FoodInfo.CREATOR, so the outer and inner layouts have to change
 * together. Only the eight constructor properties travel through the parcel.
 */
package com.elmedex.linemanshared.data.model.api.items

import android.os.Parcel
import android.os.Parcelable

open class GoodsItemData(

    var name: String? = "",

    var keyName: String? = "",

    var quantity: Int? = 0,

    var hasEvenInput: Boolean? = false,

    var userMemo: String? = "",

    var price: Float? = 0f,

    var promotionId: String? = "",

    var foodInfo: FoodInfo? = FoodInfo()

) : MenuItemData(), Parcelable {

    // Nullable values are preceded by a 1/0 flag telling whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(keyName)
        // For example, quantity 3 writes the ints 1 then 3, while a null quantity writes only 0.
        quantity?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // The Boolean takes two ints when present: true writes 1, 1; false writes 1, 0; null
        // writes just 0.
        hasEvenInput?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(userMemo)
        price?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(promotionId)

        // FoodInfo's fields are appended right after its flag, so they sit directly behind
        // promotionId in the parcel.
        foodInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GoodsItemData> {
        override fun createFromParcel(parcel: Parcel): GoodsItemData {
            // Kotlin evaluates arguments left to right, so each read consumes the parcel in write
            // order. A flag of 0 yields null and skips the value read, which keeps later fields
            // aligned.
            return GoodsItemData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) FoodInfo.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GoodsItemData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsItemData> = Creator()
    }

    data class FoodInfo(
        var isAdded: Boolean = false,

        var numRecommend: Int = 0,

        var tempQuantity: Int = 0,

        var type: Int = 0,

        var isExpanded: Boolean = false,
        var description: String = "",
        var foodImage: String = "",
        var isOutOfStock: Boolean = false
    ) : Parcelable {

        /**
         * Fixed layout with no null flags: booleans become 1/0 ints, and the flags argument is not
         * used.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isAdded) 1 else 0)
            parcel.writeInt(numRecommend)
            parcel.writeInt(tempQuantity)
            parcel.writeInt(type)
            parcel.writeInt(if (isExpanded) 1 else 0)
            parcel.writeString(description)
            parcel.writeString(foodImage)
            parcel.writeInt(if (isOutOfStock) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<FoodInfo> {
            override fun createFromParcel(parcel: Parcel): FoodInfo {
                // The two strings are asserted non-null with !!, so a parcel holding null in
                // either slot throws on read instead of building a FoodInfo.
                return FoodInfo(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<FoodInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FoodInfo> = Creator()
        }
    }
}
