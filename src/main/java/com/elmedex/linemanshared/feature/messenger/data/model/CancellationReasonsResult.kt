package com.elmedex.linemanshared.feature.messenger.data.model

import com.google.gson.annotations.SerializedName

/** The reasons a courier order can be cancelled with, as the cancel call gives them. */
class CancellationReasonsResult(
    @SerializedName("reasons") val reasons: List<CancelOrderResult?>? = null,
) {
    /** One reason: its code (sent back when chosen) and the text shown. */
    class CancelOrderResult(
        @SerializedName("code") val code: String? = null,
        @SerializedName("title") val title: String? = null,
    )
}
