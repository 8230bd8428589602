package com.linecorp.linemanth.android.functional.auth.line.data

import com.elmedex.linemanshared.feature.preference.LineProfileDao
import com.linecorp.linemanth.android.base.data.model.auth.LineProfile

/** The user's LINE account as the app keeps it after signing in with LINE. */
class LineSdkRepository(private val lineProfileDao: LineProfileDao) {

    /** Fails while the user has not signed in with LINE. */
    fun getProfile(): Result<LineProfile> = runCatching {
        check(lineProfileDao.userId.isNotEmpty()) { "not signed in with LINE" }
        LineProfile(lineProfileDao.userId, lineProfileDao.displayName, lineProfileDao.imageUrl)
    }
}
