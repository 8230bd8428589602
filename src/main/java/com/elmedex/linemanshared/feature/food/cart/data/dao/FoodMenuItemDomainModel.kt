/*
 * Describes a menu item in a cart with its quantity, memo, price and selected options, and can be
 * passed in a Parcel. buildIdentityKey joins the name, price, promotion, memo and each selected
 * option pair into one string. getUnitPrice adds option surcharges to the base price, and
 * getTotalPrice multiplies that by the quantity. Both prices are null when basePrice is null.
 */
package com.elmedex.linemanshared.feature.food.cart.data.dao

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FoodMenuItemDomainModel(
    var id: String? = null,
    var displayName: String? = null,
    var keyName: String? = null,
    var quantity: Int = 0,
    var userMemo: String? = null,
    var basePrice: Double? = null,
    var promotionId: String? = null,
    var suggestion: Boolean = false,
    var options: ArrayList<CartMenuItemOptionEntity> = arrayListOf(),
    var menuGroupName: String? = null,
    var menuGroupIndex: Int? = null
) : Parcelable {
    // Key made of the item's name, price, promotion, memo and every selected option value.
    fun buildIdentityKey(): String {
        return buildString {
            // Null text fields become empty and all text is trimmed, so " Rice" and "Rice" give
            // the same key.
            append(keyName.orEmpty().trim())
            append("|")
            // A null basePrice is written as the text "null".
            append(basePrice)
            append("|")
            append(promotionId.orEmpty().trim())
            append("|")
            append(userMemo.orEmpty().trim())
            // Each selected value adds an option name and value name pair in list order, so the
            // same options in a different order give a different key.
            options.forEach { option ->
                option.menuOptionValue?.forEach { selectedValue ->
                    append("|")
                    append(option.keyName.orEmpty().trim())
                    append("|")
                    append(selectedValue.keyName.orEmpty().trim())
                }
            }
        }
    }

    // Base price plus the additional prices of all selected option values, summed as floats.
    fun getUnitPrice(): Double? {
        return basePrice?.let { price ->
            val options = this.options
            // The surcharges are summed as Float before being added to the Double price, which can
            // lose precision.
            var optionsTotal = 0.0f
            if (options.isNotEmpty()) {
                options.forEach { option ->
                    option.menuOptionValue?.forEach { optionValue ->
                        optionsTotal += optionValue.additionalPrice.toFloat()
                    }
                }
            }
            // Example: a base price of 50.0 with selected values costing 10 and 5 gives 65.0.
            price + optionsTotal
        }
    }

    fun getTotalPrice(): Double? {
        // Example: a unit price of 65.0 with quantity 2 gives 130.0, and quantity 0 gives 0.0.
        return getUnitPrice()?.times(quantity)
    }
}
