/*
 * Contract for taxi payment operations. Every call returns an RxJava 1 Single or Completable
 * except setRedirectUri. The calls cover Rlp registration status, its settings URI and transaction
 * id, quotation lookup, changing a quotation's payment type and coupon, registering and confirming
 * registration, and paying for a trip.
 */
package com.elmedex.taxi.payment.repository

import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.taxi.common.model.TxQuoteData
import com.elmedex.taxi.common.model.TxTripData
import rx.Completable
import rx.Single

interface TaxiPaymentDataSource
{
    fun getRegistrationStatus(): Single<PaymentDomainModel.PaymentInfo.Rlp>
    fun getRlpSettingsUri(): Single<PaymentDomainModel.RlpPaymentRegistration>
    fun getRlpRegistrationTransactionId(): Single<String>
    fun getQuotationFromId(quotationId: String): Single<TxQuoteData>

    fun updatePaymentMethod(
        quotationId: String,
        type: PaymentDomainModel.PaymentType,
        couponId: String
    ): Single<PaymentDomainModel.UpdatePaymentMethod>

    // This setter is synchronous and returns nothing, so the value is in place as soon as the call
    // returns.
    fun setRedirectUri(redirectUri: String)
    fun setRlpRegistrationTransactionId(transactionId: String): Completable
    fun register(): Single<PaymentDomainModel.RlpPaymentRegistration>
    fun confirmRegister(transactionId: String): Completable
    fun makePayment(trip: TxTripData): Single<PaymentDomainModel.MakePaymentResult>
}
