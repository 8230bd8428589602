/*
 * Contract for a store of one profile's user id, display name and picture URL.
 */
package com.linecorp.linemanth.android.base.local.preference.user

import com.linecorp.linemanth.android.base.data.model.auth.LineProfile

internal interface LineProfileDataSource {
    var userId: String?
    var displayName: String?
    var pictureUrl: String?
    fun save(profile: LineProfile?)
    fun clear()
}
