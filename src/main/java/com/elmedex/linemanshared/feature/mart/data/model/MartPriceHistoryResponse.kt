/*
 * Holds one mart price-history entry. Every parameter has a default, so Gson uses the no-argument
 * constructor and absent keys read 0.0.
 */
package com.elmedex.linemanshared.feature.mart.data.model

import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.bff.uicomponent.data.response.PriceInfo

data class MartPriceHistoryResponse(
    @SerializedName("deliveryFee") override val deliveryFee: Double? = 0.0,
    @SerializedName("productPrice") override val price: Double? = 0.0,
    @SerializedName("totalPrice") val totalPrice: Double? = 0.0
) : PriceInfo
