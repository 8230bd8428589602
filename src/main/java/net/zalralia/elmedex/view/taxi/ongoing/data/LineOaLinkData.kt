package net.zalralia.elmedex.view.taxi.ongoing.data

import com.google.gson.annotations.SerializedName

/** The link to the taxi service's LINE official account (a trip's chat), and the page's title. */
class LineOaLinkData(@SerializedName("url") val url: String? = null, @SerializedName("title") val title: String? = null)
