package com.elmedex.taxi.payment.usecase

import android.os.Handler
import android.os.Looper
import com.elmedex.linemanshared.data.model.api.LmResult
import com.elmedex.linemanshared.data.repository.api.ApiException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs a taxi API call: its result's data goes to onSuccess; an HTTP error status is an
 * ApiException, a refused request an Exception with the API's message. Both run on the main thread.
 */
internal fun <T> Call<LmResult<T>>.enqueueResult(onSuccess: (T?) -> Unit, onError: (Throwable) -> Unit) {
    val main = Handler(Looper.getMainLooper())
    enqueue(object : Callback<LmResult<T>> {
        override fun onResponse(call: Call<LmResult<T>>, response: Response<LmResult<T>>) {
            main.post { deliver(response) }
        }

        private fun deliver(response: Response<LmResult<T>>) {
            val body = response.body()
            when {
                !response.isSuccessful || body == null -> onError(ApiException(response.code(), response.message()))
                body.resultCode != 0 -> onError(Exception(body.errorMessage))
                else -> onSuccess(body.resultData)
            }
        }

        override fun onFailure(call: Call<LmResult<T>>, t: Throwable) {
            main.post { onError(t) }
        }
    })
}
