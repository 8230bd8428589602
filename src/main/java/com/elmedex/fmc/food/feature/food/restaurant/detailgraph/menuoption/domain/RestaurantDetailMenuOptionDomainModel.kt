/*
 * Models a restaurant menu item, its option groups, their choices and an optional memo, plus an
 * opened flag and restaurant id, and writes the whole tree into an Android Parcel by hand. Each
 * writeToParcel puts fields in a fixed order, and the matching CREATOR reads them back in that
 * same order. The outer model delegates to MenuItem, which delegates to MenuOptionGroup,
 * MenuOptionValue and Memo. Nullable non-String fields get an int presence marker first, and lists
 * get their size first, so writer and reader must change together or every later field is read
 * from the wrong place.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menuoption.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * In the parcel this holds the opened flag as an int, then MenuItem's fields written inline, then
 * restaurantId.
 */
data class RestaurantDetailMenuOptionDomainModel(
    val isOpened: Boolean,
    val menuItem: MenuItem,
    val restaurantId: String?,
) : Parcelable {
    /**
     * basePrice is the only var here, so it can be changed after construction, which also changes
     * this data class's equals and hashCode result.
     */
    data class MenuItem(
        val id: String? = null, // id of menu item
        val keyName: String? = null,
        val displayName: String? = null, // name of item to display
        val description: String? = null,
        var basePrice: Double? = null,
        val imageUrl: String? = null,
        val optionGroups: List<MenuOptionGroup>? = null,
        val promotionId: String? = null,
        val promotionDesc: String? = null,
        val limitation: Int? = null,
        val memo: Memo? = null,
        val qty: Int? = null,
        val isRequireCode: Boolean,
    ) : Parcelable {
        /**
         * Every field has a non-null default, so the writer never writes a null string, and the
         * reader below relies on that.
         */
        data class MenuOptionGroup(
            val keyName: String = "",
            val displayName: String = "",
            val type: String = "",
            val min: Int = 0,
            val max: Int = 0,
            val values: ArrayList<MenuOptionValue> = ArrayList(),
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(keyName)
                parcel.writeString(displayName)
                parcel.writeString(type)
                parcel.writeInt(min)
                parcel.writeInt(max)
                // The size goes first so the reader knows how many values follow. An empty list
                // writes 0 and no value records.
                parcel.writeInt(values.size)
                values.forEach { it.writeToParcel(parcel, 0) }
            }

            companion object CREATOR : Parcelable.Creator<MenuOptionGroup> {
                /**
                 * The constructor arguments are evaluated left to right, matching the write order.
                 * A null string at any of the three reads makes !! throw a NullPointerException.
                 */
                override fun createFromParcel(parcel: Parcel): MenuOptionGroup = MenuOptionGroup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt().let { size ->
                        ArrayList<MenuOptionValue>(size).also { array ->
                            for (i in 0 until size) {
                                // Each value is read straight from the same parcel, using the
                                // bytes its own writeToParcel produced.
                                array.add(MenuOptionValue.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )

                override fun newArray(size: Int): Array<MenuOptionGroup?> = arrayOfNulls(size)
            }
        }

        /**
         * checked is a var, so a selection can be toggled on an existing instance.
         */
        data class MenuOptionValue(
            var checked: Boolean = false,
            val keyName: String = "",
            val displayName: String = "",
            val additionalPrice: Double = 0.0,
            val wongnaiPrice: Double = 0.0,
            val isSoldOut: Boolean = false,
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Booleans are stored as 1 or 0. The reader treats any non-zero int as true.
                parcel.writeInt(if (checked) 1 else 0)
                parcel.writeString(keyName)
                parcel.writeString(displayName)
                parcel.writeDouble(additionalPrice)
                parcel.writeDouble(wongnaiPrice)
                parcel.writeInt(if (isSoldOut) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<MenuOptionValue> {
                override fun createFromParcel(parcel: Parcel): MenuOptionValue = MenuOptionValue(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                )

                override fun newArray(size: Int): Array<MenuOptionValue?> = arrayOfNulls(size)
            }
        }

        /**
         * All three fields are nullable Strings. writeString and readString carry null themselves,
         * so no presence marker is needed.
         */
        data class Memo(
            val label: String? = null,
            val hintText: String? = null,
            val prefilledMemo: String? = null,
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(label)
                parcel.writeString(hintText)
                parcel.writeString(prefilledMemo)
            }

            companion object CREATOR : Parcelable.Creator<Memo> {
                override fun createFromParcel(parcel: Parcel): Memo = Memo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )

                override fun newArray(size: Int): Array<Memo?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(keyName)
            parcel.writeString(displayName)
            parcel.writeString(description)
            // The let block ends with writeDouble, which returns Unit (never null), so the elvis
            // branch runs only when basePrice is null. For example, 45.0 writes 1 and then 45.0,
            // while null writes just 0.
            basePrice?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(imageUrl)
            // A marker is needed because an empty list and null must stay distinct. An empty list
            // writes 1 and 0, while null writes only 0, and each comes back as written.
            optionGroups?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { group -> group.writeToParcel(parcel, 0) }
            } ?: parcel.writeInt(0)
            parcel.writeString(promotionId)
            parcel.writeString(promotionDesc)
            limitation?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            // The memo's three strings follow the marker inline, with no length prefix, so Memo's
            // reader must consume exactly those three strings.
            memo?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
            qty?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            // isRequireCode is non-nullable, so it needs no marker and is always the last int of a
            // MenuItem record.
            parcel.writeInt(if (isRequireCode) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<MenuItem> {
            /**
             * Each nullable group reads its marker first and reads the value only when the marker
             * is non-zero. This mirrors the writer's let/elvis pairs, field by field.
             */
            override fun createFromParcel(parcel: Parcel): MenuItem = MenuItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                },
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // amount comes from the writer's list size. A value of 0 gives an empty,
                    // non-null list.
                    val amount = parcel.readInt()
                    val list = ArrayList<MenuOptionGroup>(amount)
                    for (i in 0 until amount) {
                        list.add(MenuOptionGroup.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    // The memo fields are read only after a non-zero marker, matching the writer's
                    // order.
                    Memo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<MenuItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isOpened) 1 else 0)
        // MenuItem writes inline here with no marker, because menuItem can never be null.
        menuItem.writeToParcel(parcel, 0)
        parcel.writeString(restaurantId)
    }

    companion object CREATOR : Parcelable.Creator<RestaurantDetailMenuOptionDomainModel> {
        /**
         * The reader gets the opened flag, then MenuItem, then restaurantId, in the same order
         * writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): RestaurantDetailMenuOptionDomainModel = RestaurantDetailMenuOptionDomainModel(
            parcel.readInt() != 0,
            MenuItem.CREATOR.createFromParcel(parcel),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<RestaurantDetailMenuOptionDomainModel?> = arrayOfNulls(size)
    }
}
