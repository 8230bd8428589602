package com.elmedex.fmc.food.feature.food.wallet.topup.viewmodel

import android.graphics.drawable.Drawable

/** The top-up page: the payment method's icon and the three amount choices. */
data class WalletTopUpState(
    val paymentMethodIcon: Drawable?,
    val firstAmountOption: AmountOption,
    val secondAmountOption: AmountOption,
    val thirdAmountOption: AmountOption,
) {
    data class AmountOption(val amount: Int, val displayText: String)
}
