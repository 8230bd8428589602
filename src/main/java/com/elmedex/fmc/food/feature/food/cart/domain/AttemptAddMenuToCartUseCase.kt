package com.elmedex.fmc.food.feature.food.cart.domain

import com.elmedex.fmc.food.common.data.restaurants.remote.LimitationType
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionEntity
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menu.domain.model.CartLimit
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType

/**
 * Tells whether [AddMenuParam.item] may be added to the stored cart under the restaurant's limits:
 * the item count, the price (the RLP limit when the restaurant takes RLP, else the cash limit), and
 * the item's promotion limit. It does not change the cart; the caller adds the item on SUCCESS.
 */
class AttemptAddMenuToCartUseCase(private val repository: FoodCartRepository) {

    enum class Status { SUCCESS, ERROR_CANNOT_USE_PROMOTION, ERROR_CART_LIMIT }

    class Result(val status: Status, val error: CartLimit.Error? = null)

    class AddMenuParam(
        val restaurantId: String?,
        val referenceId: String?,
        val restaurantType: RestaurantType?,
        val isRlp: Boolean,
        val limitations: List<RestaurantInfo.Limitation>?,
        val item: AddMenuItemParam,
        val branchId: String?,
        val isGroupOrder: Boolean,
    ) {
        /** [price] is the price of one unit, options included. */
        class AddMenuItemParam(
            val menuId: String?,
            val menuName: String?,
            val quantity: Int,
            val price: Double?,
            val remark: String?,
            val promotionId: String?,
            val limitation: RestaurantInfo.Limitation?,
            val options: List<CartMenuItemOptionEntity>?,
        )
    }

    fun execute(param: AddMenuParam): DataResult<Result> {
        val item = param.item
        val menus = repository.getCartMenus()
        val promotionLimit = item.limitation?.value
        if (item.promotionId != null && promotionLimit != null &&
            menus.filter { it.promotionId == item.promotionId }.sumOf { it.quantity } + item.quantity > promotionLimit) {
            return DataResult.Success(Result(Status.ERROR_CANNOT_USE_PROMOTION))
        }
        fun limit(type: LimitationType) = param.limitations?.firstOrNull { it.type == type }?.value
        limit(LimitationType.ITEM)?.let { if (repository.totalCount + item.quantity > it) return DataResult.Success(Result(Status.ERROR_CART_LIMIT, CartLimit.Error.ERROR_LIMIT_ITEM)) }
        val total = (repository.totalPrice ?: 0.0) + (item.price ?: 0.0) * item.quantity
        val priceLimit = if (param.isRlp) limit(LimitationType.CURRENCY_RLP) else limit(LimitationType.CURRENCY)
        if (priceLimit != null && total > priceLimit) {
            val error = if (param.isRlp) CartLimit.Error.ERROR_LIMIT_CURRENCY_RLP else CartLimit.Error.ERROR_LIMIT_CURRENCY
            return DataResult.Success(Result(Status.ERROR_CART_LIMIT, error))
        }
        return DataResult.Success(Result(Status.SUCCESS))
    }
}
