package com.elmedex.base.presentation.util

import android.net.Uri

object UrlUtils {
    /** url with the query parameter url=redirect added; url unchanged when redirect is empty. */
    @JvmStatic
    fun appendQueryParam(url: String, redirect: String?): Uri {
        val uri = Uri.parse(url)
        return if (redirect.isNullOrEmpty()) uri else uri.buildUpon().appendQueryParameter("url", redirect).build()
    }
}
