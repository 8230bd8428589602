/*
 * Holds one URL string read from the JSON field "url", empty by default.
 */
package com.elmedex.linemanshared.data.model.api.location

import com.google.gson.annotations.SerializedName

data class

GoogleSignatureUrlData(
    @SerializedName("url")
    var url: String = "",
)
