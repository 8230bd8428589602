/*
 * Gson-mapped menu option groups and their selectable values, each with default values for missing
 * JSON keys and a hand-written Parcel format. A `MenuOption` is parcelled by writing its scalar
 * fields, then a count, then each `MenuOptionValue` inline. The reader consumes the same sequence
 * in the same order. Any change to a field list must therefore be made in both `writeToParcel` and
 * `createFromParcel`.
 */
package com.elmedex.android.functional.restaurant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * The outer class has no members of its own and only groups the two nested types.
 */
class RestaurantFullMenuData {

    data class MenuOption(

        @SerializedName("name")
        val name: String = "",

        @SerializedName("displayName")
        val displayName: String = "",

        @SerializedName("type")
        val type: String = "",

        @SerializedName("min")
        val min: Int = 0,

        @SerializedName("max")
        val max: Int = 0,

        @SerializedName("values")
        val values: ArrayList<MenuOptionValue> = arrayListOf(),

    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Layout is name, displayName, type, min, max, value count, values. For example, an option
         * with two values writes 2 and then two back-to-back value records.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(displayName)
            dest.writeString(type)
            dest.writeInt(min)
            dest.writeInt(max)
            // The count goes before the elements so the reader knows how many records to consume;
            // elements carry no per-item header.
            dest.writeInt(values.size)
            values.forEach { it.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<MenuOption> {

            /**
             * The `!!` reads throw if a string slot holds null; the writer always stores non-null
             * strings.
             */
            override fun createFromParcel(parcel: Parcel): MenuOption {
                return MenuOption(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    ArrayList<MenuOptionValue>().apply {
                        // A count of 0 yields an empty list.
                        repeat(parcel.readInt()) {
                            add(MenuOptionValue.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<MenuOption?> = arrayOfNulls(size)
        }
    }

    /**
     * `isSoldOut` is filled from the JSON key "outOfStock".
     */
    data class MenuOptionValue(

        @SerializedName("checked")
        val checked: Boolean = false,

        @SerializedName("name")
        val name: String = "",

        @SerializedName("displayName")
        val displayName: String = "",

        @SerializedName("additionalPrice")
        val additionalPrice: Double = 0.0,

        @SerializedName("wongnaiPrice")
        val wongnaiPrice: Double = 0.0,

        @SerializedName("outOfStock")
        val isSoldOut: Boolean = false,

    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Booleans are stored as ints, 1 for true and 0 for false.
            dest.writeInt(if (checked) 1 else 0)
            dest.writeString(name)
            dest.writeString(displayName)
            dest.writeDouble(additionalPrice)
            dest.writeDouble(wongnaiPrice)
            dest.writeInt(if (isSoldOut) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<MenuOptionValue> {

            override fun createFromParcel(parcel: Parcel): MenuOptionValue {
                return MenuOptionValue(
                    parcel.readInt() != 0, // checked
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0, // isSoldOut
                )
            }

            override fun newArray(size: Int): Array<MenuOptionValue?> = arrayOfNulls(size)
        }
    }
}
