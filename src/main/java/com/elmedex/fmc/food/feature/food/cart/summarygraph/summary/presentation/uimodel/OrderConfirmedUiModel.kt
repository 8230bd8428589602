/*
 * Parcelable holder of the order id, optional payment redirect URL, payment provider and
 * restaurant id.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.uimodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderConfirmedUiModel(
    val orderId: String,
    val redirectPaymentUrl: String?,
    val paymentProvider: String?,
    val restaurantId: String?
) : Parcelable
