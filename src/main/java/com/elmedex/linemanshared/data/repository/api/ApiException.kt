package com.elmedex.linemanshared.data.repository.api

/** The API answered with an HTTP error status instead of a result. */
class ApiException(val code: Int, message: String?) : Exception(message)
