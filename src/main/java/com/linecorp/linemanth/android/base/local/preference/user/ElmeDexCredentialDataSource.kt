/*
 * Declares the credential fields that a store exposes for direct reads and writes, plus save,
 * which replaces them all from one credential, and clear.
 */
package com.linecorp.linemanth.android.base.local.preference.user

import com.linecorp.linemanth.android.base.data.model.auth.LineManCredential

internal interface ElmeDexCredentialDataSource {

    var userId: String?

    var status: String?

    var accessToken: String?

    var refreshToken: String?

    var expiresIn: Int

    var expireTimeInMillis: Long

    var tokenType: String?

    fun save(credential: LineManCredential?)

    fun clear()

}
