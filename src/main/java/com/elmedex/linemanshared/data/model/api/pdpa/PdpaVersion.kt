/*
 * Gson maps the pdpaVersion JSON object to PdpaData values by string key.
 */
package com.elmedex.linemanshared.data.model.api.pdpa

import com.google.gson.annotations.SerializedName

data class PdpaVersion(
    @SerializedName("pdpaVersion")
    var pdpaVersion: Map<String, PdpaData>
)
