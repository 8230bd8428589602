/*
 * Models a consents response that Gson parses, with a message, a link, and consents that also
 * carry a URL. A caller can turn the consents of one type into ConsentsRequest entries, which
 * drops the URL. This builds a request body from the server's reply.
 */
package com.elmedex.linemanshared.data.model.api.consents

import com.google.gson.annotations.SerializedName

/**
 * Data object for the consents response
 */
data class ConsentsResponse(
        @SerializedName(CONSENTS_UPDATED_MESSAGE)
        val consentsUpdatedMessage: String? = null,
        @SerializedName(CONSENTS)
        val consents: List<Consent>? = null,
        @SerializedName(USER_CONSENT_URL)
        val userConsentUrl: String? = null
) {
    data class Consent(
            @SerializedName(TYPE)
            val type: String? = null,
            @SerializedName(VERSION)
            val version: Double? = null,
            @SerializedName(URL)
            val url: String? = null
    ) {
        /**
         * Copies only the type and version, because the request model has no field for the URL.
         */
        fun toRequest(): ConsentsRequest.Consent {
            return ConsentsRequest.Consent(this.type, this.version)
        }
    }

    /**
     * Filters before mapping, so a null consents list or no matching type gives an empty list.
     */
    fun getConsentRequestByType(type: String): List<ConsentsRequest.Consent> {
        return this.consents
                ?.filter { it.type == type }
                ?.map { it.toRequest() }
                ?: emptyList()
    }

    companion object {
        private const val CONSENTS = "consents"
        private const val TYPE = "type"
        private const val VERSION = "version"
        private const val URL = "url"
        private const val USER_CONSENT_URL = "terms_of_service_privacy_policy_link"
        private const val CONSENTS_UPDATED_MESSAGE = "consents_updated_message"

    }
}
