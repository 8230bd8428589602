package com.elmedex.linemanshared.common.common.library.analytics.leanplum.data

import com.google.gson.annotations.SerializedName

/** Body of the Leanplum block/unblock calls: the user whose tracking is blocked or unblocked. */
data class LeanplumRequest(
    @SerializedName("userId") val userId: String,
)
