package com.elmedex.linemanshared.data.repository.api

import com.elmedex.linemanshared.data.model.api.ElmeDexError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback that hands a successful answer's body to [onSuccess] and anything else (an
 * error status, an empty body, a failed call) to [onError] as an ElmeDexError.
 */
abstract class ElmeDexCallback<T> : Callback<T> {

    abstract fun onSuccess(result: T, response: Response<T>)

    abstract fun onError(error: ElmeDexError)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) onSuccess(body, response)
        else onError(ElmeDexError(response.code(), response.message()))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onError(ElmeDexError(0, t.message))
    }
}
