/* Stand-in backend: food orders. It prices an order from FoodRoutes' menus, stores it, and advances its status on each look-up. */
package backend

import com.google.gson.JsonObject

object FoodOrderRoutes : Routes {
    /** [options]: the names of the values chosen under each option's name, as the order request gave them. */
    class Line(val name: String, val quantity: Int, val unitPrice: Double, val options: Map<String, List<String>> = emptyMap())
    class Order(val id: String, val restaurantId: String, val restaurantName: String, val lines: List<Line>, val deliveryFee: Double, var step: Int = 0) {
        /** The stars the user gave, once rated; reasons picked with them. */
        var rating: Int? = null
        var ratingReasons: List<String> = emptyList()
        /** Whether the customer accepted a changed price; null until answered. */
        var priceAccepted: Boolean? = null
        var cancelled = false
        /** Who placed it (the signed-in user of the order request). */
        var userId: String? = null
        /** The rider's tip, once given (only after delivery), and the payment method it went on. */
        var tip: Double? = null
        var tipPaymentMethod: String? = null
        var paymentMethod: String? = null
        var address: String? = null
        /** The address's map point (latitude, longitude), as the order request gave it. */
        var point: Pair<Double, Double>? = null
        var note: String? = null
        /** Until when (epoch ms) other restaurants' orders can join this one as a multiple pickup; null when it can't. */
        var joinUntil: Long? = null
        /** The delivery fee before the backend changed it, once changed. */
        var previousDeliveryFee: Double? = null
        /** The food price before the restaurant changed it, once changed. */
        var previousSubtotal: Double? = null
        /** When it was placed (epoch ms). */
        val createdAt = System.currentTimeMillis()
        /** The coupon the order was quoted with, and what it takes off. */
        var couponCode: String? = null
        var discount = 0.0
        val subtotal get() = lines.sumOf { it.unitPrice * it.quantity }
        val total get() = subtotal + deliveryFee - discount
    }

    /** The order's states, in the order the backend moves through them. */
    val statuses = listOf("WAITING_FOR_RESTAURANT", "COOKING", "DELIVERING", "COMPLETED")
    private const val DELIVERY_FEE_PER_KM = 10.0
    private const val BASE_FARE = 10.0
    val orders = LinkedHashMap<String, Order>()
    /** Callers (Authorization header, "" when none) whose phone number is not verified yet: they can't order. */
    val unverifiedPhones = mutableSetOf<String>()

    private fun json(order: Order) = mapOf(
        "id" to order.id, "restaurantId" to order.restaurantId, "restaurantName" to order.restaurantName,
        "status" to statuses[order.step], "subtotal" to order.subtotal, "deliveryFee" to order.deliveryFee, "total" to order.total,
        "items" to order.lines.map { mapOf("name" to it.name, "quantity" to it.quantity, "unitPrice" to it.unitPrice) },
        "cancelled" to order.cancelled, "tip" to order.tip, "rating" to order.rating,
        "paymentMethod" to order.paymentMethod, "address" to order.address, "note" to order.note, "couponCode" to order.couponCode, "discount" to order.discount,
        "previousDeliveryFee" to order.previousDeliveryFee, "previousSubtotal" to order.previousSubtotal, "restaurantMobile" to listOf(restaurantPhone(order)), "baseFare" to BASE_FARE, "distanceKm" to (order.deliveryFee - BASE_FARE).coerceAtLeast(0.0) / DELIVERY_FEE_PER_KM,
        "driverMobile" to if (statuses[order.step] == "DELIVERING") listOf(riderPhone(order)) else emptyList(),
    )

    /** The order's multiple pickup (its first order and when joining ends), while the order is under way. */
    fun multiplePickup(order: Order) = order.joinUntil?.takeIf { !order.cancelled && statuses[order.step] != "COMPLETED" }
        ?.let { mapOf("parentOrderId" to order.id, "expiredAt" to java.time.Instant.ofEpochMilli(it).toString()) }

    /** What a restaurant's page says of the multiple pickup an order can still join (its pickup point), if one is open. */
    fun multiplePickupDetails() = orders.values.firstNotNullOfOrNull { order ->
        multiplePickup(order)?.takeIf { order.joinUntil!! > System.currentTimeMillis() }?.plus("mpPoiId" to "poi-${order.id}")
    }

    private fun riderPhone(order: Order) = "08${order.id.filter { it.isDigit() }.padStart(8, '0')}"

    /** The restaurant's line, from its id. */
    private fun restaurantPhone(order: Order) = "02${order.restaurantId.filter { it.isDigit() }.padStart(7, '0')}"

