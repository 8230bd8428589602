/*
 * Holds one cart menu item, prices it and lets it cross process or component boundaries as a
 * Parcelable. The unit price is the base price plus the summed additional prices of every chosen
 * option value, and the total multiplies that by quantity. buildCacheKey joins the identifying
 * fields and chosen option keys into one string. writeToParcel and the Parcel constructor must
 * read and write the same fields in the same order.
 */
package com.elmedex.fmc.food.feature.food.cart.data.model

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionEntity
import com.elmedex.linemanshared.common.utils.StringUtils

data class FoodMenuItemDomainModel(
    var displayName: String? = null,
    var keyName: String? = null,
    var quantity: Int = 0,
    var userMemo: String? = null,
    var basePrice: Double? = null,
    var promotionId: String? = null,
    var suggestion: Boolean = false,
    var options: ArrayList<CartMenuItemOptionEntity> = arrayListOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = ModelCreator()
    }

    /**
     * Adds each chosen value's additionalPrice across all options, skipping options whose
     * menuOptionValue is null; the sum is kept as a Float.
     */
    private val optionsPrice: Float
        get() {
            if (StringUtils.isEmpty(options)) return 0F

            var p = 0F
            for (o in options) {
                for (v in o.menuOptionValue ?: continue) {
                    p += v.additionalPrice.toFloat()
                }
            }

            return p
        }

    fun getUnitPrice(): Double? {
        // Null whenever basePrice is null, even if options carry prices; e.g. base 50.0 plus
        // values 10 and 5 gives 65.0.
        return basePrice?.plus(optionsPrice)
    }

    /**
     * E.g. unit price 65.0 with quantity 2 gives 130.0; null when the unit price is null.
     */
    val totalPrice: Double?
        get() = getUnitPrice()?.times(quantity)

    // Pipe-separated key built from the fields that identify an item and its chosen option values.
    fun buildCacheKey(): String {
        // A null basePrice is appended as "null"; displayName, quantity and suggestion are left
        // out, so the same item in different quantities gets the same key.
        val builder = StringBuilder()
            .append((keyName ?: "").trim())
            .append("|")
            .append(basePrice)
            .append("|")
            .append((promotionId ?: "").trim())
            .append("|")
            .append((userMemo ?: "").trim())
        for (option in options) {
            // Each chosen value adds "|optionKey|valueKey", so order of options and values changes
            // the key.
            for (o in option.menuOptionValue ?: continue) {
                builder
                    .append("|")
                    .append((option.keyName ?: "").trim())
                    .append("|")
                    .append((o.keyName ?: "").trim())
            }

        }

        return builder.toString()
    }

    /**
     * Reads in exactly writeToParcel's order; a mismatch misaligns every later field.
     */
    protected constructor(p: Parcel) : this() {
        displayName = p.readString()
        keyName = p.readString()
        quantity = p.readInt()
        userMemo = p.readString()
        // A flag int of 1 precedes basePrice only when it was non-null.
        if (p.readInt() != 0) {
            basePrice = p.readDouble()
        }
        promotionId = p.readString()
        suggestion = p.readInt() != 0
        var count = p.readInt()
        val list = ArrayList<CartMenuItemOptionEntity>(count)
        while (count != 0) {
            // A null entry in the parcel throws here.
            list.add(p.readParcelable(CartMenuItemOptionEntity::class.java.classLoader)!!)
            count--
        }
        options = list
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        dest.writeString(keyName)
        dest.writeInt(quantity)
        dest.writeString(userMemo)
        if (basePrice != null) {
            dest.writeInt(1)
            dest.writeDouble(basePrice!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(promotionId)
        dest.writeInt((if (suggestion) 1 else 0))
        // Size goes first so the constructor knows how many options to read.
        dest.writeInt(options.size)
        for (option in options) {
            dest.writeParcelable(option, 0)
        }
    }

    class ModelCreator : Parcelable.Creator<FoodMenuItemDomainModel> {
        override fun createFromParcel(p: Parcel) = FoodMenuItemDomainModel(p)

        override fun newArray(size: Int) = arrayOfNulls<FoodMenuItemDomainModel>(size)
    }
}
