package com.elmedex.linemanshared.feature.main.page.more.data.model

/** One row of the More tab: tapping it opens [url] (a web page) when it has one. */
data class MoreItem(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val url: String? = null,
)
