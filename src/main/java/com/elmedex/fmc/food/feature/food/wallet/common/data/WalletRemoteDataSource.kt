/*
 * Declares the Retrofit endpoints behind the wallet screens: four GET calls return server-driven
 * UI component responses, one GET reads the user's wallet info, and a POST to that same path
 * creates a top-up. Every method is a suspend function, so callers must run it inside a coroutine,
 * and every method carries the same six header names.
 */
package com.elmedex.fmc.food.feature.food.wallet.common.data

import com.elmedex.fmc.food.feature.food.wallet.common.data.model.TopUpRequest
import com.elmedex.fmc.food.feature.food.wallet.common.data.model.TopUpResponse
import com.elmedex.fmc.food.feature.food.wallet.common.data.model.WalletUserInfo
import com.elmedex.fmc.food.feature.food.wallet.transaction.detail.model.TransactionDetail
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.bff.uicomponent.data.response.UiComponentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface WalletRemoteDataSource {

    /**
     * Each entry is split at its first colon into header name and value; the block is repeated
     * verbatim on every method, so a header change must be made in all six places.
     */
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: "
    )
    @GET("/mobile/view/wallet/history")
    suspend fun getWalletTransactionHistory(): UiComponentResponse<Any, BaseUiComponent>


    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: "
    )
    /**
     * The transactionId argument replaces the {transactionId} segment and, by Retrofit's default,
     * is URL-encoded first.
     */
    @GET("/mobile/view/wallet/transaction/{transactionId}")
    suspend fun getWalletTransactionDetail(
        @Path("transactionId") transactionId: String
    ): UiComponentResponse<TransactionDetail, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: "
    )
    @GET("/mobile/view/wallet/main")
    suspend fun getWalletMain(): UiComponentResponse<Any, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: "
    )
    @GET("/mobile/view/wallet/food-main")
    suspend fun getWalletBarSection(): UiComponentResponse<Any, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: "
    )
    @GET("/mobile/wallet/top-up")
    suspend fun getWalletUserInfo(): WalletUserInfo

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: "
    )
    /**
     * Shares its path with getWalletUserInfo, so only the HTTP method tells them apart; the
     * request is serialized into the body by the configured converter.
     */
    @POST("/mobile/wallet/top-up")
    suspend fun createWalletTopup(
        @Body request: TopUpRequest
    ): TopUpResponse
}
