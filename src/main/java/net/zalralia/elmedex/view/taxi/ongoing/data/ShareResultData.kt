package net.zalralia.elmedex.view.taxi.ongoing.data

import com.google.gson.annotations.SerializedName

/** The text that shares a trip, and the link to follow it. */
class ShareResultData(@SerializedName("message") val message: String? = null, @SerializedName("url") val url: String? = null)
