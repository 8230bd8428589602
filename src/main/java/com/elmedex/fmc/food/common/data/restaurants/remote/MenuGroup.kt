package com.elmedex.fmc.food.common.data.restaurants.remote

import com.elmedex.linemanshared.data.model.api.restaurants.RestaurantFullMenuData
import com.google.gson.annotations.SerializedName

/** One group of a restaurant's menu, as the restaurant detail sends it under "menuGroups". */
class MenuGroup(@SerializedName("menuItems") val menuItems: List<RestaurantFullMenuData.MenuItem>? = null)
