/*
 * Holds a cart menu item's quote and menu ids, quantity, memo and option entities as a Parcelable,
 * defaulting to zero quantity, no memo and no options.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.domain.model

import android.os.Parcelable
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionEntity
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

@Parcelize
data class EditMenuDomainModel(
    val quoteId: String,
    val menuId: String,
    val quantity: Int = 0,
    val userMemo: String? = null,
    val options: ArrayList<CartMenuItemOptionEntity> = arrayListOf()
) : Parcelable
