/*
 * Describes a cart item's option and its selectable values, read by Gson from the JSON keys name,
 * displayName and values, and Parcelable for Android bundles.
 */
package com.elmedex.fmc.food.feature.food.cart.data.dao

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

@Parcelize
data class CartMenuItemOptionEntity(
        @SerializedName("name") val keyName: String? = null,
        @SerializedName("displayName") val displayName: String? = null,
        @SerializedName("values") val menuOptionValue: ArrayList<CartMenuItemOptionValueEntity>? = null
) : Parcelable
