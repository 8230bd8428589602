package com.elmedex.linemanshared.feature.cs.data.source

import com.elmedex.linemanshared.feature.cs.data.CustomerSupportPreChatDataResponse

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * To get the customer support required data.
 * */
interface CustomerSupportDataSource {
    /**
     * Fetch the customer support pre-chat required data.
     *
     * @param service the service key-name.
     * @param id the id sent along with the service.
     *
     * @return the customer support pre-chat data response.
     * */
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    /**
     * Unlike the repository method, both query values are nullable here, so a caller of this
     * interface may pass null for service or id.
     */
    @GET("/mobile/data/prechat")
    suspend fun getCustomerSupportPreChatData(
        @Query("service") service: String?,
        @Query("id") id: String?
    ): CustomerSupportPreChatDataResponse
}
