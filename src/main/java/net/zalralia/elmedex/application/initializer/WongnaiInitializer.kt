/*
 * App Startup initializer that builds a ScribeClient and installs it as EventLog.client. It first
 * repairs a stored client id in the tracking manager's preferences. It then picks the base URL by
 * build flavor and builds a user agent from the device. Next it makes an OkHttp client with a
 * WebView-backed cookie jar and a one-request dispatcher, assigns a fresh session id, and loads or
 * creates a persistent client id. It needs DependencyInjectionInitializer to run first.
 */
package net.zalralia.elmedex.application.initializer

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.startup.Initializer
import com.linecorp.linemanth.android.base.config.AppConfiguration
import eventlog.EventLog
import eventlog.PreferenceStorage
import eventtracking.EventDebugLogger
import eventtracking.EventTrackingManager
import java.util.UUID
import okhttp3.Dispatcher
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import scribeclient.ScribeClient
import scribeclient.WebViewCookieJar
import scribeconfig.ScribeConfig
import scribeconfig.ScribeEnvironment

class WongnaiInitializer : Initializer<Unit> {
    /**
     * The lookup is lazy and resolved only inside create, once Koin has been started by the
     * declared dependency.
     */
    val lazyConfig: Lazy<EventTrackingManager> = KoinJavaComponent.inject(EventTrackingManager::class.java)

    override fun create(context: Context) {
        val config = lazyConfig.value
        with(config) {
            // The key is namespace() plus ".clientId". The same key is rebuilt later from
            // builder.namespace when the client id is loaded.
            val clientIdKey = namespace() + ".clientId"
            // The cast requires storage to be a PreferenceStorage; any other type throws
            // ClassCastException at startup.
            val sharedPref = (config.storage as PreferenceStorage).preferences
            // Replace an all-zero client id with a fresh one
            if (sharedPref.getString(clientIdKey, null) == "00000000-0000-0000-0000-000000000000") {
                val newClientId: String? = UUID.randomUUID().toString()
                val editor = sharedPref.edit()
                if (newClientId != null) {
                    editor.putString(clientIdKey, newClientId).apply()
                } else {
                    editor.remove(clientIdKey)
                }
                editor.apply()
            }

            val builder = ScribeConfig()
            builder.context = context
            builder.baseUrl = "https://tracking-prod.example"
            builder.userAgent(null)
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The startsWith check is case-sensitive. Manufacturer "Google" with model "Google
            // Pixel" gives "Google Pixel". Manufacturer "samsung" with model "SM-G991B" gives
            // "Samsung SM-G991B".
            val deviceName = if (model.startsWith(manufacturer, false)) {
                model.capitalize()
            } else {
                manufacturer.capitalize() + " " + model
            }
            // The result has the form app token, then "(Android; <device name>; <OS release>)".
            builder.userAgent(
                "SampleApp/15.7.1.11910 " +
                    "(Android; $deviceName; ${Build.VERSION.RELEASE})"
            )

            // Two exhaustive whens run in turn: the flavor picks a ScribeEnvironment, and the
            // environment picks the base URL that the client uses.
            val baseURI = when (config.appConfiguration.buildFlavor) {
                AppConfiguration.BuildFlavor.DEV -> ScribeEnvironment.DEV
                AppConfiguration.BuildFlavor.BETA -> ScribeEnvironment.BETA
                AppConfiguration.BuildFlavor.PROD -> ScribeEnvironment.PROD
            }
            when (baseURI) {
                (ScribeEnvironment.PROD) -> builder.baseUrl = "https://tracking-prod.example"
                (ScribeEnvironment.BETA) -> builder.baseUrl = "https://tracking-beta.example"
                (ScribeEnvironment.DEV) -> builder.baseUrl = "https://tracking-dev.example"
            }

            builder.namespace = namespace()
            // The debug logger is attached only outside PROD. In PROD, builder.logger keeps the
            // ScribeConfig default.
            if (config.appConfiguration.buildFlavor != AppConfiguration.BuildFlavor.PROD) {
                builder.logger = EventDebugLogger(config)
            }
            val requestManager = ScribeClient.Companion
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

            val vars = ScribeClient()
            // The configured values are copied onto the client that is actually installed.
            vars.baseUrl = builder.baseUrl
            vars.namespace = builder.namespace
            vars.userAgent = builder.userAgent

            val httpClientBuilder = OkHttpClient.Builder()
            val cookieManager = CookieManager.getInstance()
            val cookieSyncManager = CookieSyncManager.createInstance(context)
            val cookieJar = WebViewCookieJar()
            // Startup fails here when WebView provides no CookieManager.
            if (cookieManager == null) {
                throw IllegalArgumentException("CookieManager should not be null.")
            }
            cookieJar.cookieManager = cookieManager
            cookieJar.syncManager = cookieSyncManager
            // The jar gets the WebView CookieManager and sync manager before it is attached to the
            // builder.
            httpClientBuilder.cookieJar(cookieJar)

            // Events are sent one request at a time
            val dispatcher = Dispatcher()
            // With maxRequests set to 1, a second enqueued call waits until the first has
            // finished, whatever its host.
            dispatcher.maxRequests = 1
            httpClientBuilder.dispatcher(dispatcher)

            vars.httpClient = httpClientBuilder.build()
            vars.logger = builder.logger
            vars.endpoint =
                "${vars.baseUrl}/scribe?v=1".toHttpUrl()

            // A new session id is made on every create, so each process start gets its own
            // session.
            val str = UUID.randomUUID().toString()
            vars.sessionId = str
            // This reads from the default shared preferences under namespace plus ".clientId".
            vars.clientId =
                sharedPreferences.getString(vars.namespace + ".clientId", null)
            // When no id is stored, a random UUID is generated and saved under the same key, so
            // later starts reuse it.
            if (vars.clientId == null) {
                val randomId: String? = UUID.randomUUID().toString()
                if (randomId != null) {
                    vars.clientId = randomId
                    val versionId =
                        vars.namespace + ".clientId"
                    val edit = sharedPreferences.edit()
                    edit.putString(versionId, randomId)
                        .apply()
                    edit.apply()
                } else {
                    throw IllegalArgumentException("clientId cannot be null.")
                }
            }
            // The Sender is created as an inner instance of this client, after all the client's
            // other fields are set.
            vars.sender = vars.Sender()

            // The client is published only at the end, so EventLog is never given a partly
            // configured client.
            EventLog.client = vars
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Koin must be started before lazyConfig is resolved in create.
        return listOf(DependencyInjectionInitializer::class.java)
    }
}
