/*
 * Stand-in for the app's backend, which can't be had here. It is a small in-process HTTP server
 * on 127.0.0.1 (JDK's com.sun.net.httpserver) that answers only the endpoints the app calls,
 * computing each answer from the request and its own small data (see the *Routes files beside it).
 * The start command and the tests start it, then point the app's base-URL setting at it.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    val params: List<String>,
    /** When it arrived (System.nanoTime()). */
    val at: Long = System.nanoTime(),
) {
    fun json(): JsonElement? = if (body.isBlank()) null else runCatching { JsonParser.parseString(body) }.getOrNull()
}

class Response(val status: Int, val body: String, val contentType: String = "application/json", val bytes: ByteArray = body.toByteArray())

class Route(val method: String, val pattern: Regex, val handler: (Request) -> Response)

/** One group of endpoints, with the data it keeps. Each part of the app has one. */
interface Routes {
    fun routes(): List<Route>
}

object BackendStandIn {
    /** The setting the app reads its base URL from (see AppConfiguration). */
    const val BASE_URL_PROPERTY = "lineman.api.baseUrl"

    val gson = Gson()
    private var server: HttpServer? = null
    private val routes = mutableListOf<Route>()
    /** Every request received, newest last, so a test can see what reached the backend. */
    val received: MutableList<Request> = java.util.concurrent.CopyOnWriteArrayList()

    private fun allRoutes(): List<Routes> = listOf(
        MainRoutes,
        SharedRoutes,
        AnalyticsRoutes,
        PreChatRoutes,
        ParcelRoutes,
        TaxiRoutes,
        FoodRoutes,
        DeepLinkRoutes,
        MessengerRatingRoutes,
        FoodOrderRoutes,
        GroupOrderRoutes,
        AddressPaymentRoutes,
        FoodPaymentRoutes,
        LegacyScreenRoutes,
        MessengerRoutes,
        MartRoutes,
        CouponCountRoutes,
        OrderStatRoutes,
    )

    @Synchronized
    fun start(): String {
        // Each Robolectric sandbox loads its own BackendStandIn: the app is pointed at this one again.
        server?.let { System.setProperty(BASE_URL_PROPERTY, url()); return url() }
        routes.clear()
        allRoutes().forEach { routes += it.routes() }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        s.start()
        server = s
        System.setProperty(BASE_URL_PROPERTY, url())
        return url()
    }

    fun url(): String = "http://127.0.0.1:${server!!.address.port}/"

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    fun ok(value: Any?): Response = Response(200, gson.toJson(value))

    fun error(status: Int, message: String): Response = Response(status, gson.toJson(mapOf("message" to message)))

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val kv = it.split('=', limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val method = exchange.requestMethod
        val path = uri.path
        val response = routes.firstNotNullOfOrNull { route ->
            if (route.method != method) return@firstNotNullOfOrNull null
            val match = route.pattern.matchEntire(path) ?: return@firstNotNullOfOrNull null
            val request = Request(method, path, query, headers, body, match.groupValues.drop(1))
            received += request
            runCatching { route.handler(request) }.getOrElse { error(500, it.toString()) }
        } ?: error(404, "no endpoint $method $path").also {
            received += Request(method, path, query, headers, body, emptyList())
        }
        val bytes = response.bytes
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }
}
