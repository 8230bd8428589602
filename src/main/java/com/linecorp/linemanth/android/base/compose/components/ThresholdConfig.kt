package com.linecorp.linemanth.android.base.compose.components

import w2.b_2

/**
 * Computes the threshold between [fromValue] and [toValue].
 */
interface ThresholdConfig {
    /**
     * Declared as an extension on b_2, so callers need a b_2 receiver in scope.
     */
    fun b_2.computeThreshold(
        fromValue: Float,
        toValue: Float
    ): Float
}
