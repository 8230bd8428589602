/*
 * A Parcelable key for a selected menu item, so it can travel in a Bundle. Only keyName and
 * isPromotion are required. The menu group fields default to null.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.dialog

import android.os.Parcelable
import io.realm.internal.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SelectedEditMenuItemIdentifier(
    val restaurantId: String?,
    val branchId: String?,
    val keyName: String,
    val promotionId: String?,
    val isPromotion: Boolean,
    val price: Double?,
    val menuGroupName: String? = null,
    val menuGroupIndex: Int? = null
) : Parcelable
