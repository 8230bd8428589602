/*
 * Holds the rider tip screen's state in a Parcelable, so it can travel in a Bundle or Intent. The
 * accepted payment methods, amount options, maximum amount, provider status and info bubble are
 * fixed at creation.
 */
package com.linecorp.linemanth.android.feature.order.rating.tip.data

import android.os.Parcelable

import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.feature.payment.data.PaymentStatusResponse
import com.linecorp.linemanth.android.base.data.model.promptpay.InfoBubble

import kotlinx.parcelize.Parcelize

/**
 * Each field has a default, so an empty instance is valid. customAmount, userSelectAmount and
 * tipType are vars that change in place, and parcelling writes whatever values they hold at that
 * moment.
 */
@Parcelize
data class RiderTipUiModel(
    val acceptPaymentList: List<PaymentMethodType>? = null,
    val tipAmountList: List<RiderTipSelectAmountUiModel>? = null,
    val maxTipAmount: Int = 0,
    val userPaymentProvider: PaymentStatusResponse? = null,
    var customAmount: String? = null,
    var userSelectAmount: String = "",
    var tipType: FoodOrderRiderTipType? = null,
    val tipInfoBubble: InfoBubble? = null,
) : Parcelable
