/*
 * Holds a Gson-mapped weather icon type and an optional message, plus a request body with an
 * optional page.
 */
package com.elmedex.linemanshared.data.model.api

import com.google.gson.annotations.SerializedName

/**
 * Bad weather model
 */
class BadWeatherData(@SerializedName("iconType") val iconType: Int = 0, @SerializedName("message") val message: String? = null) {

    class RequestParam {
        @SerializedName("page")
        var page: String? = null
    }
}
