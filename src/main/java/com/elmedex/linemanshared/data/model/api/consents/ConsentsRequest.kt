/*
 * Models a request body that Gson serializes, holding a list of consents that each have a type and
 * a numeric version. Callers can pick out the entries that match one type.
 */
package com.elmedex.linemanshared.data.model.api.consents

import com.google.gson.annotations.SerializedName

/**
 * Data object for the consents request body
 */
data class ConsentsRequest(
        @SerializedName(CONSENTS)
        val consents: List<Consent>? = null
) {
    data class Consent(
            @SerializedName(TYPE)
            val type: String? = null,
            @SerializedName(VERSION)
            val version: Double? = null
    )

    companion object {
        private const val CONSENTS = "consents"
        private const val TYPE = "type"
        private const val VERSION = "version"
    }

    /**
     * Returns an empty list when consents is null, and returns every entry that matches the type,
     * including duplicates.
     */
    fun getConsentByType(type: String): List<Consent> {
        return this.consents?.filter { it.type == type } ?: emptyList()
    }
}
