/*
 * Holds a restaurant's full menu, mapped from JSON field names by Gson's SerializedName
 * annotations and passed between Android components as a Parcelable. The data nests: the top-level
 * class holds menu groups, each group holds items, and each item holds options and memo
 * placeholders, with each option holding its values. Each class's writeToParcel and its reading
 * code (a Parcel constructor or createFromParcel) must handle the same fields in the same order.
 * Nested lists are written inline by calling each child's writeToParcel and read back through the
 * child's CREATOR, so no class name is stored for them. Nullable lists are written as a presence
 * int, then the size, then the elements.
 */
package com.elmedex.linemanshared.data.model.api.restaurants

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Root of the menu tree. branchCode defaults to an empty string but can still hold null, for
 * example after it is read from a parcel.
 */
data class RestaurantFullMenuData(
    @SerializedName("branchCode")
    var branchCode: String? = "",

    @SerializedName("branchOpened")
    var branchOpened: Boolean = false,

    @SerializedName("menuGroups")
    var menuGroups: ArrayList<FullMenuGroup>? = null
    ): Parcelable {

    /**
     * Because the companion object is named CREATOR, Kotlin creates a static CREATOR field on the
     * class. This is the field the Android Parcelable machinery looks up when it rebuilds the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<RestaurantFullMenuData> {
        override fun createFromParcel(parcel: Parcel): RestaurantFullMenuData {
            return RestaurantFullMenuData(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantFullMenuData?> {
            // The elements stay null until the framework fills the array.
            return arrayOfNulls(size)
        }
    }

    data class FullMenuGroup(
        @SerializedName("name")
        var name: String? = null,

        @SerializedName("itemsUrl")
        var itemsUrl: String? = null,

        @SerializedName("numberOfItems")
        var numberOfItems: Int = 0,

        @SerializedName("recommended")
        var isRecommended: Boolean = false,

        @SerializedName("items")
        var items: ArrayList<MenuItem>? = null
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<FullMenuGroup> {
            override fun createFromParcel(parcel: Parcel): FullMenuGroup {
                return FullMenuGroup(parcel)
            }

            override fun newArray(size: Int): Array<FullMenuGroup?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads fields in the order writeToParcel writes them. An items list of two is stored as
         * 1, 2 and then two MenuItem bodies. A null list is stored as a single 0.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()!!,
            parcel.readInt() != 0,
            // presence flag, then size, then the items
            with(parcel.readInt()) {
                // A flag of 1 with a size of 0 gives an empty list rather than null, so the round
                // trip keeps empty and null apart.
                if (this != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<MenuItem>(size)
                    for (i in 0 until size) {
                        // Calls the companion directly, so it reads a bare MenuItem body with no
                        // class name. This matches the writer, which calls the item's
                        // writeToParcel itself.
                        list.add(MenuItem.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                }
            }
        )

        /**
         * Changing the order of any write here needs the same change in the Parcel constructor
         * above. Otherwise later fields are read from the wrong bytes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(itemsUrl)
            parcel.writeInt(numberOfItems)
            parcel.writeInt(if (isRecommended) 1 else 0)
            if (items != null) {
                parcel.writeInt(1)
                parcel.writeInt(items!!.size)
                // The children receive 0 rather than the caller's flags.
                items!!.forEach { it.writeToParcel(parcel, 0) }
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * One dish in a group. The nullable price and limitation each get their own presence int in
     * the parcel, because a plain Double or Int cannot hold null.
     */
    data class MenuItem(
        //key
        @SerializedName("name")
        var keyName: String? = null,

        @SerializedName("displayName")
        var displayName: String? = null,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("price")
        var price: Double? = null,

        @SerializedName("recommended")
        var isRecommended: Boolean = false,

        @SerializedName("outOfStock")
        var isOutOfStock: Boolean = false,

        @SerializedName("numberOfFavourites")
        var numberOfFavourites: Int = 0,

        @SerializedName("photo")
        var menuPhoto: RestaurantPhoto? = null,

        @SerializedName("options")
        var options: List<MenuOption>? = null,

        @SerializedName("promotionId")
        var promotionId: String? = null,

        @SerializedName("limitation")
        var limitation: Int? = null,

        @SerializedName("memo")
        var memo: List<MemoPlaceHolder>? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<MenuItem> {
            override fun createFromParcel(parcel: Parcel): MenuItem {
                return MenuItem(parcel)
            }

            override fun newArray(size: Int): Array<MenuItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The read order is the three strings, the price flag and value, the two booleans, the
         * favourites count, the photo, options, promotionId, the limitation flag and value, and
         * memo. This is the same order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() !=0) parcel.readDouble()!! else null,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt()!!,
            parcel.readParcelable(MenuItem::class.java.classLoader),
            with(parcel.readInt()) {
                if (this != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<MenuOption>(size)
                    for (i in 0 until size) {
                        list.add(MenuOption.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                }
            },
            parcel.readString(),
            if (parcel.readInt() != 0 ) parcel.readInt() else null,
            with(parcel.readInt()) {
                if (this != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<MemoPlaceHolder>(size)
                    for (i in 0 until size) {
                        list.add(MemoPlaceHolder.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(keyName)
            parcel.writeString(displayName)
            parcel.writeString(description)
            // The let block returns Unit, which is not null, so the elvis branch runs only when
            // price is null. A price of 45.0 writes 1 and then 45.0.
            price?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)

            parcel.writeInt(if (isRecommended) 1 else 0)
            parcel.writeInt(if (isOutOfStock) 1 else 0)
            parcel.writeInt(numberOfFavourites)
            // Here the caller's flags are passed on, unlike the list children, which get 0.
            parcel.writeParcelable(menuPhoto, flags)
            if (options != null) {
                parcel.writeInt(1)
                parcel.writeInt(options!!.size)
                options!!.forEach { it.writeToParcel(parcel, 0) }
            } else {
                parcel.writeInt(0)
            }

            parcel.writeString(promotionId)
            limitation?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

            // Uses the same presence, size and elements layout as options, and is read by the last
            // block of the constructor.
            if (memo != null) {
                parcel.writeInt(1)
                parcel.writeInt(memo!!.size)
                memo!!.forEach { it.writeToParcel(parcel, 0) }
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two nullable strings, written and read in the order label, then hintText.
         */
        data class MemoPlaceHolder(
            @SerializedName("label")
            var label: String? = null,

            @SerializedName("hintText")
            var hintText: String? = null
        ) :Parcelable {
            companion object CREATOR : Parcelable.Creator<MemoPlaceHolder> {
                override fun createFromParcel(parcel: Parcel): MemoPlaceHolder {
                    return MemoPlaceHolder(parcel)
                }

                override fun newArray(size: Int): Array<MemoPlaceHolder?> {
                    return arrayOfNulls(size)
                }
            }

            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
            )


            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(label)
                parcel.writeString(hintText)
            }

            override fun describeContents(): Int {
                return 0
            }
        }
    }

    /**
     * All fields are non-null. The reading constructor applies !! to each string, so reading a
     * null string throws instead of building the object.
     */
    data class MenuOption(
        @SerializedName("name")
        var name: String = "",

        @SerializedName("displayName")
        var displayName: String = "",

        @SerializedName("type")
        var type: String = "",

        @SerializedName("min")
        var min: Int = 0,

        @SerializedName("max")
        var max: Int = 0,

        @SerializedName("values")
        var values: ArrayList<MenuOptionValue> = ArrayList()
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<MenuOption> {
            override fun createFromParcel(parcel: Parcel): MenuOption {
                return MenuOption(parcel)
            }

            override fun newArray(size: Int): Array<MenuOption?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The values list is never null, so no presence int comes before it. The size is read
         * first: 3 means three MenuOptionValue bodies follow, and 0 gives an empty list.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()!!,
            parcel.readInt()!!,
            with(parcel.readInt()) {
                // Inside apply, this is the new list; this@with is the count read from the parcel.
                // The count is used both as the starting capacity and as the number of elements to
                // read.
                ArrayList<MenuOptionValue>(this).apply {
                    (0 until this@with).forEach {
                        add(MenuOptionValue.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(displayName)
            parcel.writeString(type)
            parcel.writeInt(min)
            parcel.writeInt(max)
            parcel.writeInt(values.size)
            values.forEach { it.writeToParcel(parcel, 0) }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Has no Parcel constructor. Its CREATOR builds the object with named arguments, which Kotlin
     * evaluates in the order they are written, and that order matches writeToParcel.
     */
    data class MenuOptionValue(
        @SerializedName("checked")
        var checked: Boolean = false,

        @SerializedName("name")
        var name: String = "",

        @SerializedName("displayName")
        var displayName: String = "",

        @SerializedName("additionalPrice")
        var additionalPrice: Double = 0.0,

        @SerializedName("wongnaiPrice")
        var wongnaiPrice: Double = 0.0,

        @SerializedName("outOfStock")
        var isSoldOut: Boolean = false
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<MenuOptionValue> {
            override fun createFromParcel(parcel: Parcel): MenuOptionValue {
                return MenuOptionValue(
                    checked = parcel.readInt() != 0,
                    name = parcel.readString()!!,
                    displayName = parcel.readString()!!,
                    additionalPrice = parcel.readDouble()!!,
                    wongnaiPrice = parcel.readDouble()!!,
                    isSoldOut = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MenuOptionValue?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes the boolean, the two strings, the two doubles and the second boolean. The order
         * must match createFromParcel above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (checked) 1 else 0)
            parcel.writeString(name)
            parcel.writeString(displayName)
            parcel.writeDouble(additionalPrice)
            parcel.writeDouble(wongnaiPrice)
            parcel.writeInt(if (isSoldOut) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Reads branchCode, the opened flag, then the menuGroups presence int, size and group bodies.
     * Each group in turn reads its own items.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        with(parcel.readInt()) {
            if (this != 0) {
                val size = parcel.readInt()
                val mutableList = ArrayList<FullMenuGroup>(size)
                for (i in 0 until size) {
                    mutableList.add(FullMenuGroup.createFromParcel(parcel))
                }
                mutableList
            } else {
                null
            }
        }
    ) {
    }

    /**
     * The start of the write chain. Each group writes its items, and each item writes its options,
     * values and memos inline after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branchCode)
        parcel.writeInt(if (branchOpened) 1 else 0)
        if (menuGroups != null) {
            parcel.writeInt(1)
            parcel.writeInt(menuGroups!!.size)
            menuGroups!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


}
