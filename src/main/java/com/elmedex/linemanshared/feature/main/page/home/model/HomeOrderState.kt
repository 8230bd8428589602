package com.elmedex.linemanshared.feature.main.page.home.model

/**
 * The user's on-going order as the home feed's order card shows it; tapping the card opens
 * [deeplink].
 */
data class HomeOrderState(
    val orderId: String,
    val title: String,
    val status: String,
    val deeplink: String?,
)
