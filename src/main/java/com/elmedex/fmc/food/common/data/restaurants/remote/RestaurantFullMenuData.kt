/*
 * Models a restaurant branch's full menu as Gson reads it from JSON, with each property bound to
 * its key through SerializedName, and nested types for items, options and option values. MenuItem
 * carries price, stock, promotion and badge data, plus addition conditions that pair a type with a
 * Condition holding a minimum size, time periods or payment methods. MenuOption and
 * MenuOptionValue also implement Parcelable by hand. MenuOption writes its own fields, then a
 * count, then each value's record, and both CREATORs read fields back in exactly the order they
 * were written, so any change to one side must be mirrored on the other.
 */
package com.elmedex.fmc.food.common.data.restaurants.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.data.model.api.restaurants.RestaurantPhoto

/**
 * menuGroups has no declared element type, so callers must cast or convert its elements before
 * use.
 */
data class RestaurantFullMenuData(
    @SerializedName("branchCode") val branchCode: String = "",
    @SerializedName("branchOpened") val branchOpened: Boolean = false,
    @SerializedName("menuGroups") val menuGroups: ArrayList<Any>? = null
) {
    /**
     * price, fullPrice, promotionDescription, isOutOfStock and additionConditions are var, so they
     * can be changed after parsing; every other field is fixed once built.
     */
    data class MenuItem(
        @SerializedName("name") val keyName: String? = null,
        @SerializedName("displayName") val displayName: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("promotionDescription") var promotionDescription: String? = null,
        @SerializedName("price") var price: Double? = null,
        @SerializedName("fullPrice") var fullPrice: Double? = null,
        @SerializedName("recommended") val isRecommended: Boolean = false,
        @SerializedName("outOfStock") var isOutOfStock: Boolean = false,
        @SerializedName("numberOfFavourites") val numberOfFavourites: Int = 0,
        @SerializedName("photo") val menuPhoto: RestaurantPhoto? = null,
        @SerializedName("options") val options: List<MenuOption>? = null,
        @SerializedName("promotionId") val promotionId: String? = null,
        @SerializedName("requireCode") val requireCode: Boolean? = null,
        @SerializedName("limitation") val limitation: Int? = null,
        @SerializedName("memo") val memo: List<MemoPlaceHolder>? = null,
        @SerializedName("badges") val badges: List<Badge>? = null,
        @SerializedName("disabled") val disabled: Boolean? = false,
        @SerializedName("additionConditions") var additionConditions: List<AdditionCondition>? = null
    ) {

        /**
         * params is a list of any element type, so its contents are not checked when parsed.
         */
        data class AdditionCondition(
            @SerializedName("type") var type: AdditionConditionType? = null,
            @SerializedName("params") var params: List<*>? = null,
            @SerializedName("conditions") var conditions: Condition? = null
        ) {
            /**
             * Each SerializedName maps the JSON text to its constant, and the type property
             * repeats that same text for code that needs it as a string. Gson leaves the field
             * null when the JSON holds text that matches no constant.
             */
            enum class AdditionConditionType(val type: String) {
                @SerializedName("TIMESLOT")
                TIMESLOT("TIMESLOT"),
                @SerializedName("BASKET_SIZE")
                BASKET_SIZE("BASKET_SIZE"),
                @SerializedName("PAYMENT_METHOD")
                PAYMENT_METHOD("PAYMENT_METHOD")
            }

            /**
             * Every field is nullable and defaults to null, so a key missing from the JSON reads
             * as null here.
             */
            data class Condition(
                @SerializedName("minimumSize") val minimumSize: Double? = null,
                @SerializedName("includePromotion") val includePromotion: Boolean? = null,
                @SerializedName("periods") val periods: List<Period>? = null,
                @SerializedName("methods") val methods: List<PaymentMethodType>? = null
            ) {
                /**
                 * start and end stay as raw strings; nothing in this type parses them into times.
                 */
                data class Period(
                    @SerializedName("start") val start: String? = null,
                    @SerializedName("end") val end: String? = null
                )
            }
        }

        data class MemoPlaceHolder(
            @SerializedName("label") val label: String? = null,
            @SerializedName("hintText") val hintText: String? = null
        )
    }

    data class MenuOption(
        @SerializedName("name") val name: String = "",
        @SerializedName("displayName") val displayName: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("min") val min: Int = 0,
        @SerializedName("max") val max: Int = 0,
        @SerializedName("values") val values: ArrayList<MenuOptionValue> = arrayListOf()
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes five fields, then the value count, then each value record, which is the exact
         * order createFromParcel reads.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(displayName)
            dest.writeString(type)
            dest.writeInt(min)
            dest.writeInt(max)

            // Each value is written through its own writeToParcel with no class marker, so the
            // reader must know the type. With two values the parcel holds the int 2 followed by
            // two records.
            with(values) {
                dest.writeInt(size)
                forEach { it.writeToParcel(dest, 0) }
            }
        }

        companion object CREATOR : Parcelable.Creator<MenuOption> {

            override fun createFromParcel(input: Parcel): MenuOption {
                // readString gives a nullable String, so orEmpty turns a null into "" to fit the
                // non-null fields.
                val name = input.readString().orEmpty()
                val displayName = input.readString().orEmpty()
                val type = input.readString().orEmpty()
                val min = input.readInt()
                val max = input.readInt()


                // The count read here says how many value records follow. A negative count from a
                // corrupt parcel makes the ArrayList constructor throw.
                val valuesSize = input.readInt()
                val values = ArrayList<MenuOptionValue>(valuesSize)
                repeat(valuesSize) {
                    values.add(MenuOptionValue.createFromParcel(input))
                }

                return MenuOption(
                    name = name,
                    displayName = displayName,
                    type = type,
                    min = min,
                    max = max,
                    values = values
                )

            }

            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<out MenuOption?> = arrayOfNulls(size)

        }
    }

    data class MenuOptionValue(
        @SerializedName("checked") val checked: Boolean = false,
        @SerializedName("name") val name: String = "",
        @SerializedName("displayName") val displayName: String = "",
        @SerializedName("additionalPrice") val additionalPrice: Double = 0.0,
        @SerializedName("wongnaiPrice") val wongnaiPrice: Double = 0.0,
        @SerializedName("outOfStock") val isSoldOut: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Booleans go into the parcel as the ints 1 and 0; the reader treats any non-zero int
            // as true.
            dest.writeInt(if (checked) 1 else 0)
            dest.writeString(name)
            dest.writeString(displayName)
            dest.writeDouble(additionalPrice)
            dest.writeDouble(wongnaiPrice)
            dest.writeInt(if (isSoldOut) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<MenuOptionValue> {

            /**
             * Reads must follow the write order: int, string, string, double, double, int. Reading
             * out of order would shift every later field.
             */
            override fun createFromParcel(input: Parcel): MenuOptionValue {
                val checked = (input.readInt())
                val name = input.readString().orEmpty()
                val displayName = input.readString().orEmpty()
                val additionalPrice = input.readDouble()
                val wongnaiPrice = input.readDouble()
                val outOfStock = (input.readInt())

                // checked and isSoldOut become true for any non-zero int, so a written 1 reads
                // back as true.
                return MenuOptionValue(
                    checked = checked != 0,
                    name = name,
                    displayName = displayName,
                    additionalPrice = additionalPrice,
                    wongnaiPrice = wongnaiPrice,
                    isSoldOut = outOfStock != 0
                )
            }

            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<out MenuOptionValue?> = arrayOfNulls(size)

        }
    }
}
