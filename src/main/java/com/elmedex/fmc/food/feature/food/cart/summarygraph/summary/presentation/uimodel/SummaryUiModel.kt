package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.uimodel

/** What the food summary's screens show. */
sealed class SummaryUiModel {
    /** The enter-coupon dialog: its title, the line under it, and its confirm button's text. */
    data class CouponDialog(val title: String, val subtitle: String, val message: String) : SummaryUiModel()
}
