/*
 * Stand-in backend: the parcel service (ps/app/api/v1/...). It keeps the orders it was given,
 * prices packages from their size, weight and the pickup's distance to the courier's hub, and moves
 * each order one status further every time its detail is read after the first time.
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

    private fun dateOf(order: JsonObject) =
        java.time.Instant.ofEpochSecond(order.num("created_at")!!.toLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString()

    /** The order with the list's texts, computed from what it holds: courier, parcels, pickup, status. */
    private fun orderView(order: JsonObject): JsonObject {
        val view = order.deepCopy()
        val count = order.num("quantity")?.toInt() ?: 1
        view.addProperty("list_title", "$count parcel${if (count == 1) "" else "s"} by ${courierOf(order.str("courier_code"))?.name}")
        view.addProperty("area_label", order.str("pickup_address") ?: "${order.str("pickup_lat")}, ${order.str("pickup_long")}")
        view.addProperty("handle_description", courierOf(order.str("courier_code"))?.name)
        view.addProperty("icon_type", if (order.str("status") == "CANCELLED") "RED" else "GREEN")
        view.addProperty("status", statuses.indexOf(order.str("status")))
        view.addProperty("order_status", order.str("status"))
        view.addProperty("list_page_date", dateOf(order))
        view.addProperty("parcel_count", count)
        view.addProperty("cancelable", order.str("status") == statuses.first())
        view.addProperty("courier_label", courierOf(order.str("courier_code"))?.name)
        view.addProperty("courier_id", order.str("courier_code"))
        view.addProperty("tracking_page_date", dateOf(order))
        view.addProperty("pickup_info_description", "Pickup ${order.str("timeslot_text") ?: "today"}")
        return view
    }

    private val stepTitles = listOf("Waiting for pickup", "Picked up", "On the way", "Delivered")

    /** The detail screen's texts: the status as header, the steps done so far as tracking graph. */
    private fun viewInfo(order: JsonObject): Map<String, Any?> {
        val status = order.str("status")
        val at = statuses.indexOf(status)
        return mapOf(
            "header_title" to if (status == "CANCELLED") "Cancelled" else stepTitles[at],
            "header_sub_title" to "Order No. ${order.str("order_id")}",
            "share_text" to if (at > 0) "Track my parcels: " + parcelsOf(order).joinToString { it["display_tracking_id"] as String } else null,
            "cs_phone_no" to CS_PHONE,
            "tracking_info_list" to if (status == "CANCELLED") listOf(mapOf("title" to "Cancelled", "status" to "ONGOING"))
                else stepTitles.mapIndexed { i, t -> mapOf("title" to t, "status" to if (i < at) "COMPLETED" else if (i == at) "ONGOING" else "PENDING") },
        )
    }

    /** Pickup timeslots of the next two days, 9:00-18:00 in 3-hour slots; a slot with two orders is full. */
    private fun timeslots(now: java.time.LocalDateTime): List<Map<String, Any>> {
        val zone = java.time.ZoneId.systemDefault()
        return (0..1).flatMap { d ->
            val day = now.toLocalDate().plusDays(d.toLong())
            listOf(9, 12, 15).map { h ->
                val begin = day.atTime(h, 0)
                val beginTs = begin.atZone(zone).toEpochSecond()
                mapOf(
                    "available" to (begin.isAfter(now) && orders.count { it.num("timeslot_begin")?.toLong() == beginTs && it.str("status") != "CANCELLED" } < 2),
                    "timeslot_begin_timestamp" to beginTs,
                    "timeslot_begin_text" to "%02d:00".format(h),
                    "timeslot_end_timestamp" to begin.plusHours(3).atZone(zone).toEpochSecond(),
                    "timeslot_end_text" to "%02d:00".format(h + 3),
                    "group_text" to if (d == 0) "Today" else "Tomorrow",
                )
            }
        }
    }

    /** The order's parcels: one per package, tracked by the service and by the courier. */
    private fun parcelsOf(order: JsonObject) = (1..(order.num("quantity")?.toInt() ?: 1)).filter { order.str("status") in statuses.drop(1) }.map { n ->
        val id = order.str("order_id")!!
        mapOf(
            "tracking_id" to "LM$id$n",
            "display_tracking_id" to "LM$id$n",
            "courier_tracking_id" to "${order.str("courier_code")}$id$n",
            "order_id" to id.toInt(),
            "parcel_status" to order.str("status"),
            "recipient_name" to order.str("recipient_name"),
            "recipient_phone_no" to order.str("recipient_phone_no"),
            "delivery_courier_label" to courierOf(order.str("courier_code"))?.name,
            "recipient_address" to order.str("recipient_address"),
            "icon_type" to "GREEN",
            "package_info_text" to "Size ${order.num("size")?.toInt()} cm, ${order.num("weight")?.toInt()} kg",
        )
    }

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/ps/app/api/v1/misc/init")) {
            ok(mapOf(
                "response_code" to 200,
                "ref_id" to "PS-${orders.size + 1}",
                "config" to mapOf(
                    "courier_option_list" to couriers.map { courierOption(it, false) },
                    "home" to mapOf("screen_title" to "Parcel news", "menu_list" to homeMenu()),
                    "service_region" to mapOf("title" to "Service area", "body" to "Pickup in Bangkok only."),
                    "package_picker_list" to (1..5).map { mapOf("text" to "$it", "value" to it) },
                ),
                "stat" to mapOf("order" to mapOf("ongoing_count" to orders.count { it.str("status") != statuses.last() && it.str("status") != "CANCELLED" })),
                "has_bank_account" to (bankAccount != null),
            ))
        },
        Route("GET", Regex("/ps/app/api/v1/misc/courier-info")) {
            ok(mapOf("response_code" to 200, "courier_list" to couriers.map { c ->
                mapOf(
                    "title" to c.name,
                    "detail" to mapOf("name" to c.name, "description" to "Picks up at your door, ${c.perKm} per km to its hub.", "image_url" to "${BackendStandIn.url()}ps/couriers/${c.code.lowercase()}.png"),
                    "sections" to listOf(
                        mapOf("title" to "Prices from", "lines" to sizeTiers.mapIndexed { i, t -> "${sizeNames[i]} (up to ${t.first} cm): ${price(c, t.first, 1, 0.0)}" }),
                        mapOf("title" to "Cash on delivery", "lines" to listOf("Collected from the recipient", "Paid to your bank account")),
                    ),
                )
            }))
        },
        Route("GET", Regex("/ps/app/api/v1/misc/bank-account-url")) {
            ok(mapOf("url" to "${BackendStandIn.url()}ps/bank-account"))
        },
        Route("GET", Regex("/ps/app/api/v1/misc/bankaccount")) {
            if (bankAccount == null) BackendStandIn.error(404, "No bank account") else ok(mapOf("account_no" to bankAccount))
        },
        Route("GET", Regex("/ps/app/api/v1/misc/bankaccount/callback")) { req ->
            val account = req.query["account_no"]?.filter { it.isDigit() }.orEmpty()
            if (account.length < 10) return@Route BackendStandIn.error(400, "Invalid account number")
            bankAccount = account
            ok(mapOf("cod_option" to (req.query["cod_option"] ?: "COD")))
        },
        Route("GET", Regex("/ps/bank-account")) {
            Response(200, """<html><body><form action="${BackendStandIn.url()}ps/app/api/v1/misc/bankaccount/callback"><input name="account_no"><input type="hidden" name="cod_option" value="COD"><button>Save</button></form></body></html>""", "text/html")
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
        Route("POST", Regex("/ps/app/api/v1/orders/validate-pickup-location")) { req ->
            val body = req.json()!!.asJsonObject
            val lat = body.str("pickup_lat")?.toDoubleOrNull() ?: return@Route ok(mapOf("response_code" to 400, "message" to "No pickup location"))
            val lng = body.str("pickup_long")?.toDoubleOrNull() ?: return@Route ok(mapOf("response_code" to 400, "message" to "No pickup location"))
            body.str("ref_id")?.let { pickups[it] = lat to lng }
            val offered = couriers.map { c -> courierOption(c, distanceKm(lat, lng, c.hubLat, c.hubLng) <= PICKUP_RANGE_KM) }
            ok(mapOf("response_code" to 200, "couriers" to offered, "remark" to "${offered.count { it["isValid"] == true }} couriers pick up here"))
        },
        Route("POST", Regex("/ps/app/api/v1/orders/quote-summary/v2")) { req ->
            val body = req.json()!!.asJsonObject
            val courier = courierOf(body.str("courier_code")) ?: return@Route ok(mapOf("response_code" to 400, "message" to "Unknown courier"))
            val (lat, lng) = pickups[body.str("ref_id")] ?: return@Route ok(mapOf("response_code" to 400, "message" to "Choose the pickup address first"))
            val quantity = body.num("quantity")?.toInt() ?: 1
            val each = price(courier, 0, 0, distanceKm(lat, lng, courier.hubLat, courier.hubLng))!!
            val cod = if (body.str("cod_option") in listOf(null, "NON_COD")) 0.0 else COD_FEE * quantity
            fun row(key: String, value: String) = mapOf("type" to "KEY_VALUE", "cells" to listOf(mapOf("text" to key), mapOf("text" to value)))
            ok(mapOf("response_code" to 200, "rows" to listOfNotNull(
                row("Courier", courier.name), row("Packages", "$quantity"), row("Delivery fee", "%.2f".format(each * quantity)),
                if (cod > 0) row("COD fee", "%.2f".format(cod)) else null,
                mapOf("type" to "SEPARATOR"), row("Total", "%.2f".format(each * quantity + cod)),
            )))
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
            body.addProperty("created_at", java.time.Instant.now().epochSecond)
            body.addProperty("userId", SharedRoutes.userOf(req))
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
        Route("GET", Regex("/ps/app/api/v1/orders/parcels")) { req ->
            val term = req.query["courier_tracking_id"].orEmpty().uppercase()
            val found = orders.reversed().flatMap(::parcelsOf).filter { term.isNotEmpty() && (it["courier_tracking_id"] as String).contains(term) }
            val after = req.query["last_lm_tracking_id"]?.let { id -> found.indexOfFirst { it["tracking_id"] == id } + 1 } ?: 0
            val page = found.drop(after).take(10)
            ok(mapOf("response_code" to 200, "has_more_page" to (after + page.size < found.size), "parcel_list" to page))
        },
        Route("GET", Regex("/ps/app/api/v1/orders/(\\d+)")) { req ->
            val order = findOrder(req.params[0]) ?: return@Route BackendStandIn.error(404, "No such order")
            val reply = ok(mapOf("response_code" to 200, "order_info" to orderView(order), "parcel_list" to parcelsOf(order), "view_info" to viewInfo(order)))
            val status = order.str("status")
            val reads = (order.num("reads")?.toInt() ?: 0) + 1
            order.addProperty("reads", reads)
            if (reads > 1 && status in statuses && status != statuses.last()) order.addProperty("status", statuses[statuses.indexOf(status) + 1])
            reply
        },
        Route("GET", Regex("/ps/app/api/v1/orders/(\\d+)/parcels/(\\w+)")) { req ->
            val order = findOrder(req.params[0]) ?: return@Route BackendStandIn.error(404, "No such order")
            val parcel = parcelsOf(order).filter { it["tracking_id"] == req.params[1] }.ifEmpty { return@Route BackendStandIn.error(404, "No such parcel") }
            ok(mapOf("response_code" to 200, "order_info" to orderView(order), "parcel_list" to parcel, "view_info" to viewInfo(order)))
        },
        Route("POST", Regex("/ps/app/api/v1/orders/quote-pickup-timeslot")) { req ->
            val body = req.json()!!.asJsonObject
            val known = body.getAsJsonArray("courier_id_list")?.map { it.asString }.orEmpty().filter { id -> couriers.any { it.code == id } }
            ok(mapOf("response_code" to 200, "pickup_list" to known.map { mapOf("delivery_provider" to it, "timeslot_list" to timeslots(java.time.LocalDateTime.now())) }))
        },
        Route("POST", Regex("/ps/app/api/v1/orders/(\\d+)/update-pickup")) { req ->
            val order = findOrder(req.params[0]) ?: return@Route BackendStandIn.error(404, "No such order")
            if (order.str("status") != statuses.first()) return@Route ok(mapOf("response_code" to 400, "response_message" to "The courier has the parcel already"))
            val body = req.json()!!.asJsonObject
            val slot = timeslots(java.time.LocalDateTime.now()).firstOrNull { it["timeslot_begin_timestamp"] == body.num("timeslot_begin")?.toLong() }
            if (slot == null || slot["available"] != true) return@Route ok(mapOf("response_code" to 400, "response_message" to "This pickup time is not available"))
            order.addProperty("timeslot_begin", slot["timeslot_begin_timestamp"] as Long)
            order.addProperty("timeslot_text", "${(slot["group_text"] as String).lowercase()} ${slot["timeslot_begin_text"]}-${slot["timeslot_end_text"]}")
            ok(mapOf("response_code" to 200))
        },
        Route("POST", Regex("/ps/app/api/v1/orders/(\\d+)/cancel")) { req ->
            val order = findOrder(req.params[0]) ?: return@Route BackendStandIn.error(404, "No such order")
            if (order.str("status") != statuses.first()) return@Route ok(mapOf("response_code" to 400, "response_message" to "The courier has the parcel already"))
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

    /** The bank account COD payouts go to, once the user entered one through the bank-account page. */
    var bankAccount: String? = null

    /** The parcel service's menu on the notice page; the bank-account item says whether an account is set. */
    private fun homeMenu() = listOf(
        mapOf("item_id" to "BANK_ACCOUNT", "title" to "Bank account", "description" to (bankAccount?.let { "Account ending ${it.takeLast(4)}" } ?: "Add an account for COD payouts"),
            "sub_screen_title" to "Bank account", "link_url" to "${BackendStandIn.url()}ps/bank-account"),
        mapOf("item_id" to "SELLER_BONUS", "title" to "Seller bonus", "description" to "A coupon for every $BONUS_TARGET orders",
            "sub_screen_title" to "Seller bonus", "link_url" to "lineman://app/parcel/seller_bonus"),
        mapOf("item_id" to "NEWS", "title" to "Pickup hours", "description" to "Couriers pick up every day from 9:00 to 18:00.",
            "sub_screen_title" to "Pickup hours", "link_url" to "${BackendStandIn.url()}ps/news/pickup-hours"),
    )

    /** Pickup place of each new-order session (its ref id), from its last pickup validation. */
    val pickups = mutableMapOf<String?, Pair<Double, Double>>()

    /** How far from its hub a courier picks up (km). */
    private const val PICKUP_RANGE_KM = 50.0

    /** Cash-on-delivery fee per package. */
    private const val COD_FEE = 10.0

    private fun courierOption(c: Courier, inRange: Boolean) = mapOf(
        "courier_id" to c.code, "courier_label" to c.name, "handle_id" to c.code, "handle_label" to c.name,
        "cod_options" to listOf("NON_COD", "COD", "BOTH"), "accept_coupon" to true, "isValid" to inRange,
    )

    const val CS_PHONE = "021234567"

    /** Orders that earn one seller-bonus coupon. */
    const val BONUS_TARGET = 5
}
