package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common

/** Keeps the source ([EventKey] value) that the next restaurant screen reports as where the user came from. */
object GraphEventTracker {
    var event: String? = null
        private set

    fun setEvent(value: String) {
        event = value
    }

    fun track(value: String) = setEvent(value)

    /** The same source, set from a screen's section. */
    object ScreenEvent {
        @JvmStatic
        fun track(value: String) = setEvent(value)
    }
}
