/*
 * A generic Gson-mapped response wrapper with a result code, an error-display flag, an optional
 * error message and an optional payload of type T.
 */
package com.elmedex.linemanshared.data.model.api

import com.google.gson.annotations.SerializedName

open class LmResult<T>(
        @SerializedName("resultCode") var resultCode: Int = 0,
        @SerializedName("errorDisplay") var isErrorDisplay: Boolean = false,
        @SerializedName("errorMessage") var errorMessage: String? = null,
        @SerializedName("resultData") var resultData: T? = null
)
