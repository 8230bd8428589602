/*
 * Stand-in backend: the deep-link and push part's endpoints (payment returns from banking and
 * wallet apps, the rides' feature flag, ongoing ride and ride status). Answers are computed from
 * the request, the payments this object recorded and the taxi trips TaxiRoutes keeps.
 */
package backend

import com.google.gson.JsonObject
import java.net.URI

object DeepLinkRoutes : Routes {

    /** Payment status by reference id, as last reported by a return link. */
    val payments: MutableMap<String, String> = java.util.Collections.synchronizedMap(LinkedHashMap())

    /** Rides are open to app builds from this one on; older builds are sent to the store to update. */
    var minTransportationBuild = 0L
    var transportationEnabled = true

    /** A taxi trip's state under the ride-order names. */
    private fun orderStatus(tripStatus: String?): String = when (tripStatus) {
        "MATCHING_DRIVER", "DRIVER_MATCHED" -> "MATCHING"
        "ON_GOING", "ARRIVED", "COMPLETED" -> tripStatus
        "CANCELED_BY_DRIVER", "CANCELED_BY_USER" -> "CANCELED"
        else -> "UNSPECIFIED"
    }

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/transportation/v1/feature-flag")) { req ->
            val build = req.query["appVersion"]?.toLongOrNull() ?: 0L
            val allowed = build >= minTransportationBuild
            BackendStandIn.ok(mapOf(
                "isTransportationEnabled" to transportationEnabled,
                "isAppVersionAllowToAccess" to allowed,
                "deepLink" to if (allowed) null else "market://details?id=com.linecorp.linemanth",
            ))
        },
        Route("GET", Regex("/transportation/v1/orders/ongoing")) {
            val live = TaxiRoutes.trips.values.lastOrNull { it.get("tripStatus")?.asString in TaxiRoutes.STATES.dropLast(1) }
            BackendStandIn.ok(mapOf("hasGoingOrder" to (live != null), "orderId" to live?.get("tripId")?.asString))
        },
        Route("GET", Regex("/transportation/v1/orders/([^/]+)/status")) { req ->
            val trip = TaxiRoutes.trips[req.params[0]] ?: return@Route BackendStandIn.error(404, "no order ${req.params[0]}")
            BackendStandIn.ok(mapOf("status" to orderStatus(trip.get("tripStatus")?.asString)))
        },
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