    /** A tip for the rider: once, after delivery, a positive amount. */
    private fun tip(request: Request): Response {
        val orderId = request.params.firstOrNull() ?: request.json()?.asJsonObject?.get("orderId")?.asString
        val order = orders[orderId] ?: return BackendStandIn.error(404, "no order $orderId")
        if (statuses[order.step] != "COMPLETED" || order.cancelled) return BackendStandIn.error(422, "order ${order.id} is not delivered")
        if (order.tip != null) return BackendStandIn.error(409, "order ${order.id} was already tipped")
        val amount = request.json()?.asJsonObject?.get("amount")?.asDouble ?: 0.0
        if (amount <= 0) return BackendStandIn.error(422, "a tip must be more than 0")
        order.tip = amount
        order.tipPaymentMethod = request.json()?.asJsonObject?.get("paymentMethodId")?.takeIf { !it.isJsonNull }?.asString
        return BackendStandIn.ok(mapOf("orderId" to order.id, "tip" to amount))
    }

    /** The receipt page of an order: its lines and total. */
    private fun receipt(order: Order) = Response(200,
        "<html><body><h1>${order.restaurantName}</h1><p>${order.id}</p><ul>" +
            order.lines.joinToString("") { "<li>${it.quantity} x ${it.name}: ${"%.2f".format(it.unitPrice * it.quantity)}</li>" } +
            "</ul><p>Delivery fee: ${"%.2f".format(order.deliveryFee)}</p><p>Total: ${"%.2f".format(order.total + (order.tip ?: 0.0))}</p></body></html>",
        "text/html")

    /** Prices each item from the restaurant's menu (base price plus the chosen options' prices). */
    private fun create(request: Request): Response {
        val body = request.json()?.asJsonObject ?: return BackendStandIn.error(400, "no body")
        if (request.headers["authorization"].orEmpty() in unverifiedPhones)
            return Response(403, BackendStandIn.gson.toJson(mapOf("message" to "Verify your phone number first", "code" to "PHONE_NOT_VERIFIED")))
        val order = price(body, "FD-${orders.size + 1001}").getOrElse { return (it as Refused).response }
        order.userId = SharedRoutes.userOf(request)
        order.paymentMethod = body.get("paymentMethod")?.asString
        order.address = body.get("address")?.asString
        order.point = body.get("latitude")?.asDouble?.let { it to body.get("longitude").asDouble }
        order.note = body.get("note")?.asString
        orders[order.id] = order
        // Mobile banking is paid in the bank's app: the order says where its payment is taken.
        val redirect = if (order.paymentMethod == "ELMEDEX_WALLET") mapOf("redirectPaymentUrl" to "${BackendStandIn.url()}web/payment/${order.id}", "paymentProvider" to "MOBILE_BANKING") else emptyMap()
        return BackendStandIn.ok(mapOf("order" to json(order) + redirect))
    }

    private class Refused(val response: Response) : Exception()

    /** The order the request's items would make (lines priced from the menu, delivery fee by distance), or why not. */
    private fun price(body: JsonObject, id: String): Result<Order> {
        fun refuse(code: Int, message: String) = Result.failure<Order>(Refused(BackendStandIn.error(code, message)))
        val restaurantId = body.get("restaurantId")?.asString ?: return refuse(400, "no restaurantId")
        val restaurant = FoodRoutes.restaurants.firstOrNull { it.id == restaurantId } ?: return refuse(404, "no restaurant $restaurantId")
        if (!restaurant.open) return refuse(422, "${restaurant.name} is closed")
        val lines = body.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty().map { item ->
            val menu = restaurant.menu.firstOrNull { it.id == item.get("id")?.asString } ?: return refuse(422, "not on the menu: ${item.get("id")}")
            val options = item.getAsJsonArray("options")?.map { it.asJsonObject }.orEmpty().sumOf { chosen: JsonObject ->
                val option = menu.options.firstOrNull { it.name == chosen.get("name")?.asString }
                chosen.getAsJsonArray("values")?.sumOf { v -> option?.values?.firstOrNull { it.name == v.asString }?.additionalPrice ?: 0.0 } ?: 0.0
            }
            Line(menu.name, item.get("quantity")?.asInt ?: 1, menu.price + options, item.getAsJsonArray("options")?.map { it.asJsonObject }.orEmpty()
                .associate { it.get("name")?.asString.orEmpty() to it.getAsJsonArray("values")?.map { v -> v.asString }.orEmpty() })
        }
        if (lines.isEmpty()) return refuse(422, "no items")
        val lat = body.get("latitude")?.asDouble ?: restaurant.lat
        val lng = body.get("longitude")?.asDouble ?: restaurant.lng
        val km = Math.hypot((restaurant.lat - lat) * 111.0, (restaurant.lng - lng) * 111.0)
        val order = Order(id, restaurant.id, restaurant.name, lines, Math.round(BASE_FARE + km * DELIVERY_FEE_PER_KM).toDouble())
        order.couponCode = body.get("couponCode")?.takeIf { !it.isJsonNull }?.asString ?: return Result.success(order)
        if (order.couponCode !in DeepLinkRoutes.savedCoupons) return refuse(422, "Coupon ${order.couponCode} is not among your coupons")
        order.discount = discount(DeepLinkRoutes.foodCoupons[order.couponCode].orEmpty(), order)
        return Result.success(order)
    }

