package com.elmedex.fmc.food.feature.food.cart.data.model

import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionEntity

/**
 * One line of the cart screen over the stored cart line [model]: quantity and memo changes go
 * straight into the model, so saving the models saves what the screen shows.
 */
class CartMenuItem(val model: FoodMenuItemDomainModel) {

    val menuId: String? get() = model.keyName

    val name: String? get() = model.displayName

    val menuName: String? get() = model.displayName

    var quantity: Int
        get() = model.quantity
        set(value) { model.quantity = value }

    var memo: String?
        get() = model.userMemo
        set(value) { model.userMemo = value }

    val remark: String? get() = model.userMemo

    val promotionId: String? get() = model.promotionId

    val options: ArrayList<CartMenuItemOptionEntity> get() = model.options

    /** Base price plus the chosen options, for one unit; the row shows it beside the quantity. */
    val price: Double? get() = model.getUnitPrice()

    val pricePerUnit: Double? get() = price

    /** The chosen option values' names, e.g. "Hot, Fried egg". */
    val option: String
        get() = options.flatMap { it.menuOptionValue.orEmpty() }.mapNotNull { it.displayName }.joinToString(", ")
}
