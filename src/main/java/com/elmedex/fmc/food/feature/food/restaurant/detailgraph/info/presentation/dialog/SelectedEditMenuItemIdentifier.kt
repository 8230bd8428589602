/*
 * Carries a selected menu item's identifiers, promotion flag and price as one Parcelable value.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.info.presentation.dialog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectedEditMenuItemIdentifier(
    val restaurantId: String?,
    val branchId: String?,
    val keyName: String,
    val promotionId: String?,
    val isPromotion: Boolean,
    val price: Double?
) : Parcelable
