package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menu.domain.model

/** The cart limit an addition would pass. */
object CartLimit {
    enum class Error { ERROR_LIMIT_CURRENCY, ERROR_LIMIT_CURRENCY_RLP, ERROR_LIMIT_ITEM }
}
