package com.elmedex.linemanshared.data.model.api.forceupdate

import com.google.gson.annotations.SerializedName

/** The text of the force-update prompt. */
class Message(
    @SerializedName("title") var title: String? = null,
    @SerializedName("body") var body: String? = null,
)
