/*
 * Serializable header with a protocol version that defaults to "2.0", a type and a name; @Keep and
 * the field-level @SerializedName keep the JSON keys fixed.
 */
package com.elmedex.linemanshared.data.repository.api.obs

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ObsUploadHeaderParams(
    @field:SerializedName("ver")
    val ver : String = PROTOCOL_VERSION_2_0,
    @field:SerializedName("type")
    val type : String,
    @field:SerializedName("name")
    val name : String
) {
    companion object {
        const val PROTOCOL_VERSION_2_0 = "2.0"
    }
}
