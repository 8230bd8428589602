/*
 * Fetches size-tier fees for a package. setRequest stores the size and weight, execute sends them
 * and keeps the body in result, and cancel stops the request sent last.
 */
package com.elmedex.parcel.features.pricing.data.quote

import com.elmedex.linemanshared.common.utils.model.BaseModel
import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.features.price.data.QuoteFee
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Asks the fees of the set size and weight; cancel() drops a request still on its way. */
class QuoteFeeModel : BaseModel() {
    private var request: QuoteFee.QuoteFeeRequest? = null
    /**
     * Only the latest call is kept, so cancel cannot reach one sent before it; before any execute,
     * cancel does nothing.
     */
    private var call: Call<QuoteFee>? = null
    var result: QuoteFee? = null
        private set

    fun setRequest(request: QuoteFee.QuoteFeeRequest) {
        this.request = request
    }

    fun cancel() {
        call?.cancel()
    }

    override fun execute() {
        notifyLoading()
        call = ParcelApi.service.getPostalQuoteFee(request).also {
            it.enqueue(object : Callback<QuoteFee> {
                override fun onResponse(call: Call<QuoteFee>, response: Response<QuoteFee>) {
                    result = response.body()
                    if (result?.responseCode == 200) notifySuccess() else notifyError(1)
                }

                override fun onFailure(call: Call<QuoteFee>, t: Throwable) {
                    // Cancelling makes Retrofit report a failure, which is not passed on as an
                    // error.
                    if (!call.isCanceled) notifyError(1)
                }
            })
        }
    }
}
