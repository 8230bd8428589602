package com.elmedex.fmc.food.feature.food.wallet.transaction.detail.model

import com.google.gson.annotations.SerializedName

/** One wallet transaction. */
data class TransactionDetail(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("date") val date: String?,
)
