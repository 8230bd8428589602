package com.elmedex.linemanshared.feature.cs.data

/**
 * postChatUrl is writable, so an implementation keeps state across calls rather than only fetching
 * data.
 */
interface CustomerSupportRepository {
    /**
     * To store the post-chat url.
     * */
     var postChatUrl: String?

    /**
     * Fetch the customer support pre-chat required data.
     *
     * @param service the service key-name.
     * @param id the id sent along with the service.
     *
     * @return the customer support pre-chat data response.
     * */
    suspend fun getCustomerSupportPreChatData(
        service: String,
        id: String
    ): CustomerSupportPreChatDataResponse
}
