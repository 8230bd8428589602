/*
 * Starts RLP registration from a given status, with three outcomes. A null status is rejected with
 * a message. An already registered status gives an RlpPaymentRegistration with both fields null
 * and false. Otherwise the result of register() becomes the encoded id, paired with the data
 * source's current redirect uri. registerWithRedirect writes that redirect uri before running, so
 * the mapping picks it up.
 */
package com.elmedex.taxi.payment.domain

import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.base.domain.executor.PostExecutionThread
import com.elmedex.base.domain.executor.ThreadExecutor
import com.elmedex.taxi.payment.repository.TaxiPaymentDataSource
import my0.l_2
import usecase.UseCase
import zx0.j_2

class RegisterRlpUseCase(
    private val dataSource: TaxiPaymentDataSource,
    executor: ThreadExecutor,
    thread: PostExecutionThread
) : UseCase<PaymentDomainModel.PaymentInfo.Rlp, PaymentDomainModel.RlpPaymentRegistration>(executor, thread) {
    interface Callback {
        fun onSuccess(registration: PaymentDomainModel.RlpPaymentRegistration)
        fun onFailure(throwable: Throwable)
    }

    override fun buildUseCaseObservable(params: PaymentDomainModel.PaymentInfo.Rlp?): j_2<PaymentDomainModel.RlpPaymentRegistration> {
        return when {
            // The null check must come first, so isRegistered() below is never called on null.
            params == null -> j_2.b(Exception("Status cannot be null"))
            // Already registered: nothing to open
            params.isRegistered() -> j_2.d(PaymentDomainModel.RlpPaymentRegistration(null, null, false))
            else -> l_2(dataSource.register()) {
                PaymentDomainModel.RlpPaymentRegistration(
                    encodedId = it,
                    redirectUri = dataSource.redirectUri
                )
            }
        }
    }

    /**
     * Stores redirectUri on the data source before execute, because the mapping reads it from
     * there. The value stays set, so another reader of the same data source instance, such as
     * EditRlpSettingsUseCase, sees it too. Each result is forwarded to the matching Callback
     * method.
     */
    fun registerWithRedirect(
        redirectUri: String,
        params: PaymentDomainModel.PaymentInfo.Rlp,
        callback: Callback
    ) {
        dataSource.redirectUri = redirectUri
        execute({
            callback.onSuccess(it)
        }, {
            callback.onFailure(it)
        }, params)
    }
}
