/* Stand-in backend: the analytics collectors (TS, Jitsu, elmeDexPop) that tracking events are posted to. */
package backend

object AnalyticsRoutes : Routes {
    /** Events each collector has accepted, by collector. */
    val events: MutableMap<String, MutableList<String>> = java.util.concurrent.ConcurrentHashMap()

    override fun routes(): List<Route> = listOf(
        Route("POST", Regex("/(ts|jitsu|pop)/events")) { request ->
            val event = request.json()?.takeIf { it.isJsonObject }?.asJsonObject?.get("event")?.asString
                ?: return@Route BackendStandIn.error(400, "event missing")
            val accepted = events.getOrPut(request.params[0]) { java.util.Collections.synchronizedList(mutableListOf()) }
            accepted += event
            BackendStandIn.ok(mapOf("accepted" to accepted.size))
        },
    )
}
