/*
 * Tags restaurant page items as banners, adding no members beyond the inherited indexes.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model

interface BannerItem: RestaurantPageItem {
    // marker interface
}
