package com.elmedex.fmc.food.common.data.repository.shop.service

import com.elmedex.linemanshared.data.model.api.grocery.GroceryShopEntity

/** Holds the grocery shop the user has chosen; the grocery map clears it each time it comes back to the front. */
class ShopService {
    var selectedShop: GroceryShopEntity? = null
}
