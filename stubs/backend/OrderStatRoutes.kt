/*
 * Stand-in backend: the order lists' statistics service (lm-order-stat). Its list of the user's
 * orders is worked out from the orders the other parts keep: food orders, courier orders, parcel
 * orders, taxi trips and the delivery screens' orders, each with its state, stops and total; the
 * asking user's only (known by the access token), none for a guest.
 */
package backend

import com.google.gson.JsonObject

object OrderStatRoutes : Routes {

    /** An order as the list gives it; [userId] placed it; [state] is ONGOING, COMPLETED, CANCELED or EXPIRED. */
    private class Row(
        val id: String, val userId: String?, val type: String, val state: String, val createdAt: Long?, val pickup: String?, val destination: String?,
        val total: Double?, val ratable: Boolean, val itemImageUrl: String? = null,
    )

    private fun JsonObject.str(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.obj(key: String) = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun food() = FoodOrderRoutes.orders.values.map { o ->
        val done = FoodOrderRoutes.statuses[o.step] == "COMPLETED"
        Row(o.id, o.userId, "food", if (o.cancelled) "CANCELED" else if (done) "COMPLETED" else "ONGOING", o.createdAt, o.restaurantName, o.address,
            o.total, done && !o.cancelled && o.rating == null, "${BackendStandIn.url()}img/${o.restaurantId}.png")
    }

    private fun courier() = MessengerRoutes.orders.entries.toList().map { (id, o) ->
        val status = o.str("status")
        val quote = o.obj("quote")
        Row(id, o.str("userId"), "messenger", when (status) { "DELIVERED" -> "COMPLETED"; "CANCELLED" -> "CANCELED"; else -> "ONGOING" },
            o.str("createdAt")?.toLongOrNull(), quote?.obj("sender")?.str("addressName"), quote?.obj("recipient")?.str("addressName"),
            quote?.str("total")?.toDoubleOrNull(), status == "DELIVERED" && o.get("rating") == null)
    }

    private fun parcel() = ParcelRoutes.orders.toList().map { o ->
        Row(o.str("order_id").orEmpty(), o.str("userId"), "parcel", when (o.str("status")) { "DELIVERED" -> "COMPLETED"; "CANCELLED" -> "CANCELED"; else -> "ONGOING" },
            o.str("created_at")?.toLongOrNull()?.times(1000), o.str("pickup_address"), o.str("recipient_address"),
            o.str("total_price")?.toDoubleOrNull(), false)
    }

    private fun taxi() = TaxiRoutes.trips.entries.toList().map { (id, t) ->
        val status = t.str("tripStatus").orEmpty()
        Row(id, t.str("userId"), "taxi", when { status == "COMPLETED" -> "COMPLETED"; status.startsWith("CANCEL") -> "CANCELED"; else -> "ONGOING" },
            t.str("createdAt")?.toLongOrNull(), t.obj("origin")?.str("locationTitle"), t.obj("destination")?.str("locationTitle"),
            (t.obj("tripFare")?.str("totalFare") ?: t.obj("quote")?.str("estimatedTotalFare"))?.toDoubleOrNull(),
            status == "COMPLETED" && t.str("rateScore") == null)
    }

    /** The delivery screens' orders: groceries are mart orders, the rest keep their own type. */
    private fun delivery() = SharedRoutes.orders.entries.toList().map { (id, o) ->
        val type = o.str("orderType").orEmpty()
        Row(id, o.str("userId"), if (type == "GROCERY_PURCHASE") "mart" else type.lowercase(),
            when (o.str("status")) { "COMPLETED" -> "COMPLETED"; "CANCELLED", "CANCELED", "REJECTED" -> "CANCELED"; "EXPIRED" -> "EXPIRED"; else -> "ONGOING" },
            o.str("createdAt")?.toLongOrNull(), o.obj("from")?.str("address"), (o.get("to")?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull() as? JsonObject)?.str("address"),
            o.str("price")?.toDoubleOrNull(), false)
    }

    /** status and orderType: comma-separated (none = all); newest first, [limit] a page from page 1. */
    private fun orders(request: Request): Response {
        val states = request.query["status"].orEmpty().split(',').filter { it.isNotEmpty() }
        val types = request.query["orderType"].orEmpty().split(',').filter { it.isNotEmpty() }
        val page = request.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val limit = request.query["limit"]?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val user = SharedRoutes.userOf(request)
        val matching = (food() + courier() + parcel() + taxi() + delivery())
            .filter { user != null && it.userId == user }
            .filter { states.isEmpty() || it.state in states }
            .filter { types.isEmpty() || it.type in types }
            .sortedByDescending { it.createdAt ?: 0L }
        return BackendStandIn.ok(mapOf(
            "orders" to matching.drop((page - 1) * limit).take(limit).map {
                mapOf(
                    "orderId" to it.id, "orderType" to it.type, "status" to it.state, "createdAt" to it.createdAt,
                    "pickupName" to it.pickup, "destinationName" to it.destination, "total" to it.total,
                    "itemImageUrl" to it.itemImageUrl, "ratable" to it.ratable,
                )
            },
            "hasNext" to (matching.size > page * limit),
        ))
    }

    override fun routes(): List<Route> = listOf(Route("GET", Regex("/lm-order-stat/v1/stats/orders"), ::orders))
}
