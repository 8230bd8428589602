package com.elmedex.fmc.food.feature.food.wallet.common.data.model

import com.google.gson.annotations.SerializedName

/** The wallet after a top-up and the message that tells the user. */
data class TopUpResponse(
    @SerializedName("balance") val balance: Double,
    @SerializedName("message") val message: String?,
)
