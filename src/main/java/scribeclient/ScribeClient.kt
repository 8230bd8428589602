/*
 * Keeps an event collector client's settings in mutable nullable fields; the inner Sender reads
 * them at send time, so later changes still apply.
 */
package scribeclient

import eventtracking.EventDebugLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/** The event collector's client: where events go and the session and client they come from. */
class ScribeClient {
    var baseUrl: String? = null
    var namespace: String? = null
    var userAgent: String? = null
    var httpClient: OkHttpClient? = null
    var logger: EventDebugLogger? = null
    var endpoint: HttpUrl? = null
    var sessionId: String? = null
    var clientId: String? = null
    var sender: Sender? = null

    /** Posts events (a JSON array) to the endpoint with this session's and client's ids. */
    inner class Sender {
        fun send(events: String) {
            // A null namespace, sessionId or clientId drops its key, since org.json's put removes
            // a name given null; events must be a JSON array string or JSONArray throws before any
            // request.
            val body = JSONObject().put("namespace", namespace).put("sessionId", sessionId).put("clientId", clientId)
                .put("events", org.json.JSONArray(events)).toString()
            // endpoint must be set before sending or !! throws, and a null userAgent sends an
            // empty User-Agent.
            val request = Request.Builder().url(endpoint!!).header("User-Agent", userAgent.orEmpty())
                .post(body.toRequestBody("application/json".toMediaType())).build()
            logger?.log(body)
            httpClient!!.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    logger?.log("send failed: ${e.message}")
                }

                // The response is closed unread to release its connection; failures are only
                // logged.
                override fun onResponse(call: Call, response: Response) = response.close()
            })
        }
    }

    companion object
}
