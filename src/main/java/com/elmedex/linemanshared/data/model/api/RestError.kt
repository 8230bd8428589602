package com.elmedex.linemanshared.data.model.api

import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.common.utils.ObjectUtils

data class RestError(
		@SerializedName("code") val code: String? = null,
		@SerializedName("message") val message: String? = null
) : LmResult<Any>() {

	/**
	 * Prefers code, then a nonzero resultCode, so resultCode 500 yields "500".
	 */
	val restErrorCode: String?
		get() = when {
			ObjectUtils.isNotEmpty(code) -> code
			resultCode != 0 -> resultCode.toString()

			else -> null
		}

	/**
	 * Falls back to the inherited errorMessage when message fails ObjectUtils.isNotEmpty.
	 */
	fun getRestMessage(): String? {
		return when {
			ObjectUtils.isNotEmpty(message) -> message
			ObjectUtils.isNotEmpty(errorMessage) -> errorMessage

			else -> null
		}
	}
}
