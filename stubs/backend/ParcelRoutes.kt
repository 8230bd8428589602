/*
 * Stand-in backend: the parcel service (ps/app/api/v1/...). It keeps the orders it was given,
 * prices packages from their size, weight and the pickup's distance to the courier's hub, and moves
 * each order one status further every time its detail is read.
 */
package backend

import com.google.gson.JsonObject
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object ParcelRoutes : Routes {

    class Courier(val code: String, val name: String, val base: Double, val perKm: Double, val hubLat: Double, val hubLng: Double)

    val couriers = listOf(
        Courier("POST", "Post", 30.0, 0.5, 13.7563, 100.5018),
        Courier("EXPRESS", "Express", 45.0, 1.0, 13.7245, 100.4930),
    )

    /** Size tiers by the sum of width, length and height (cm): extra charge of each tier. */
    private val sizeTiers = listOf(60 to 0.0, 90 to 20.0, 120 to 45.0, 150 to 80.0)
    private val sizeNames = listOf("S", "M", "L", "XL")

    val statuses = listOf("WAITING_PICKUP", "PICKED_UP", "IN_TRANSIT", "DELIVERED")

    /** Orders made through POST orders, oldest first. */
    val orders = mutableListOf<JsonObject>()

    fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = 6371.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return r * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    /** Price of one package: courier base + size tier + 10 per kg over 1 kg + per-km rate. Null when too big. */
    fun price(courier: Courier, sizeCm: Int, weightKg: Int, distanceKm: Double): Double? {
        val tier = sizeTiers.firstOrNull { sizeCm <= it.first } ?: return null
        if (weightKg > 20) return null
        val raw = courier.base + tier.second + 10.0 * (weightKg - 1).coerceAtLeast(0) + courier.perKm * distanceKm
        return (raw * 100).roundToInt() / 100.0
    }

    private fun courierOf(code: String?) = couriers.firstOrNull { it.code == code }

    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString
    private fun JsonObject.num(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asDouble

    private fun distanceOf(courier: Courier, body: JsonObject): Double {
        val lat = body.str("pickup_lat")?.toDoubleOrNull() ?: return 0.0
        val lng = body.str("pickup_long")?.toDoubleOrNull() ?: return 0.0
        return distanceKm(lat, lng, courier.hubLat, courier.hubLng)
    }

    private fun ok(value: Any?) = BackendStandIn.ok(value)

    private fun findOrder(id: String) = orders.firstOrNull { it.str("order_id") == id }

    private fun orderView(order: JsonObject) = order

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/ps/app/api/v1/misc/init")) {
            ok(mapOf(
                "response_code" to 200,
                "notice" to "Parcel pickup runs every day from 9:00 to 18:00.",
                "couriers" to couriers.map { mapOf("code" to it.code, "name" to it.name, "handle_label" to it.name) },
                "status" to mapOf("has_pending_orders" to orders.any { it.str("status") != statuses.last() }),
            ))
        },
        Route("GET", Regex("/ps/app/api/v1/misc/courier-price-info")) {
            ok(mapOf("data" to mapOf("prices" to couriers.map { c ->
                mapOf(
                    "name" to c.name,
                    "items" to sizeTiers.mapIndexed { i, t -> mapOf("label" to sizeNames[i], "unit" to "${t.first} cm", "price" to price(c, t.first, 1, 0.0).toString()) },
                    "description" to "Up to 1 kg; +10 per extra kg, +${c.perKm} per km from pickup to the hub.",
                )
            })))
        },
        Route("POST", Regex("/ps/app/api/v1/orders/quote-fee")) { req ->
            val body = req.json()!!.asJsonObject
            val size = body.num("size")?.toInt() ?: 0
            val weightKg = ((body.num("weight")?.toInt() ?: 0) + 999) / 1000
            ok(mapOf(
                "response_code" to 200,
                "sizes" to sizeNames,
                "selected_size" to sizeTiers.indexOfFirst { size <= it.first },
                "couriers" to couriers.map { c -> mapOf("name" to c.name, "prices" to sizeTiers.map { price(c, it.first, weightKg, 0.0) }) },
            ))
        },
        Route("POST", Regex("/ps/app/api/v1/orders/quote-summary")) { req ->
            val body = req.json()!!.asJsonObject
            val courier = courierOf(body.str("courier_code")) ?: return@Route BackendStandIn.error(400, "Unknown courier")
            val each = price(courier, body.num("size")?.toInt() ?: 0, body.num("weight")?.toInt() ?: 0, distanceOf(courier, body))
                ?: return@Route ok(mapOf("response_code" to 400, "message" to "Package too big"))
            ok(mapOf("response_code" to 200, "total_price" to each * (body.num("quantity")?.toInt() ?: 1)))
        },
        Route("POST", Regex("/ps/app/api/v1/orders")) { req ->
            val body = req.json()!!.asJsonObject
            val courier = courierOf(body.str("courier_code")) ?: return@Route BackendStandIn.error(400, "Unknown courier")
            val each = price(courier, body.num("size")?.toInt() ?: 0, body.num("weight")?.toInt() ?: 0, distanceOf(courier, body))
                ?: return@Route ok(mapOf("response_code" to 400, "message" to "Package too big"))
            val id = (orders.size + 1001).toString()
            body.addProperty("order_id", id)
            body.addProperty("status", statuses.first())
            body.addProperty("total_price", each * (body.num("quantity")?.toInt() ?: 1))
            orders += body
            ok(mapOf("response_code" to 200, "order_id" to id))
        },
        Route("GET", Regex("/ps/app/api/v1/orders/stat")) {
            ok(mapOf("ongoing_count" to orders.count { it.str("status") != statuses.last() && it.str("status") != "CANCELLED" }))
        },
        Route("GET", Regex("/ps/app/api/v1/orders")) { req ->
            val done = req.query["tab"] == "completed"
            val list = orders.filter { (it.str("status") in listOf(statuses.last(), "CANCELLED")) == done }.reversed()
            val after = req.query["last_order_id"]?.let { id -> list.indexOfFirst { it.str("order_id") == id } + 1 } ?: 0
            val page = list.drop(after).take(10)
            ok(mapOf("response_code" to 200, "has_more_page" to (after + page.size < list.size), "order_list" to page.map(::orderView)))
        },
        Route("GET", Regex("/ps/app/api/v1/orders/(\\d+)")) { req ->
            val order = findOrder(req.params[0]) ?: return@Route BackendStandIn.error(404, "No such order")
            val status = order.str("status")
            if (status in statuses && status != statuses.last()) order.addProperty("status", statuses[statuses.indexOf(status) + 1])
            ok(mapOf("response_code" to 200, "order_info" to orderView(order)))
        },
        Route("POST", Regex("/ps/app/api/v1/orders/(\\d+)/cancel")) { req ->
            val order = findOrder(req.params[0]) ?: return@Route BackendStandIn.error(404, "No such order")
            if (order.str("status") != statuses.first()) return@Route ok(mapOf("response_code" to 400, "message" to "The courier has the parcel already"))
            order.addProperty("status", "CANCELLED")
            ok(mapOf("response_code" to 200))
        },
        Route("GET", Regex("/ps/app/api/v1/misc/users/seller-bonus/status")) {
            val count = orders.count { it.str("status") != "CANCELLED" }
            ok(mapOf(
                "order_count" to count,
                "items" to listOf(mapOf("title" to "Orders this month", "value" to "$count / $BONUS_TARGET")),
                "menus" to listOf(mapOf("id" to "coupon", "title" to "My coupons"), mapOf("id" to "promotion", "title" to "Promotion details")),
                "promotion_url" to "${BackendStandIn.url()}ps/promotion",
            ))
        },
        Route("GET", Regex("/ps/app/api/v1/misc/users/seller-bonus/coupon")) {
            val earned = orders.count { it.str("status") != "CANCELLED" } / BONUS_TARGET
            ok(mapOf(
                "coupon_code" to if (earned > 0) "SELLER$earned" else null,
                "coupons" to (1..earned).map { mapOf("code" to "SELLER$it", "type" to "DISCOUNT", "title" to "20 off your next parcel") },
            ))
        },
    )

    /** Orders that earn one seller-bonus coupon. */
    const val BONUS_TARGET = 5
}
