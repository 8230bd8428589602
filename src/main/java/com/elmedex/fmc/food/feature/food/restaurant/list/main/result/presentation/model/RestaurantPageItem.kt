/*
 * Gives every restaurant page item a mutable section index and a mutable item index.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model

interface RestaurantPageItem {
    var sectionIndex: Int
    var itemIndex: Int
}
