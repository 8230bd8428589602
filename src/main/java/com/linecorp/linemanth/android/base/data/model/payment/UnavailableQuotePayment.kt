package com.linecorp.linemanth.android.base.data.model.payment

import com.elmedex.linemanshared.feature.payment.data.PaymentProviderResponse

/** The payment providers the current food quote can't be paid with. */
class UnavailableQuotePayment(val paymentProviders: List<PaymentProviderResponse>)
