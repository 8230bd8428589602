package com.elmedex.linemanshared.data.error

import com.google.gson.JsonParser
import retrofit2.HttpException

/** The "message" the backend put in a refused call's JSON body, or null when the body has none. */
fun HttpException.backendMessage(): String? = runCatching {
    JsonParser.parseString(response()?.errorBody()?.string()).asJsonObject.get("message").asString
}.getOrNull()
