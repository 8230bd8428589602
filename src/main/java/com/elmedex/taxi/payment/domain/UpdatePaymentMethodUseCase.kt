/*
 * Updates the chosen payment method through TaxiPaymentDataSource. The input is a Triple of method
 * id, method type and an optional third string, which is passed on unchecked.
 */
package com.elmedex.taxi.payment.domain

import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.base.domain.executor.PostExecutionThread
import com.elmedex.base.domain.executor.ThreadExecutor
import com.elmedex.taxi.payment.repository.TaxiPaymentDataSource
import usecase.UseCase
import zx0.j_2

class UpdatePaymentMethodUseCase(
    private val dataSource: TaxiPaymentDataSource,
    executor: ThreadExecutor,
    thread: PostExecutionThread,
) : UseCase<Triple<String?, PaymentDomainModel.PaymentMethodType, String?>, PaymentDomainModel.UpdatePaymentMethod>(executor, thread) {

    interface Callback {
        fun onSuccess(result: PaymentDomainModel.UpdatePaymentMethod)
        fun onFailure(throwable: Throwable)
    }

    override fun buildUseCaseObservable(parameters: Triple<String?, PaymentDomainModel.PaymentMethodType, String?>?): j_2<PaymentDomainModel.UpdatePaymentMethod> {
        val paymentMethodId = parameters?.first

        // A null triple already makes paymentMethodId null; the explicit parameters check lets
        // parameters be smart-cast as non-null for .second and in the else branch. For example,
        // Triple("id1", UNKNOWN, null) is rejected with a bare Exception. A known type with a null
        // third value reaches the data source.
        return if (paymentMethodId == null || parameters == null || parameters.second == PaymentDomainModel.PaymentMethodType.UNKNOWN) {
            j_2.b(Exception())
        } else {
            dataSource.updatePaymentMethod(paymentMethodId, parameters.second, parameters.third)
        }
    }
}
