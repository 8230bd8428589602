/*
 * Converts a credential into a new UserIdData, turning each null string into an empty one;
 * expiresIn is copied as is.
 */
@file:JvmName("UserIdDataKt")

package com.elmedex.linemanshared.data.model.api.user

import com.linecorp.linemanth.android.base.data.model.auth.LineManCredential

fun LineManCredential.toUserIdData(): UserIdData {
    return UserIdData().also {
        it.userId = userId ?: ""
        it.accessToken = accessToken ?: ""
        it.status = status ?: ""
        it.refreshToken = refreshToken ?: ""
        it.expiresIn = expiresIn
        it.tokenType = tokenType ?: ""
    }
}
