/*
 * Confirms a pending RLP registration. It reads the registration transaction id from
 * TaxiPaymentDataSource and hands it to confirmRlpRegistration through the lambda given to c.
 */
package com.elmedex.taxi.payment.domain

import com.elmedex.base.domain.executor.PostExecutionThread
import com.elmedex.base.domain.executor.ThreadExecutor
import com.elmedex.taxi.payment.repository.TaxiPaymentDataSource
import usecase.UseCase
import zx0.j_2

class RegisterConfirmRlpUseCase(
    private val dataSource: TaxiPaymentDataSource,
    executor: ThreadExecutor,
    thread: PostExecutionThread
) : UseCase<Unit, Unit>(executor, thread) {

    interface Callback {
        fun onSuccess()
        fun onFailure(throwable: Throwable)
    }

    override fun buildUseCaseObservable(params: Unit?): j_2<Unit> {
        // Nothing here checks the id; whatever value the lambda receives goes straight to
        // confirmRlpRegistration.
        return dataSource.rlpRegistrationTransactionId.c {
            dataSource.confirmRlpRegistration(it)
        }
    }
}
