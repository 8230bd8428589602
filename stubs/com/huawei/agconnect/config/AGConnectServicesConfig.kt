/* Stand-in for Huawei AppGallery Connect's AGConnectServicesConfig (not served): reads a value by
 * its path ("client/app_id") from the app's assets/agconnect-services.json, null when absent. */
package com.huawei.agconnect.config

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class AGConnectServicesConfig private constructor(private val json: JsonObject?) {

    fun getString(path: String): String? =
        path.split('/').fold(json as com.google.gson.JsonElement?) { node, key -> node?.takeIf { it.isJsonObject }?.asJsonObject?.get(key) }
            ?.takeIf { it.isJsonPrimitive }?.asString

    companion object {
        @JvmStatic
        fun fromContext(context: Context): AGConnectServicesConfig = AGConnectServicesConfig(
            runCatching { context.assets.open("agconnect-services.json").reader().use { JsonParser.parseReader(it).asJsonObject } }.getOrNull()
        )
    }
}
