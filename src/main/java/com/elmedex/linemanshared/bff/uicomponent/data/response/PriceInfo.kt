package com.elmedex.linemanshared.bff.uicomponent.data.response

/** One step of an order's price history: the item price and the delivery fee at that step. */
interface PriceInfo {
    val deliveryFee: Double?
    val price: Double?
}
