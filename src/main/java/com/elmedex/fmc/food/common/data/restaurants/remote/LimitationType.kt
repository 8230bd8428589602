package com.elmedex.fmc.food.common.data.restaurants.remote

/** What a restaurant limits per order: the price paid in cash, the price paid by RLP, or the number of items. */
enum class LimitationType { CURRENCY, CURRENCY_RLP, ITEM }
