/*
 * Holds a food order's delivery fee, food price and total price, read by Gson from JSON.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "foodPrice" fills price; totalPrice is not part of PriceInfo.
 */
data class FoodPriceHistoryResponse(

    @SerializedName("deliveryFee")
    override val deliveryFee: Double? = 0.0,

    @SerializedName("foodPrice")
    override val price: Double? = 0.0,

    @SerializedName("totalPrice")
    val totalPrice: Double? = 0.0

) : PriceInfo
