/*
 * Stand-in backend: the shared feature screens' endpoints (customer-support pre-chat data).
 * Answers are computed from the request: the chat pages are addressed by service and order.
 */
package backend

object PreChatRoutes : Routes {

    /** Services whose support agents answer chats; the others get no pre-chat page. */
    val chatServices = mutableSetOf("food", "messenger", "mart", "taxi", "transportation")

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/mobile/data/prechat")) { request ->
            val service = request.query["service"].orEmpty()
            val id = request.query["id"].orEmpty()
            if (service !in chatServices) {
                BackendStandIn.ok(mapOf("prechatData" to mapOf("service" to service)))
            } else {
                val page = "https://support.example.test/chat/$service" + if (id.isNotEmpty()) "?orderId=$id" else ""
                BackendStandIn.ok(
                    mapOf(
                        "prechatUrl" to page,
                        "postchatUrl" to "https://support.example.test/survey/$service",
                        "prechatData" to mapOf("service" to service, "orderId" to id.ifEmpty { null }),
                    )
                )
            }
        },
    )
}
