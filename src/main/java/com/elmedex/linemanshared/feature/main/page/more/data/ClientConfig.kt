package com.elmedex.linemanshared.feature.main.page.more.data

import com.google.gson.annotations.SerializedName

/** The app settings the CSC backend hands each client. */
data class ClientConfig(
    @SerializedName("facebookEnabled")
    val facebookEnabled: Boolean? = null,
)
