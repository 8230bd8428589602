package com.elmedex.fmc.food.feature.food.order.common.reorder.domain

import com.elmedex.linemanshared.common.utils.SecureConstantHelper
import com.elmedex.linemanshared.data.DataResult
import com.linecorp.linemanth.android.base.config.AppConfiguration
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * Reads an order placed at the partner's site (its link path) to order it here: the restaurant and
 * whether its promotion limit is used up. The partner's API key comes from the native
 * secure-constant library; without it (the library does not load) nothing is asked and the link
 * fails with [WongnaiErrorModel].
 */
class OrderFromWongnaiDeeplinkUseCase(private val appConfiguration: AppConfiguration, private val api: Api) {

    class Params(val path: String)

    class WongnaiOrder(val restaurantId: String?, val isPromotionLimitExceeded: Boolean = false)

    interface Api {
        @GET
        suspend fun getOrder(@Url path: String, @Header("X-Api-Key") apiKey: String): WongnaiOrder
    }

    suspend operator fun invoke(params: Params): DataResult<WongnaiOrder> {
        val apiKey = runCatching { SecureConstantHelper(appConfiguration).getApiKey() }.getOrNull()
            ?: return DataResult.Error(WongnaiErrorModel)
        return runCatching { api.getOrder(params.path, apiKey) }
            .fold({ DataResult.Success(it) }, { DataResult.Error(WongnaiErrorModel) })
    }
}
