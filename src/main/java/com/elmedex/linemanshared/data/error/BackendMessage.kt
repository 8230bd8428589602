package com.elmedex.linemanshared.data.error

import com.google.gson.JsonParser
import retrofit2.HttpException

/** The "message" the backend put in a refused call's JSON body, or null when the body has none. */
fun HttpException.backendMessage(): String? = runCatching {
    JsonParser.parseString(response()?.errorBody()?.string()).asJsonObject.get("message").asString
}.getOrNull()

/** What a failed call shows: the backend's message of a refused call wrapped by [refused], else an unexpected error. */
fun Exception.errorModel(refused: (String) -> BaseErrorModel): BaseErrorModel =
    (this as? HttpException)?.backendMessage()?.let(refused) ?: UnexpectedErrorModel((this as? HttpException)?.message() ?: message.orEmpty())
