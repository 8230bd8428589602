package com.elmedex.linemanshared.data.repository.api.client

import com.elmedex.linemanshared.data.repository.api.ApiClient

/** Hands out the shared ApiClient to callers that take it through a provider. */
class ApiClientProvider private constructor() {

    fun get(): ApiClient = ApiClient.getInstance()

    companion object {
        @JvmStatic
        val instance = ApiClientProvider()
    }
}
