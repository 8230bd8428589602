package com.elmedex.linemanshared.data.repository.api.header

import android.content.Context
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao
import org.koin.core.context.GlobalContext
import java.util.Locale

/** The headers the app's API calls carry, for pages a web view loads from the API's host. */
object ApiHeaders {

    fun headers(): Map<String, String> {
        val headers = mutableMapOf("X-Platform" to "android", "X-Lang" to Locale.getDefault().language)
        val context = GlobalContext.getOrNull()?.getOrNull<Context>()
        val credential = context?.let { runCatching { ElmeDexCredentialDao(it) }.getOrNull() }
        credential?.accessToken?.let { headers["Authorization"] = "${credential.tokenType ?: "Bearer"} $it" }
        return headers
    }
}
