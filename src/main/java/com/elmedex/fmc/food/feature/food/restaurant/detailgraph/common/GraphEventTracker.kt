package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common

/** Keeps the source ([EventKey] value) that the next restaurant screen reports as where the user came from. */
object GraphEventTracker {
    var event: String? = null
        private set

    fun setEvent(value: String) {
        event = value
    }
}
