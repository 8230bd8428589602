package com.elmedex.linemanshared.feature.account.session

import android.content.Context
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao
import org.koin.java.KoinJavaComponent

/** The signed-in user's session: the access token the app stored at sign-in (null when signed out). */
object UserSession {
    val accessToken: String?
        get() = runCatching { ElmeDexCredentialDao(KoinJavaComponent.get(Context::class.java)).accessToken }.getOrNull()
}
