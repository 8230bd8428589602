package com.elmedex.fmc.food.feature.food.order.updatestatus.confirmprice.presentation.model

/** The changed prices of an order, formatted for the check-price dialog. */
data class PriceDetails(val time: String, val foodPrice: String, val deliveryFee: String, val totalPrice: String)
