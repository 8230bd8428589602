package com.elmedex.linemanshared.feature.order.tracking.state

/** What the tracking overlay shows for an order: which picture, or none (NONE hides the overlay). */
enum class OrderTrackingState {
    PREPARING,
    DRIVER_FINDING,
    DRIVER_NOT_FOUND,
    DRIVER_FOUND,
    DRIVER_CANCELLED,
    DELIVERED,
    EXTERNAL_PAYMENT_PREPARING,
    EXTERNAL_PAYMENT_IN_PROGRESS,
    EXTERNAL_PAYMENT_FAILED,
    EXTERNAL_PAYMENT_EXPIRED,
    NONE,
}
