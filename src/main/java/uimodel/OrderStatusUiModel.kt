package uimodel

/** The order a QR pays for: restaurant, amount, its payment status and the rider tip, if any. */
data class OrderStatusUiModel(
    val restaurantName: String?,
    val paymentAmount: String?,
    val orderStatusBadgeUiModel: BadgeUiModel?,
    val tipRiderUiModel: TipRiderUiModel?,
    val tipRiderInfoUiModel: TipRiderInfoUiModel?,
    val isActiveComponent: Boolean,
) {
    /** Colours are "#RRGGBB" strings. */
    data class BadgeUiModel(val text: String?, val textColor: String?, val backgroundColor: String?, val iconDrawable: Int?)

    data class TipRiderUiModel(val orderPriceAmount: String?, val tipRiderAmount: String?)

    data class TipRiderInfoUiModel(val infoTitle: String?, val infoIconTipBefore: String?, val infoIconTipAfter: String?)
}
