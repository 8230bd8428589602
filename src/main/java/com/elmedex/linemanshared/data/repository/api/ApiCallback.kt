package com.elmedex.linemanshared.data.repository.api

import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback of the ApiClient calls. A 2xx answer goes to onSuccess; any other answer to onError
 * with the code and message read from the error body; a failed request to onFailure. Screens
 * override whichever names they use; each one falls through to the next by default.
 */
abstract class ApiCallback<T> : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            onSuccess(call, response)
        } else {
            val body = runCatching { response.errorBody()?.string() }.getOrNull()
            val json = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            val code = json?.get("code")?.takeIf { it.isJsonPrimitive }?.asString ?: response.code().toString()
            val message = json?.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: response.message()
            onError(call, response, code, message)
        }
    }

    open fun onSuccess(call: Call<T>, response: Response<T>) {}

    open fun onError(call: Call<T>, response: Response<T>, errorCode: String?, errorMessage: String?) {
        onApiError(call, response, errorCode, errorMessage)
    }

    open fun onApiError(call: Call<T>, response: Response<T>, code: String?, message: String?) {}

    override fun onFailure(call: Call<T>, t: Throwable) {
        onError(call, t)
    }

    open fun onError(call: Call<T>, t: Throwable) {
        onNetworkError(call, t)
    }

    open fun onNetworkError(call: Call<T>, t: Throwable) {
        onNetworkFailure(call, t)
    }

    open fun onNetworkFailure(call: Call<T>, t: Throwable) {
        onConnectionFailure(call, t)
    }

    open fun onConnectionFailure(call: Call<T>, t: Throwable) {
        onRequestFailure(call, t)
    }

    open fun onRequestFailure(call: Call<T>, t: Throwable) {}
}
