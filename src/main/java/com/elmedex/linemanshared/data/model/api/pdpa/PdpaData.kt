/*
 * One PDPA entry from JSON: a numeric version and an enabled flag.
 */
package com.elmedex.linemanshared.data.model.api.pdpa

import com.google.gson.annotations.SerializedName

data class PdpaData(
    @SerializedName("version")
    var version: Double,
    @SerializedName("enabled")
    var enabled: Boolean
)
