/*
 * Stand-in backend: the deep-link and push part's endpoints (payment returns from banking and
 * wallet apps). Answers are computed from the request and the payments this object recorded.
 */
package backend

import com.google.gson.JsonObject
import java.net.URI

object DeepLinkRoutes : Routes {

    /** Payment status by reference id, as last reported by a return link. */
    val payments: MutableMap<String, String> = java.util.Collections.synchronizedMap(LinkedHashMap())

    override fun routes(): List<Route> = listOf(
        // The return link carries ref_id and the other app's status; a payment is PAID only on "success".
        Route("POST", Regex("/payment/v1/mobile-payment/status")) { req ->
            val link = req.json()?.asJsonObject?.get("deeplink")?.asString
                ?: return@Route BackendStandIn.error(400, "deeplink is required")
            val query = URI(link).rawQuery.orEmpty().split('&').filter { it.contains('=') }
                .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val refId = query["ref_id"] ?: return@Route BackendStandIn.error(400, "ref_id is missing")
            val status = if (query["status"] == "success") "PAID" else "FAILED"
            payments[refId] = status
            BackendStandIn.ok(JsonObject().apply { addProperty("refId", refId); addProperty("status", status) })
        },
    )
}
