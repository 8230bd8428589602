package com.elmedex.parcel.features.sellerbonus.data

import com.elmedex.parcel.features.sellerbonus.model.Item
import com.elmedex.parcel.features.sellerbonus.model.Menu
import com.google.gson.annotations.SerializedName

/** The user's seller-bonus standing: progress rows, the menu and the promotion page. */
class SellerBonusStatus(
    @SerializedName("items") val items: List<Item>? = null,
    @SerializedName("menus") val menus: List<Menu>? = null,
    @SerializedName("promotion_url") val promotionUrl: String? = null,
    @SerializedName("order_count") val orderCount: Int = 0,
)
