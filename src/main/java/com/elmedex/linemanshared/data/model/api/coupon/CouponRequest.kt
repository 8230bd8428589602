/*
 * Models a coupon request made of an optional code and one of six order types.
 */
package com.elmedex.linemanshared.data.model.api.coupon

data class CouponRequest(
    val code: String? = null,
    val orderType: OrderType? = null
) {
    enum class OrderType {
        FOOD, MESSENGER, CONVENIENT, PARCEL, TAXI, MART
    }
}
