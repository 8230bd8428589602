/*
 * Parcelable value naming a restaurant menu item by key name, with an optional promo id and menu
 * group.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menuoption.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The two group fields default to null, so callers may omit them.
 */
@Parcelize
@Keep
data class RestaurantMenuItemIdentifier(
    val keyName: String,
    val promoId: String?,
    val menuGroupName: String? = null,
    val menuGroupIndex: Int? = null
) : Parcelable
