/*
 * Filter kinds. SerializedName gives Gson the same text as each constant's value, so the JSON name
 * and the value string always match.
 */
package com.elmedex.linemanshared.data.model.api.enumerable

import com.google.gson.annotations.SerializedName

enum class FilterType(val value: String) {
    @SerializedName("SINGLE_TOGGLE")
    SINGLE_TOGGLE("SINGLE_TOGGLE"),
    @SerializedName("MULTIPLE_TOGGLE")
    MULTIPLE_TOGGLE("MULTIPLE_TOGGLE"),
    @SerializedName("MULTIPLE_SELECTION")
    MULTIPLE_SELECTION("MULTIPLE_SELECTION")
}
