/*
 * Exposes the data source's RLP registration status as a use case. Its PaymentInfo.Rlp result is
 * the type RegisterRlpUseCase takes as input, where isRegistered() decides whether registration
 * proceeds.
 */
package com.elmedex.taxi.payment.domain

import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.base.domain.executor.PostExecutionThread
import com.elmedex.base.domain.executor.ThreadExecutor
import com.elmedex.taxi.payment.repository.TaxiPaymentDataSource
import usecase.UseCase
import zx0.j_2

class GetPaymentRegistrationStatusUseCase(
    private val dataSource: TaxiPaymentDataSource,
    executor: ThreadExecutor,
    thread: PostExecutionThread
) : UseCase<Unit, PaymentDomainModel.PaymentInfo.Rlp>(executor, thread) {

    interface Callback {
        fun onSuccess(rlp: PaymentDomainModel.PaymentInfo.Rlp)
        fun onFailure(throwable: Throwable)
    }

    override fun buildUseCaseObservable(params: Unit?): j_2<PaymentDomainModel.PaymentInfo.Rlp> {
        // The data source's registrationStatus property is returned as is, with no mapping, and
        // the Unit params are ignored.
        return dataSource.registrationStatus
    }
}
