/*
 * Retrofit interface for the cancel-reason endpoints: getReasons lists the choices for one
 * service, and sendReason posts the chosen one for an order. Both are suspend functions, so a
 * failed call throws to its caller; the view model wraps each call in runCatching.
 */
package com.elmedex.linemanshared.feature.cs.cancel_reason.data

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The reasons a user can give for cancelling an order from the support chat, and sending one. */
interface CSChatCancelReasonDataSource {

    @GET("cs/v1/chat/cancel-reasons")
    suspend fun getReasons(@Query("service") service: String): List<Reason>

    @POST("cs/v1/chat/orders/{orderId}/cancel-reason")
    suspend fun sendReason(@Path("orderId") orderId: String, @Body body: SentReason): SentReason

    data class Reason(@SerializedName("key") val key: String, @SerializedName("text") val text: String)

    /**
     * otherReason carries typed text only; the view model sends null when the text is blank.
     */
    data class SentReason(
        @SerializedName("key") val key: String,
        @SerializedName("otherReason") val otherReason: String?,
        @SerializedName("chatTag") val chatTag: String?,
    )
}
