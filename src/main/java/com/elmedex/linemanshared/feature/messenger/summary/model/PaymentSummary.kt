package com.elmedex.linemanshared.feature.messenger.summary.model

/** The payment row of the courier summary: icons (image links, none = hidden), title, and whether it can be changed. */
data class PaymentSummary(val leftIcon: String?, val title: String, val rightIcon: String?, val isDisabled: Boolean)
