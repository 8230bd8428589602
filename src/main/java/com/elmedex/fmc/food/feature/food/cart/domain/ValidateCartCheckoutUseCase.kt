package com.elmedex.fmc.food.feature.food.cart.domain

import android.content.Context
import com.elmedex.fmc.food.common.data.restaurants.remote.LimitationType
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.domain.GetRestaurantDetailUseCase
import com.elmedex.linemanshared.common.utils.PriceFormatter
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.linecorp.linemanth.R

/**
 * Checks the stored cart against the limits of its restaurant (the one last loaded) before
 * checkout: too many items, or a price over the cash limit. Over the cash limit a restaurant that
 * takes RLP still lets the order through, paid by RLP only; [Result.amount] is then the cash limit.
 */
class ValidateCartCheckoutUseCase(
    private val context: Context,
    private val repository: FoodCartRepository,
    private val getRestaurantDetailUseCase: GetRestaurantDetailUseCase,
) {
    enum class ErrorCode { SUCCESS, ERROR_CANNOT_USE_PROMOTION, ERROR_CART_LIMIT_PAY_RLP_ONLY, ERROR_CART_QUANTITY_LIMIT, ERROR_CART_LIMIT_PRICE }

    class Result(val code: ErrorCode, val amount: Int? = null, val message: String? = null)

    fun execute(param: Unit?): DataResult<Result> {
        if (!repository.hasCart()) return DataResult.Error(BaseErrorModel("NO_CART"))
        val restaurant = getRestaurantDetailUseCase.lastRestaurant?.takeIf { it.id == repository.cartRestaurantId }
        fun limit(type: LimitationType) = restaurant?.limitations?.firstOrNull { it.type == type }?.value
        limit(LimitationType.ITEM)?.let { max ->
            if (repository.totalCount > max) return DataResult.Success(Result(ErrorCode.ERROR_CART_QUANTITY_LIMIT, max,
                context.resources.getQuantityString(R.plurals.food_restaurant_menudetail_maximum_quantity_per_order, max, PriceFormatter.format(max))))
        }
        val total = repository.totalPrice ?: 0.0
        limit(LimitationType.CURRENCY)?.let { max ->
            if (total > max) {
                return if (restaurant?.delivery?.payments?.rlp == true) DataResult.Success(Result(ErrorCode.ERROR_CART_LIMIT_PAY_RLP_ONLY, max))
                else DataResult.Success(Result(ErrorCode.ERROR_CART_LIMIT_PRICE, max,
                    context.getString(R.string.food_restaurant_menudetail_maximum_price_per_order, PriceFormatter.format(max))))
            }
        }
        return DataResult.Success(Result(ErrorCode.SUCCESS))
    }
}