    /** What a coupon's text gives: "N THB off" (of food above M THB, when the food comes to M), or the delivery fee for "Free delivery". */
    private fun discount(text: String, order: Order): Double {
        if (text.startsWith("Free delivery")) return order.deliveryFee
        val match = Regex("""(\d+) THB off(?: food above (\d+) THB)?""").find(text) ?: return 0.0
        val minimum = match.groupValues[2].toDoubleOrNull() ?: 0.0
        return if (order.subtotal >= minimum) minOf(match.groupValues[1].toDouble(), order.subtotal) else 0.0
    }

    private var quotes = 0

    /** The summary's quote: the items priced as the order would be, without placing it. */
    private fun quote(request: Request): Response {
        val body = request.json()?.asJsonObject ?: return BackendStandIn.error(400, "no body")
        val quote = price(body, "Q-${++quotes}").getOrElse { return (it as Refused).response }
        return BackendStandIn.ok(mapOf("quote" to mapOf(
            "id" to quote.id, "restaurantId" to quote.restaurantId, "restaurantName" to quote.restaurantName,
            "items" to quote.lines.map { mapOf("name" to it.name, "quantity" to it.quantity, "unitPrice" to it.unitPrice) },
            "subtotal" to quote.subtotal, "deliveryFee" to quote.deliveryFee, "discount" to quote.discount, "total" to quote.total,
        )))
    }

    private val statusTexts = mapOf(
        "WAITING_FOR_RESTAURANT" to "Waiting for the restaurant", "COOKING" to "The restaurant is cooking",
        "DELIVERING" to "Your rider is on the way", "COMPLETED" to "Delivered",
    )

    /** The tracking screen's view of an order: its data and a root component whose payload says the status in words and the way from the restaurant to the address (a tap opens the detail). */
    private fun trackingView(order: Order): Response {
        val status = statuses[order.step]
        val restaurant = FoodRoutes.restaurants.firstOrNull { it.id == order.restaurantId }
        val stepsLeft = statuses.lastIndex - order.step
        val data = mapOf(
            "orderId" to order.id, "orderStatus" to if (status == "COMPLETED") "COMPLETED" else "ONGOING",
            "totalPrice" to order.total, "foodPrice" to order.subtotal, "deliveryPrice" to order.deliveryFee,
            "restaurantName" to order.restaurantName, "restaurantId" to order.restaurantId, "restaurantMobile" to listOf(restaurantPhone(order)),
            "driverMobile" to if (status == "DELIVERING") listOf(riderPhone(order)) else emptyList(),
            "timeToDeliveryMessage" to if (stepsLeft > 0) "Arrives in ${stepsLeft * 10} min" else null,
            "directionUrl" to restaurant?.let { "https://maps.example/dir/${it.lat},${it.lng}" },
        )
        val root = mapOf("id" to "food_order_tracking", "action" to "VIEW_ORDER_DETAIL", "payload" to mapOf(
            "statusText" to statusTexts[status], "step" to status, "origin" to (restaurant?.name ?: order.restaurantName), "destination" to order.address,
        ))
        return BackendStandIn.ok(mapOf("data" to data, "root" to root))
    }

    /** What can be said about a delivery: complaints for low stars, praise for high ones. */
    private val complaints = listOf("late" to "Arrived late", "cold" to "Food was cold", "missing" to "Items were missing", "rider" to "Rider was unfriendly")
    private val praise = listOf("fast" to "Fast delivery", "tasty" to "Tasty food", "packing" to "Well packed", "friendly" to "Friendly rider")

    private fun ratingForm(deliveryType: String?): Response {
        if (deliveryType !in listOf("food", "mart", "messenger")) return BackendStandIn.error(400, "unknown delivery type $deliveryType")
        fun reasons(list: List<Pair<String, String>>, count: Int) = list.take(count).map { mapOf("key" to it.first, "value" to it.second) }
        // a courier trip is rated on its own reasons
        val (bad, good) = if (deliveryType == "messenger") MessengerRatingRoutes.complaints to MessengerRatingRoutes.praise else complaints to praise
        return BackendStandIn.ok(mapOf(
            "oneStar" to reasons(bad, 4), "twoStars" to reasons(bad, 3), "threeStars" to reasons(bad, 2) + reasons(good, 1),
            "fourStars" to reasons(good, 3), "fiveStars" to reasons(good, 4),
        ))
    }

