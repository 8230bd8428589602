package com.linecorp.linemanth.android.analytics.tracking

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Delivers one event, already resolved for its service (event name and params), to that service. */
fun interface TrackingSender {
    suspend fun send(eventName: String, params: Map<String, Any?>)
}

/** Posts each event as JSON ({"event", "params"}) to a collector path under the app's base URL. */
class HttpTrackingSender(
    private val client: OkHttpClient,
    private val baseUrl: () -> String?,
    private val path: String,
) : TrackingSender {
    override suspend fun send(eventName: String, params: Map<String, Any?>) {
        val base = baseUrl() ?: return
        val body = Gson().toJson(mapOf("event" to eventName, "params" to params))
            .toRequestBody("application/json".toMediaType())
        withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(base + path).post(body).build()).execute().close()
        }
    }
}
