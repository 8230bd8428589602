/*
 * Input for reordering food: optional order and restaurant ids, the landing mode for the cart
 * summary screen, and a ReOrderMode whose flags decide whether coupon, delivery info and share
 * data come along.
 */
package com.elmedex.fmc.food.feature.food.order.common.reorder.presentation

import com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation.CartSummaryActivity

interface FoodReorderable {

  data class Params(
    val orderId: String?,
    val restaurantId: String?,
    val landingMode: CartSummaryActivity.Param.LandingMode,
    val reOrderMode: ReOrderMode
  )

  /**
   * All three flags default to false, and WithOrderId overrides every one of them.
   */
  sealed class ReOrderMode(
    open val includeCoupon: Boolean = false,
    open val includeDeliveryInfo: Boolean = false,
    open val includeShare: Boolean = false
  ) {

    data class WithOrderId(
      val orderId: String?,
      override val includeCoupon: Boolean,
      override val includeDeliveryInfo: Boolean,
      override val includeShare: Boolean
    ) : ReOrderMode(includeCoupon, includeDeliveryInfo, includeShare)
  }
}
