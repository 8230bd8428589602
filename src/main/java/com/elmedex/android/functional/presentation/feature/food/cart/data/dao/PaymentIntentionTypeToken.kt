package com.elmedex.android.functional.presentation.feature.food.cart.data.dao

import foodcart.PaymentIntention

import ui.a_2

/**
 * Subclass keeps the PaymentIntention type argument for the stored preference.
 */
class PaymentIntentionTypeToken : a_2<PaymentIntention>()
