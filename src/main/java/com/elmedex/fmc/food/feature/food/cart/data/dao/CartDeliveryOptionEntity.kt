package com.elmedex.fmc.food.feature.food.cart.data.dao

/** How the stored cart is to be delivered (e.g. "delivery", "pickup"). */
data class CartDeliveryOptionEntity(val type: String? = null)
