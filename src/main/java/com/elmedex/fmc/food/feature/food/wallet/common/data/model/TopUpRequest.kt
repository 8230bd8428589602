/*
 * Request body for a wallet top-up; Gson writes the whole amount under the key amount.
 */
package com.elmedex.fmc.food.feature.food.wallet.common.data.model

import com.google.gson.annotations.SerializedName

data class TopUpRequest(
    @SerializedName("amount") val amount: Int,
)
