package com.elmedex.linemanshared.data

import com.elmedex.fmc.groceries.usecase.GroceriesApi

/** An access token as handed to a partner web page: the token, its type and its lifetime in seconds. */
data class AccessToken(val accessToken: String, val tokenType: String, val expiresIn: Long)

/** The token of the backend's answer, of tokenType when the answer names none (else "Bearer"); null when it holds no token. */
fun GroceriesApi.Response.toAccessToken(tokenType: String?): AccessToken? {
    val token = accessToken?.takeIf { it.isNotBlank() } ?: return null
    return AccessToken(token, this.tokenType ?: tokenType ?: "Bearer", expiresIn)
}
