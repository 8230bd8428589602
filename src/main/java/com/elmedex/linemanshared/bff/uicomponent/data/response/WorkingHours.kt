package com.elmedex.linemanshared.bff.uicomponent.data.response

import com.google.gson.annotations.SerializedName

/** Opening hours of a service, as "HH:mm" texts. */
data class WorkingHours(
    @SerializedName("start") val start: String? = null,
    @SerializedName("end") val end: String? = null,
)
