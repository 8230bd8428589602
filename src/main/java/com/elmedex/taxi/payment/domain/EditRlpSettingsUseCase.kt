/*
 * Builds the registration data used to edit RLP settings. It reads the settings uri and the
 * redirect uri from TaxiPaymentDataSource and pairs them in an RlpPaymentRegistration. It takes no
 * input; the Unit params are ignored.
 */
package com.elmedex.taxi.payment.domain

import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.base.domain.executor.PostExecutionThread
import com.elmedex.base.domain.executor.ThreadExecutor
import com.elmedex.taxi.payment.repository.TaxiPaymentDataSource
import my0.l_2
import usecase.UseCase
import zx0.j_2

class EditRlpSettingsUseCase(
    private val dataSource: TaxiPaymentDataSource,
    executor: ThreadExecutor,
    thread: PostExecutionThread
) : UseCase<Unit, PaymentDomainModel.RlpPaymentRegistration>(executor, thread) {

    interface Callback {
        fun onSuccess(registration: PaymentDomainModel.RlpPaymentRegistration)
        fun onFailure(throwable: Throwable)
    }

    override fun buildUseCaseObservable(params: Unit?): j_2<PaymentDomainModel.RlpPaymentRegistration> {
        // The settings uri is read once, when the observable is built.
        val rlpSettingsUri = dataSource.rlpSettingsUri
        // Maps the settings uri into a registration result
        return l_2(rlpSettingsUri) {
            // redirectUri is read inside the lambda, so it holds whatever the data source has when
            // the lambda runs. RegisterRlpUseCase.registerWithRedirect is the shown writer of that
            // property.
            PaymentDomainModel.RlpPaymentRegistration(encodedId = it, redirectUri = dataSource.redirectUri)
        }
    }
}
