package com.elmedex.linemanshared.feature.cs.data

import com.elmedex.linemanshared.feature.cs.data.source.CustomerSupportDataSource

/** Fetches the pre-chat data and keeps the post-chat (survey) URL of the latest chat. */
class CustomerSupportRepositoryImpl(private val dataSource: () -> CustomerSupportDataSource) : CustomerSupportRepository {

    override var postChatUrl: String? = null

    override suspend fun getCustomerSupportPreChatData(service: String, id: String): CustomerSupportPreChatDataResponse =
        dataSource().getCustomerSupportPreChatData(service, id).also { postChatUrl = it.postchatUrl }
}
