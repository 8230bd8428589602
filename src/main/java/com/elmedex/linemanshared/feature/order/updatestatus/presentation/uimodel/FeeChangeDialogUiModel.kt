package com.elmedex.linemanshared.feature.order.updatestatus.presentation.uimodel

/** What the fee-changed dialog says: why, which fee, its new amount and the struck-through old one. */
data class FeeChangeDialogUiModel(
    val message: String?,
    val feeTitle: String?,
    val feeNow: String?,
    val feePrevious: String?,
)
