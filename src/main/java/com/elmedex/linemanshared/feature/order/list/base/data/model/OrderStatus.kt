package com.elmedex.linemanshared.feature.order.list.base.data.model

/** The states a food order passes through, as the backend names them. */
enum class OrderStatus {
    WAITING_FOR_RESTAURANT,
    COOKING,
    DELIVERING,
    COMPLETED,
    CANCELLED,
}
