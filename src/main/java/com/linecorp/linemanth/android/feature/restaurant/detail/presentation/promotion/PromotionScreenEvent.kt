/*
 * Sealed marker type for promotion screen events, with no members declared.
 */
package com.linecorp.linemanth.android.feature.restaurant.detail.presentation.promotion

sealed interface PromotionScreenEvent
