/*
 * Stand-in backend: the courier (messenger) service. It offers a few recent addresses plus the
 * contacts of the orders it keeps, prices a trip from the straight distance between its two stops
 * (base fare + per km, the way back too for a round trip, less a coupon), keeps the quotes it gave
 * (their payer, payment and coupon can change) and the orders placed on them (one per quote).
 * Every second status look-up moves a running order one step on (driver found, picked up, delivered); an
 * order not yet picked up can be cancelled with one of its cancel reasons.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.ceil
import kotlin.math.roundToInt

object MessengerRoutes : Routes {
    const val BASE_FARE = 35.0
    const val PER_KM = 7.0
    const val SUPPORT_PHONE = "020000000"

    private val places = listOf(
        place("Siam Paragon", "991 Rama I Rd", "p-siam", 13.7462, 100.5347),
        place("Central World", "999/9 Rama I Rd", "p-ctw", 13.7466, 100.5393),
        place("Chatuchak Market", "Kamphaeng Phet 2 Rd", "p-jj", 13.7999, 100.5500),
        place("ICONSIAM", "299 Charoen Nakhon Rd", "p-icon", 13.7267, 100.5106),
    )

    /** Coupon codes it knows and their discount (baht). */
    val coupons = mapOf("ELME20" to 20.0, "SAVE10" to 10.0)

    /** Quotes given, by id. */
    val quotes = linkedMapOf<String, JsonObject>()

    /** Orders placed, by id (each holds its quote). */
    val orders = linkedMapOf<String, JsonObject>()

    private fun place(name: String, detail: String, id: String, lat: Double, lng: Double) = JsonObject().apply {
        addProperty("addressName", name)
        addProperty("addressDetail", detail)
        addProperty("placeId", id)
        add("location", JsonObject().apply { addProperty("lat", lat); addProperty("lng", lng) })
    }

    private fun JsonObject.obj(key: String) = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun data(value: Any?) = BackendStandIn.ok(mapOf("data" to value, "root" to null))

    /** The recent addresses: the built-in places, then each stop of the kept orders not among them. */
    private fun recentAddresses(): JsonArray {
        val list = JsonArray()
        places.forEach { list.add(it) }
        orders.values.flatMap { listOfNotNull(it.obj("quote")?.obj("sender"), it.obj("quote")?.obj("recipient")) }
            .filter { stop -> list.none { (it as JsonObject).str("placeId") == stop.str("placeId") } }
            .forEach { stop -> list.add(stop.deepCopy().apply { remove("name"); remove("phone") }) }
        return list
    }

    private fun home(request: Request): Response {
        val flow = request.query["flow"].orEmpty()
        val order = request.query["orderId"]?.let { orders[it] }
        val quote = if (flow == "retry" || flow == "reorder") order?.obj("quote") else null
        return data(JsonObject().apply {
            add("recentAddresses", recentAddresses())
            add("quote", quote)
        })
    }

    private fun location(contact: JsonObject?): Pair<Double, Double>? {
        val loc = contact?.obj("location") ?: return null
        val lat = loc.str("lat")?.toDoubleOrNull() ?: return null
        val lng = loc.str("lng")?.toDoubleOrNull() ?: return null
        return lat to lng
    }

    private fun createQuote(request: Request): Response {
        val body = request.json()?.asJsonObject ?: return BackendStandIn.error(400, "no quote")
        val from = location(body.obj("sender")) ?: return BackendStandIn.error(400, "sender has no location")
        val to = location(body.obj("recipient")) ?: return BackendStandIn.error(400, "recipient has no location")
        val km = (ParcelRoutes.distanceKm(from.first, from.second, to.first, to.second) * 10).roundToInt() / 10.0
        val id = "mq-${quotes.size + 1}"
        val quote = body.deepCopy().apply {
            addProperty("quoteId", id)
            addProperty("status", "ACTIVE")
            addProperty("distanceKm", km)
            if (!has("payBy") || get("payBy").isJsonNull) addProperty("payBy", "SENDER")
        }
        quotes[id] = price(quote)
        return data(quote)
    }

    /** Writes the quote's price lines (fare, way back, coupon) and total from its distance, round trip and coupon. */
    private fun price(quote: JsonObject): JsonObject {
        val km = quote.get("distanceKm").asDouble
        val lines = JsonArray()
        fun line(label: String, amount: Double) = lines.add(JsonObject().apply { addProperty("label", label); addProperty("amount", amount) })
        val fare = BASE_FARE + ceil(PER_KM * km)
        line("Delivery fee", fare)
        var total = fare
        if (quote.get("roundTrip")?.takeIf { !it.isJsonNull }?.asBoolean == true) {
            line("Return trip", ceil(PER_KM * km))
            total += ceil(PER_KM * km)
        }
        coupons[quote.str("couponCode")]?.let { discount ->
            line("Coupon", -minOf(discount, total))
            total -= minOf(discount, total)
        }
        quote.add("priceDetails", lines)
        quote.addProperty("total", total)
        return quote
    }

    private fun fail(status: Int, code: String, title: String, message: String) =
        Response(status, BackendStandIn.gson.toJson(mapOf("code" to code, "title" to title, "message" to message)))

    /** Changes the quote [request] names with [change] (null reply = the change is refused), then prices it again. */
    private fun updateQuote(request: Request, change: (JsonObject, JsonObject) -> Response?): Response {
        val quote = quotes[request.params[0]] ?: return fail(404, "QUOTE_EXPIRED", "Price expired", "This price is no longer valid")
        val body = request.json()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        change(quote, body)?.let { return it }
        return data(price(quote))
    }

    private fun placeOrder(request: Request): Response {
        val quoteId = request.json()?.asJsonObject?.str("quoteId")
        val quote = quotes.remove(quoteId)
            ?: return fail(409, "QUOTE_EXPIRED", "Price expired", "This price is no longer valid, get a new one")
        val id = "MO-${1000 + orders.size + 1}"
        orders[id] = JsonObject().apply {
            addProperty("orderId", id)
            addProperty("status", "SEARCHING_DRIVER")
            addProperty("createdAt", System.currentTimeMillis())
            addProperty("userId", SharedRoutes.userOf(request))
            add("quote", quote)
        }
        return data(mapOf("orderId" to id))
    }

    private val steps = listOf("SEARCHING_DRIVER", "DRIVER_ASSIGNED", "PICKED_UP", "DELIVERED")
    private val cancelReasons = listOf("CHANGE_PLAN" to "I changed my plans", "WRONG_ADDRESS" to "I entered a wrong address", "TOO_LONG" to "Waiting too long")
    private fun orderOf(request: Request) = orders[request.params[0]]
    private fun cancelable(order: JsonObject) = order.str("status") in steps.take(2)

    /** Drivers it hands orders to: name, plate, phone. */
    private val drivers = listOf(
        Triple("Somchai K.", "1AB 2345 Bangkok", "0810000001"),
        Triple("Malee S.", "2CD 6789 Bangkok", "0810000002"),
        Triple("Anan T.", "3EF 1122 Bangkok", "0810000003"),
    )

    /** What the tracking screen says for each state: the status and a line under it. */
    private val statusTexts = mapOf(
        "SEARCHING_DRIVER" to ("Looking for a driver" to "We are finding a driver near your pick-up point"),
        "DRIVER_ASSIGNED" to ("Driver on the way to pick up" to "Your driver is heading to the pick-up point"),
        "PICKED_UP" to ("Parcel picked up" to "Your driver is on the way to the drop-off point"),
        "DELIVERED" to ("Delivered" to "Your parcel has arrived"),
        "CANCELLED" to ("Order cancelled" to "This order was cancelled; you can book it again"),
    )

    /** A stop of the order as the tracking screen shows it: who, where, and its point. */
    private fun stop(contact: JsonObject?) = contact?.let {
        mapOf("name" to it.str("name"), "addressName" to it.str("addressName"), "location" to it.obj("location"))
    }

    /** Where the driver is: at the pick-up once assigned, half way once it picked up, at the drop-off once delivered. */
    private fun driverLocation(status: String?, from: Pair<Double, Double>?, to: Pair<Double, Double>?): Pair<Double, Double>? = when (status) {
        "DRIVER_ASSIGNED" -> from
        "PICKED_UP" -> if (from != null && to != null) (from.first + to.first) / 2 to (from.second + to.second) / 2 else null
        "DELIVERED" -> to
        else -> null
    }

    /** What the status look-up and the detail page both show of an order in state [shown]. */
    private fun summary(order: JsonObject, shown: String?, quote: JsonObject?) = mapOf(
        "orderId" to order.str("orderId"),
        "status" to shown,
        "statusText" to statusTexts[shown]?.first,
        "message" to statusTexts[shown]?.second,
        "total" to quote?.get("total")?.asDouble,
        "sender" to stop(quote?.obj("sender")),
        "recipient" to stop(quote?.obj("recipient")),
    )

    /**
     * The order's status with what the tracking screen shows; a running order moves one step on with
     * every second look-up (the order screens' host and its tracking screen look it up together when
     * they open, so the tracking screen shows the state the order was in).
     */
    private fun status(request: Request): Response {
        val order = orderOf(request) ?: return fail(404, "ORDER_NOT_FOUND", "Order", "Order ${request.params[0]} not found")
        val shown = order.str("status")
        val looks = (order.get("looks")?.asInt ?: 0) + 1
        order.addProperty("looks", looks)
        steps.indexOf(shown).takeIf { it in 0 until steps.size - 1 && looks % 2 == 0 }?.let { order.addProperty("status", steps[it + 1]) }
        val quote = order.obj("quote")
        val driver = drivers[orders.keys.indexOf(order.str("orderId")).coerceAtLeast(0) % drivers.size]
        val at = driverLocation(shown, location(quote?.obj("sender")), location(quote?.obj("recipient")))
        val assigned = shown in steps.drop(1)
        return data(summary(order, shown, quote) + mapOf(
            "driver" to if (assigned) mapOf(
                "name" to driver.first, "plate" to driver.second, "phone" to driver.third,
                "location" to at?.let { mapOf("lat" to it.first, "lng" to it.second) },
            ) else null,
        ))
    }

    /**
     * The order's detail page: its state and texts as the status look-up gives them (without moving
     * it on), its memo, round trip, payer, payment, price lines and the support line to call.
     */
    private fun detail(request: Request): Response {
        val order = orderOf(request) ?: return fail(404, "ORDER_NOT_FOUND", "Order", "Order ${request.params[0]} not found")
        val shown = order.str("status")
        val quote = order.obj("quote")
        return data(summary(order, shown, quote) + mapOf(
            "memo" to quote?.str("memo"),
            "roundTrip" to (quote?.get("roundTrip")?.takeIf { !it.isJsonNull }?.asBoolean == true),
            "payBy" to quote?.str("payBy"),
            "paymentMethod" to (quote?.str("paymentMethod") ?: "CASH"),
            "paymentId" to quote?.str("paymentId"),
            "priceDetails" to quote?.get("priceDetails"),
            "supportPhone" to SUPPORT_PHONE,
        ))
    }

    /** Asking to cancel: the reasons to choose from, while the order is not yet picked up. */
    private fun cancelReasons(request: Request): Response {
        val order = orderOf(request) ?: return fail(404, "ORDER_NOT_FOUND", "Order", "Order ${request.params[0]} not found")
        if (!cancelable(order)) return fail(409, "NOT_CANCELABLE", "Cancel", "This order can no longer be cancelled")
        return data(mapOf("reasons" to cancelReasons.map { (code, title) -> mapOf("code" to code, "title" to title) }))
    }

    /** Cancels the order with one of its reasons. */
    private fun cancel(request: Request): Response {
        val order = orderOf(request) ?: return fail(404, "ORDER_NOT_FOUND", "Order", "Order ${request.params[0]} not found")
        val code = request.json()?.takeIf { it.isJsonObject }?.asJsonObject?.str("code")
        if (cancelReasons.none { it.first == code }) return BackendStandIn.error(400, "code")
        if (!cancelable(order)) return fail(409, "NOT_CANCELABLE", "Cancel", "This order can no longer be cancelled")
        order.addProperty("status", "CANCELLED")
        order.addProperty("cancelReason", code)
        return data(mapOf("orderId" to order.str("orderId"), "status" to "CANCELLED"))
    }

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/mobile/data/messenger/home"), ::home),
        Route("POST", Regex("/mobile/data/messenger/quote"), ::createQuote),
        Route("PUT", Regex("/mobile/data/messenger/quote/([^/]+)/renew")) { r -> updateQuote(r) { q, _ -> q.addProperty("status", "ACTIVE"); null } },
        Route("PUT", Regex("/mobile/data/messenger/quote/([^/]+)/payby")) { r ->
            updateQuote(r) { q, b -> if (b.str("payBy") in setOf("SENDER", "RECIPIENT")) { q.addProperty("payBy", b.str("payBy")); null } else BackendStandIn.error(400, "payBy") }
        },
        Route("PUT", Regex("/mobile/data/messenger/quote/([^/]+)/payment")) { r ->
            updateQuote(r) { q, b -> q.addProperty("paymentMethod", b.str("paymentMethod")); q.addProperty("paymentId", b.str("paymentId")); null }
        },
        Route("PUT", Regex("/mobile/data/messenger/quote/([^/]+)/coupon")) { r ->
            updateQuote(r) { q, b ->
                val code = b.str("couponCode").orEmpty().uppercase()
                when {
                    code.isEmpty() -> { q.remove("couponCode"); null }
                    code in coupons -> { q.addProperty("couponCode", code); null }
                    else -> fail(400, "INVALID_COUPON", "Coupon", "Coupon $code can't be used")
                }
            }
        },
        Route("POST", Regex("/mobile/data/messenger/order"), ::placeOrder),
        Route("GET", Regex("/mobile/view/messenger-order/([^/]+)/status"), ::status),
        Route("GET", Regex("/mobile/messenger/v2/order/([^/]+)"), ::detail),
        Route("POST", Regex("/mobile/data/messenger-order/([^/]+)/cancel"), ::cancelReasons),
        Route("PUT", Regex("/mobile/data/messenger-order/([^/]+)/cancel"), ::cancel),
    )
}

