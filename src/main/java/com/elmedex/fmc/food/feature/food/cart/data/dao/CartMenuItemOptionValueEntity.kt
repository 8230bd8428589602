/*
 * Describes one selectable value of a cart menu option with its Gson keys; additionalPrice
 * defaults to 0.0 when constructed without one, and the class is Parcelable.
 */
package com.elmedex.fmc.food.feature.food.cart.data.dao

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CartMenuItemOptionValueEntity(
        @SerializedName("name") val keyName: String? = null,
        @SerializedName("displayName") val displayName: String? = null,
        @SerializedName("additionalPrice") val additionalPrice: Double = 0.00
) : Parcelable
