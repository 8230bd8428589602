/*
 * Fetches taxi quote data for one quotation id through TaxiPaymentDataSource.getQuotationFromId.
 */
package com.elmedex.taxi.payment.domain

import com.elmedex.base.domain.executor.PostExecutionThread
import com.elmedex.base.domain.executor.ThreadExecutor
import com.elmedex.taxi.common.model.TxQuoteData
import com.elmedex.taxi.payment.repository.TaxiPaymentDataSource
import usecase.UseCase
import zx0.j_2

class GetQuotationUseCase(
    private val dataSource: TaxiPaymentDataSource,
    executor: ThreadExecutor,
    thread: PostExecutionThread
) : UseCase<String, TxQuoteData>(executor, thread) {

    interface Callback {
        fun onSuccess(quote: TxQuoteData)
        fun onFailure(throwable: Throwable)
    }

    override fun buildUseCaseObservable(params: String?): j_2<TxQuoteData> {
        // A null id never reaches the data source; j_2.b is returned with an Exception that has no
        // message. An empty string is not checked and is passed on.
        return params?.let {
            dataSource.getQuotationFromId(it)
        } ?: j_2.b(Exception())
    }
}
