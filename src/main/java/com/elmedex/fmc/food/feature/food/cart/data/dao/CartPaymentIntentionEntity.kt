package com.elmedex.fmc.food.feature.food.cart.data.dao

/** The payment the user means to pay the stored cart with. */
data class CartPaymentIntentionEntity(val type: String? = null, val paymentId: String? = null)
