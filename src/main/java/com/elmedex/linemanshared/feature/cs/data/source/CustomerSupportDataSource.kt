package com.elmedex.linemanshared.feature.cs.data.source

import com.elmedex.linemanshared.feature.cs.data.CustomerSupportPreChatDataResponse

import g71.f_2
import g71.k_2
import g71.t_2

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
    @k_2(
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
    @f_2("/mobile/data/prechat")
    suspend fun getCustomerSupportPreChatData(
        @t_2("service") service: String?,
        @t_2("id") id: String?
    ): CustomerSupportPreChatDataResponse
}
