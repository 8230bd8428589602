package com.elmedex.linemanshared.data.model.api.cancellation

import com.google.gson.annotations.SerializedName

/** One reason the user can give for cancelling an order: its code and the text shown. */
class CancellationReasonData(
    @SerializedName("code") var code: String? = null,
    @SerializedName("description") var description: String? = null,
)
