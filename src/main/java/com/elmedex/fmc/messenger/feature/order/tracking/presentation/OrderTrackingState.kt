package com.elmedex.fmc.messenger.feature.order.tracking.presentation

/** States the courier order tracking screen shows. */
object OrderTrackingState {
    object Overlay {
        /** What the full-screen overlay shows: searching for a driver, retry, order complete or nothing. */
        enum class Stage { DELIVERY_SEARCHING, RETRY, ORDER_COMPLETE, NONE }
    }
}
