package com.elmedex.linemanshared.data.repository.api.useragent

import android.content.Context
import android.os.Build
import org.koin.core.context.GlobalContext

/** The app's part of a web page's user agent: the app's package and version, and the Android release. */
object UserAgentProvider {

    fun getUserAgent(): String {
        val context = GlobalContext.getOrNull()?.getOrNull<Context>()
        val version = context?.let { runCatching { it.packageManager.getPackageInfo(it.packageName, 0).versionName }.getOrNull() }
        return "${context?.packageName ?: "app"}/${version ?: "0"} Android/${Build.VERSION.RELEASE}"
    }
}
