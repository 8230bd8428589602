package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

/**
 * Singleton for callers that must pass a String callback but want nothing done with the value.
 */
internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally ignores the value.
    }
}
