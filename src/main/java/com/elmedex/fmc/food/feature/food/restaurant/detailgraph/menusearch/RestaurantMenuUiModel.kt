/*
 * Parcelable UI state for one menu item; when omitted, id and menuGroupsName copy title, and
 * quantityInCart is the only mutable field, starting at 0.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menusearch

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RestaurantMenuUiModel(
    val title: String = "",
    val id: String = title,
    val menuGroupsName: String = title,
    val imageUrl: String? = null,
    val desc: String? = null,
    val displayPrice: String? = null,
    val price: Double? = null,
    val discountPrice: String? = null,
    val isSoldOut: Boolean = false,
    var quantityInCart: Int? = 0,
    val isPromotion: Boolean = false,
) : Parcelable
