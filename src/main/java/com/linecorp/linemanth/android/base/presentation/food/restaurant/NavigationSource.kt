package com.linecorp.linemanth.android.base.presentation.food.restaurant

/** Where the restaurant screen was opened from; UNKNOWN when the opener did not say. */
enum class NavigationSource {
    UNKNOWN,
}
