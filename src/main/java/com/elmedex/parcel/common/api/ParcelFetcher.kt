/*
 * Runs one Retrofit request on each execute and keeps its body in response. The done check on that
 * body decides between success and error 1, and a network failure also gives error 1.
 */
package com.elmedex.parcel.common.api

import com.elmedex.linemanshared.common.utils.model.BaseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Sends its request and keeps the answer: success when [done] holds for it, error 1 otherwise. */
abstract class ParcelFetcher<Q, A>(private val done: (A) -> Boolean) : BaseModel() {
    private var request: Q? = null
    var response: A? = null
        private set

    fun setRequest(request: Q) {
        this.request = request
    }

    protected abstract fun call(request: Q?): Call<A>

    override fun execute() {
        notifyLoading()
        call(request).enqueue(object : Callback<A> {
            override fun onResponse(call: Call<A>, reply: Response<A>) {
                response = reply.body()
                // A null body makes the check null rather than true, so it counts as an error.
                if (response?.let(done) == true) notifySuccess() else notifyError(1)
            }

            override fun onFailure(call: Call<A>, t: Throwable) = notifyError(1)
        })
    }
}
