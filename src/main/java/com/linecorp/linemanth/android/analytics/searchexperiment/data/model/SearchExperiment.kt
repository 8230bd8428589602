/*
 * Gson model of a search experiment, stored in AttributionDao. restaurantId ties it to one
 * restaurant, and every other field may be absent.
 */
package com.linecorp.linemanth.android.analytics.searchexperiment.data.model

import com.google.gson.annotations.SerializedName

/** The search experiments a restaurant was reached through, sent with the food order. */
data class SearchExperiment(
    @SerializedName("restaurantId") val restaurantId: String?,
    @SerializedName("keywordInfo") val keywordInfo: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("experiments") val experiments: List<Experiment>? = null,
) {
    /**
     * One experiment the search ran under, with its group; every field is a nullable string, since
     * Gson may leave any of them absent.
     */
    data class Experiment(
        @SerializedName("expId") val expId: String?,
        @SerializedName("expName") val expName: String?,
        @SerializedName("expGrpId") val expGrpId: String?,
        @SerializedName("expGrpName") val expGrpName: String?,
        @SerializedName("expPlatform") val expPlatform: String?,
    )
}
