package com.linecorp.linemanth.android.base.local

import com.linecorp.linemanth.android.base.data.model.auth.LineManProfile
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexProfileDataSource

/** The signed-in user's stored profile, or null when none is stored. */
class LineManProfileProvider internal constructor(private val dataSource: ElmeDexProfileDataSource) {
    val profile: LineManProfile?
        get() = dataSource.userId?.let { LineManProfile(userId = it, displayName = dataSource.displayName, pictureUrl = dataSource.pictureUrl) }
}
