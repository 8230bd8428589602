/*
 * Stand-in backend: the shared coupon part's endpoints (the count of the user's food coupons),
 * computed from the coupons DeepLinkRoutes offers and the ones the user saved there.
 */
package backend

object CouponCountRoutes : Routes {
    override fun routes(): List<Route> = listOf(
        // Saved coupons still on offer can be used; a saved one no longer offered can't.
        Route("GET", Regex("/lm-coupon/v1/food/coupons/count")) { _ ->
            val saved = DeepLinkRoutes.savedCoupons.toList()
            val available = saved.count { it in DeepLinkRoutes.foodCoupons }
            BackendStandIn.ok(mapOf("count" to mapOf("total" to saved.size, "available" to available, "unavailable" to saved.size - available)))
        },
    )
}