    /** Stores an order's rating: 1 to 5 stars, only once the order was delivered. */
    private fun rate(request: Request): Response {
        val order = orders[request.params[0]] ?: return BackendStandIn.error(404, "no order ${request.params[0]}")
        if (statuses[order.step] != "COMPLETED") return BackendStandIn.error(422, "order ${order.id} is not delivered yet")
        val body = request.json()?.asJsonObject ?: return BackendStandIn.error(400, "no body")
        val stars = body.get("rating")?.asInt ?: 0
        if (stars !in 1..5) return BackendStandIn.error(422, "rating must be 1 to 5")
        order.rating = stars
        order.ratingReasons = body.getAsJsonArray("reasons")?.map { it.asString }.orEmpty()
        return BackendStandIn.ok(mapOf("orderId" to order.id, "rating" to stars))
    }

    /** Open orders (neither delivered nor cancelled) from which on mobile banking is in high demand. */
    private const val HIGH_DEMAND_OPEN_ORDERS = 5

    /** Mobile banking's load: a notice once enough orders are still open, else an empty answer. */
    private fun highDemand(): Response {
        val open = orders.values.count { !it.cancelled && statuses[it.step] != "COMPLETED" }
        if (open < HIGH_DEMAND_OPEN_ORDERS) return BackendStandIn.ok(emptyMap<String, Any>())
        return BackendStandIn.ok(mapOf(
            "title" to "Mobile banking is busy", "message" to "$open orders are waiting: paying by mobile banking may take longer.",
            "positive" to mapOf("text" to "Change payment", "action" to "OPEN_PAYMENT_SELECTION"),
            "negative" to mapOf("text" to "Continue", "action" to "CLOSE"),
            "payload" to mapOf("banner" to mapOf("url" to "", "ratio" to "16:9"), "remark" to mapOf("text" to "$open orders open", "deepLink" to null)),
        ))
    }

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/mobile/food/v1/high-demand")) { highDemand() },
        Route("GET", Regex("/mobile/data/rating/form")) { ratingForm(it.query["deliveryType"]) },
        Route("POST", Regex("/mobile/data/order/([^/]+)/rating")) { rate(it) },
        Route("GET", Regex("/mobile/view/order/([^/]+)/status")) { request ->
            val order = orders[request.params[0]] ?: return@Route BackendStandIn.error(404, "no order ${request.params[0]}")
            val answer = trackingView(order)
            if (order.step < statuses.lastIndex) order.step++
            answer
        },
        Route("POST", Regex("/lm-food/api/v1/user/order")) { create(it) },
        Route("POST", Regex("/lm-food/api/v1/user/quote")) { quote(it) },
        Route("POST", Regex("/lm-food/api/v1/user/order/([^/]+)/tip")) { tip(it) },
        Route("POST", Regex("/mobile/data/order/tip")) { tip(it) },
        Route("GET", Regex("/mobile/view/order/([^/]+)/receipt")) { request ->
            orders[request.params[0]]?.let { receipt(it) } ?: BackendStandIn.error(404, "no order ${request.params[0]}")
        },
        Route("POST", Regex("/lm-food/api/v1/user/order/([^/]+)/confirm-price")) { request ->
            val order = orders[request.params[0]] ?: return@Route BackendStandIn.error(404, "no order ${request.params[0]}")
            if (order.cancelled) return@Route BackendStandIn.error(409, "order ${order.id} is cancelled")
            order.priceAccepted = request.json()?.asJsonObject?.get("accept")?.asBoolean ?: false
            BackendStandIn.ok(mapOf("id" to order.id, "priceAccepted" to order.priceAccepted, "total" to order.total))
        },
        Route("POST", Regex("/lm-food/api/v1/user/order/([^/]+)/cancel")) { request ->
            val order = orders[request.params[0]] ?: return@Route BackendStandIn.error(404, "no order ${request.params[0]}")
            if (order.step >= statuses.indexOf("DELIVERING")) return@Route BackendStandIn.error(409, "order ${order.id} can no longer be cancelled")
            order.cancelled = true
            BackendStandIn.ok(mapOf("id" to order.id, "cancelled" to true))
        },
        Route("GET", Regex("/lm-food/api/v1/user/order/([^/]+)/status")) { request ->
            val order = orders[request.params[0]] ?: return@Route BackendStandIn.error(404, "no order ${request.params[0]}")
            val answer = BackendStandIn.ok(json(order))
            if (order.step < statuses.lastIndex) order.step++
            answer
        },
        Route("GET", Regex("/lm-food/api/v1/user/order/([^/]+)")) { request ->
            orders[request.params[0]]?.let { BackendStandIn.ok(json(it)) } ?: BackendStandIn.error(404, "no order ${request.params[0]}")
        },
    )
}
