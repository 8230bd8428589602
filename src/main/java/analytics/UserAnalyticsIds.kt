/*
 * Posts a single analytics id, under its key, as JSON to user/v1/analytics-ids with the session's
 * bearer token. The value is written to the user_analytics_ids preferences only after a successful
 * response, so an unchanged id is skipped next time. The request is asynchronous, and syncIfNeeded
 * returns before it ends.
 */
package analytics

import android.content.Context
import com.elmedex.linemanshared.feature.account.session.UserSession
import com.linecorp.linemanth.android.base.config.AppConfiguration
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * This install's analytics ids (AppsFlyer id, Firebase app instance id), sent to the backend for
 * the signed-in user once per value: the last value the backend took is kept.
 */
object UserAnalyticsIds {
    /**
     * One client is created on first use and shared by every call.
     */
    private val client by lazy { OkHttpClient() }

    fun syncIfNeeded(context: Context, key: String, id: String?) {
        // Nothing is sent while there is no access token or when the id is null or blank.
        val token = UserSession.accessToken ?: return
        if (id.isNullOrBlank()) return
        val sent = context.getSharedPreferences("user_analytics_ids", Context.MODE_PRIVATE)
        if (sent.getString(key, null) == id) return
        val request = Request.Builder().url(AppConfiguration.baseUrl(context) + "user/v1/analytics-ids")
            .header("Authorization", "Bearer $token")
            .post(JSONObject().put(key, id).toString().toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).enqueue(object : Callback {
            // A failed call stores nothing, so the next call with the same id tries again.
            override fun onFailure(call: Call, e: IOException) = Unit

            // use closes the response. A non-success status also leaves the stored value
            // unchanged.
            override fun onResponse(call: Call, response: Response) = response.use {
                if (it.isSuccessful) sent.edit().putString(key, id).apply()
            }
        })
    }
}