/**
 * The rating of a courier order, which the rating view posts to the orders' shared rating path
 * (with service=messenger): it answers for the courier orders MessengerRoutes keeps (their ids
 * start with "MO-"), so it stands ahead of the food orders' answer to that path. A delivered order
 * takes 1 to 5 stars and the reasons picked, which the rating form (FoodOrderRoutes, deliveryType=messenger) offers from below.
 */
object MessengerRatingRoutes : Routes {
    /** What can be said about a courier trip: complaints for low stars, praise for high ones. */
    val complaints = listOf("late" to "Picked up late", "damaged" to "Parcel was damaged", "wrong" to "Dropped at the wrong place", "rider" to "Rider was unfriendly")
    val praise = listOf("fast" to "Fast delivery", "careful" to "Parcel handled with care", "ontime" to "Picked up on time", "friendly" to "Friendly rider")

    private fun rate(request: Request): Response {
        val order = MessengerRoutes.orders[request.params[0]] ?: return BackendStandIn.error(404, "no order ${request.params[0]}")
        if (order.get("status")?.asString != "DELIVERED") return BackendStandIn.error(422, "order ${request.params[0]} is not delivered yet")
        val body = request.json()?.takeIf { it.isJsonObject }?.asJsonObject ?: return BackendStandIn.error(400, "no body")
        val stars = body.get("rating")?.asInt ?: 0
        if (stars !in 1..5) return BackendStandIn.error(422, "rating must be 1 to 5")
        order.addProperty("rating", stars)
        order.add("ratingReasons", body.get("reasons") ?: JsonArray())
        return BackendStandIn.ok(mapOf("orderId" to request.params[0], "rating" to stars))
    }

    override fun routes(): List<Route> = listOf(Route("POST", Regex("/mobile/data/order/(MO-[^/]+)/rating"), ::rate))
}
