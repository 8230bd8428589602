package com.elmedex.fmc.food.feature.food.wallet.common.data.model

import com.google.gson.annotations.SerializedName

/** What the top-up page offers the user: the amount choices, their bounds and the payment method. */
data class WalletUserInfo(
    @SerializedName("amountOptions") val amountOptions: List<Int>,
    @SerializedName("minimumAmount") val minimumAmount: Int,
    @SerializedName("maximumAmount") val maximumAmount: Int,
    @SerializedName("paymentMethod") val paymentMethod: String?,
)
