package net.zalralia.elmedex.view.taxi.ongoing.data

import com.google.gson.annotations.SerializedName

/** The text that shares a trip. */
class ShareResultData(@SerializedName("message") val message: String? = null)
