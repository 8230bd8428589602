package com.elmedex.fmc.food.common.data.restaurants.remote

import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType

/** A restaurant as the food screens read it from the restaurant detail endpoint. */
class RestaurantInfo(
    val id: String? = null,
    val name: String? = null,
    val type: RestaurantType? = null,
    val status: Status? = null,
    val branchId: String? = null,
    val referenceId: String? = null,
    val categories: List<String>? = null,
    val coordinate: Coordinate? = null,
    val limitations: List<Limitation>? = null,
    val delivery: Delivery? = null,
    val menuCategories: List<MenuCategory>? = null,
    val menuGroups: List<MenuGroup>? = null,
    val rating: Double? = null,
    val photoMenus: List<MenuCategory>? = null,
) {
    enum class Status { OPEN, CLOSED, STOP_ORDERING }

    class Coordinate(val latitude: Double?, val longitude: Double?)

    /** At most [value] of [type] per order (baht, or items). */
    class Limitation(val type: LimitationType?, val value: Int?)

    class Delivery(val payments: Payments?) {
        /** rlp: whether the order may be paid by RLP. */
        class Payments(val rlp: Boolean?)
    }

    class MenuCategory(val name: String?, val items: List<MenuItem>?)

    /** A menu item; [limitation] caps how many of its promotion one order may hold. */
    class MenuItem(val id: String?, val name: String?, val price: Double?, val promotionId: String?, val limitation: Limitation?, val options: List<Option>? = null)

    /** A choice the item offers (spiciness, extras ...): at least [minSelect] and at most [maxSelect] of its values, each with its extra price. */
    class Option(val name: String?, val displayName: String?, val minSelect: Int?, val maxSelect: Int?, val values: List<OptionValue>?)

    class OptionValue(val name: String?, val displayName: String?, val additionalPrice: Double?)
}
