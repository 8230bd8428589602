/*
 * A REST error that adds its own code and message to LmResult. Each value is resolved from its own
 * field first and then from the inherited one.
 */
package com.elmedex.linemanshared.data.model.api

import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.common.utils.StringUtils

data class RestError(
		@SerializedName("code") val code: String? = null,
		@SerializedName("message") val message: String? = null
) : LmResult<Any>() {

	/**
	 * For example, a null code with resultCode 500 gives "500", while an empty code with
	 * resultCode 0 gives null.
	 */
	val restErrorCode: String?
		get() = when {
			StringUtils.isNotEmpty(code) -> code
			resultCode != 0 -> resultCode.toString()

			else -> null
		}

	/**
	 * Falls back to the inherited errorMessage when message fails StringUtils.isNotEmpty.
	 */
	fun getRestMessage(): String? {
		return when {
			StringUtils.isNotEmpty(message) -> message
			StringUtils.isNotEmpty(errorMessage) -> errorMessage

			else -> null
		}
	}
}
