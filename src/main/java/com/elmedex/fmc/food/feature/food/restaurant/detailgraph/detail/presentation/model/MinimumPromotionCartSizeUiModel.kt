/*
 * Carries the text and amount for a minimum promotion cart size. @Parcelize generates its
 * Parcelable code from the constructor properties.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MinimumPromotionCartSizeUiModel(
    val title: String,
    val description: String,
    val addAtLeastLabel: String,
    val addAtLeastValue: String,
    val addAtLeast: Double,
    val reviewId: String?
) : Parcelable
