/*
 * Stand-in backend: the shared platform's endpoints (orders, memos, ratings, cancellation,
 * quotes, distances, coupons, customer-support tickets, force update, bad-weather notices, remote
 * config, user profile). Answers are computed from the request and the orders this object stored.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object SharedRoutes : Routes {

    /** Orders placed through the backend, by id. */
    val orders: MutableMap<String, JsonObject> = java.util.Collections.synchronizedMap(LinkedHashMap())
    /** Bad-weather notices per page name, as (iconType, message). */
    val weatherNotices: MutableMap<String, Pair<Int, String>> = java.util.Collections.synchronizedMap(HashMap())
    /** Remote-config values the config endpoint hands out over [configSettings] (a test's own values). */
    val remoteConfig: MutableMap<String, String> = java.util.Collections.synchronizedMap(LinkedHashMap())
    /** Customer-support tickets received (their form fields). */
    val tickets: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())
    /** User profiles by id, each with the reference number the help desk knows it by; one account to start the app signed in as (the start command's start.user). */
    val users: MutableMap<String, JsonObject> = java.util.Collections.synchronizedMap(HashMap(mapOf(
        "u-ann" to JsonObject().apply { addProperty("userId", "u-ann"); addProperty("displayName", "Ann"); addProperty("referenceId", "LM100001") })))
    /** Access tokens issued at sign-in, token -> user id. */
    val sessions: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    /** Lowest Android build that may still run. */
    var minAndroidBuild = 1
    var lastAndroidBuild = 1

    private val nextOrder = AtomicInteger(1000)
    /** How often each order was looked up. */
    private val lookups = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /** Tariff of delivery orders: a base price covering the first km, then a price per km. */
    private const val BASE_PRICE = 40f
    private const val BASE_KM = 2.0
    private const val PRICE_PER_KM = 10f
    private const val SPEED_KMH = 30.0
    /** The longest route a driver takes. */
    private const val MAX_DRIVER_KM = 40.0
    /** How far from the pick-up a matched driver sets out. */
    private const val DRIVER_START_KM = 2.0

    private val cancellationReasons = listOf(
        "CHANGE_OF_PLAN" to "I changed my plans",
        "WAIT_TOO_LONG" to "Waiting for a driver took too long",
        "WRONG_ADDRESS" to "I entered a wrong address",
    )

    /** Great-circle distance in km. */
    fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = 6371.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * r * asin(sqrt(a))
    }

    fun priceFor(km: Double): Float = BASE_PRICE + (max(0.0, km - BASE_KM) * PRICE_PER_KM).roundToInt()

    private fun point(o: JsonObject?): Pair<Double, Double>? {
        val loc = o?.getAsJsonObject("location") ?: return null
        val lat = loc.get("lat")?.asString?.toDoubleOrNull() ?: return null
        val lng = loc.get("lng")?.asString?.toDoubleOrNull() ?: return null
        return lat to lng
    }

    /** Distance of an order from its pick-up through each drop-off, in km. */
    private fun routeKm(order: JsonObject): Double {
        var last = point(order.getAsJsonObject("from")) ?: return 0.0
        var km = 0.0
        order.getAsJsonArray("to")?.forEach { stop ->
            point(stop.asJsonObject)?.let { km += distanceKm(last.first, last.second, it.first, it.second); last = it }
        }
        return km
    }

    /** Coupons the legacy summary checks: code -> (order type, THB off the delivery fee, lowest delivery fee it takes). */
    private val coupons = mapOf("SEND20" to Triple("DELIVERY", 20, 0), "SEND50" to Triple("DELIVERY", 50, 100), "SHOP30" to Triple("GROCERY_PURCHASE", 30, 0))

    /** The coupon as the app reads it (description, memo, discount, prices), or why it can't be used. */
    private fun checkCoupon(code: String?, orderType: String?, price: Float): Pair<JsonObject?, String?> {
        val (type, off, min) = coupons[code?.trim()?.uppercase()] ?: return null to "Coupon $code does not exist"
        if (type != orderType) return null to "Coupon $code is not for this service"
        if (price < min) return null to "Coupon $code needs a delivery fee of $min THB or more"
        val reduced = max(0f, price - off)
        return JsonObject().apply {
            addProperty("couponCode", code!!.trim().uppercase())
            addProperty("category", "DELIVERY_FEE")
            addProperty("orderType", type)
            addProperty("description", couponBook[type].orEmpty().firstOrNull { it.first == code.trim().uppercase() }?.second ?: "$off THB off")
            addProperty("memo", "Delivery fee ${reduced.roundToInt()} THB instead of ${price.roundToInt()} THB")
            addProperty("isApplied", "true")
            addProperty("listPrice", price.toString())
            addProperty("reducedPrice", reduced.toString())
            addProperty("discount", (price - reduced).toString())
        } to null
    }

    private fun quote(order: JsonObject): JsonObject {
        val km = routeKm(order)
        val coupon = order.getAsJsonObject("coupon")?.let { checkCoupon(it.get("couponCode")?.asString, order.get("orderType")?.asString, priceFor(km)).first }
        return JsonObject().apply {
            addProperty("orderType", order.get("orderType")?.asString ?: "")
            addProperty("distance", km.toFloat())
            addProperty("currency", "THB")
            addProperty("basePrice", BASE_PRICE)
            addProperty("distancePrice", priceFor(km) - BASE_PRICE)
            addProperty("price", coupon?.get("reducedPrice")?.asFloat ?: priceFor(km))
            coupon?.let { add("coupon", it) }
            addProperty("duration", (km / SPEED_KMH * 3600).roundToInt())
            addProperty("couponBookUrl", BackendStandIn.url() + "promotion/v1/coupon-book?orderType=" + (order.get("orderType")?.asString ?: ""))
        }
    }

    /** Coupon codes of the coupon book per order type, with what each takes off the delivery fee. */
    val couponBook: Map<String, List<Pair<String, String>>> = mapOf(
        "DELIVERY" to listOf("SEND20" to "20 THB off the delivery fee", "SEND50" to "50 THB off above 100 THB"),
        "GROCERY_PURCHASE" to listOf("SHOP30" to "30 THB off the delivery fee"),
    )

    /** Drivers who take orders: (id, name, phone). */
    private val drivers = listOf(Triple("d-101", "Somchai", "0891234567"), Triple("d-102", "Malee", "0897654321"))

    /** A driver takes the order: the one the order's number gives, setting out from 2 km north of the pick-up. */
    private fun match(order: JsonObject) {
        val (id, name, phone) = drivers[(order.get("orderId").asString.filter(Char::isDigit).toIntOrNull() ?: 0) % drivers.size]
        val from = point(order.getAsJsonObject("from")) ?: (0.0 to 0.0)
        val now = System.currentTimeMillis()
        order.addProperty("status", "DRIVER_MATCHED")
        order.addProperty("driverStatus", "PICKING_UP")
        // Minutes to the drop-off: the driver's way to the pick-up, then the route.
        order.addProperty("approximatelyTime", ((DRIVER_START_KM + routeKm(order)) / SPEED_KMH * 60).roundToInt())
        order.add("transactions", JsonObject().apply {
            add("acceptedDriver", JsonObject().apply {
                addProperty("driverId", id)
                addProperty("name", name)
                addProperty("phone", phone)
                add("location", JsonObject().apply {
                    addProperty("lat", "%.4f".format(java.util.Locale.US, from.first + 0.018))
                    addProperty("lng", "%.4f".format(java.util.Locale.US, from.second))
                })
                addProperty("acceptedAt", now)
                addProperty("cancelExpiry", 120)
            })
        })
        order.add("driverTimes", JsonObject().apply {
            addProperty("ASSIGNING_DRIVER", order.get("createdAt").asString.toLong())
            addProperty("DRIVER_MATCHED", now)
        })
        order.addProperty("updatedAt", now.toString())
    }

    /** The signed-in user whose access token the request carries (Authorization: Bearer <token>); null for a guest. */
    fun userOf(req: Request): String? = sessions[req.headers["authorization"].orEmpty().substringAfter(' ')]

    private fun orderNotFound(id: String) =
        Response(404, BackendStandIn.gson.toJson(mapOf("code" to "ORDER_NOT_FOUND", "message" to "No order $id")))

    private fun memos(req: Request, memoOf: (JsonObject) -> String?): Response {
        val userId = req.query["userId"]
        val orderType = req.query["orderType"]
        val offset = req.query["offset"]?.toIntOrNull() ?: 0
        val limit = req.query["limit"]?.toIntOrNull() ?: 10
        val data = orders.values.toList().reversed()
            .filter { (userId == null || it.get("userId")?.asString == userId) && (orderType == null || it.get("orderType")?.asString == orderType) }
            .mapNotNull { o -> memoOf(o)?.takeIf { it.isNotBlank() }?.let { o to it } }
            .distinctBy { it.second }
            .drop(offset).take(limit)
            .map { (o, memo) ->
                mapOf("userId" to o.get("userId")?.asString, "orderType" to o.get("orderType")?.asString, "memo" to memo,
                    "createdAt" to o.get("createdAt")?.asString, "updatedAt" to o.get("updatedAt")?.asString)
            }
        return BackendStandIn.ok(mapOf("data" to data))
    }

    /**
     * The app's settings as this backend serves them, under the names the app reads: every food home
     * section on, the personal-data entry shown, the mart on this server's grocery site, the splash
     * image, and the inbox's tabs (a setting the app names by its number).
     */
    private fun configSettings(): Map<String, String> {
        val sections = listOf("banner", "category", "collection", "franchise", "gp_banner", "promotion", "recent", "trending")
        return sections.associate { "food_show_section_${it}_enabled" to "true" } + mapOf(
            "gp_banner_image_url" to "${BackendStandIn.url()}img/gp-banner.png",
            "settings_personal_data_management_feature_enabled" to "true",
            "all_grocery_feature_enabled" to "true",
            "grocery_web_url" to "${BackendStandIn.url()}groceries/web",
            "main_splash_screen_image" to "${BackendStandIn.url()}img/splash.png",
            "82" to BackendStandIn.gson.toJson(listOf(
                mapOf("displayName" to "All", "trackingValue" to "all"),
                mapOf("displayName" to "Promotions", "filterValue" to "promotion", "trackingValue" to "promotion"),
                mapOf("displayName" to "Updates", "filterValue" to "update", "trackingValue" to "update"),
            )),
        )
    }

    override fun routes(): List<Route> = listOf(
        Route("POST", Regex("/order/v1/quote")) { req ->
            val body = req.json()?.asJsonObject ?: return@Route BackendStandIn.error(400, "no order")
            Response(200, quote(body).toString())
        },
        Route("POST", Regex("/promotion/v1/coupons/validate")) { req ->
            val body = req.json()?.asJsonObject ?: return@Route BackendStandIn.error(400, "no coupon")
            val (coupon, refusal) = checkCoupon(body.get("couponCode")?.asString, body.get("orderType")?.asString,
                body.get("price")?.asString?.toFloatOrNull() ?: 0f)
            if (coupon == null) return@Route Response(400, BackendStandIn.gson.toJson(mapOf("code" to "COUPON_INVALID", "message" to refusal)))
            Response(200, JsonObject().apply { addProperty("orderType", coupon.get("orderType").asString); add("coupon", coupon) }.toString())
        },
        Route("GET", Regex("/promotion/v1/coupon-book")) { req ->
            val items = couponBook[req.query["orderType"]].orEmpty()
                .joinToString("") { (code, text) -> "<li><a href=\"linemanth://coupon?couponCode=$code\">$code</a> $text</li>" }
            Response(200, "<html><body><ul>$items</ul></body></html>", "text/html")
        },
        Route("POST", Regex("/order/v1/orders")) { req ->
            val body = req.json()?.asJsonObject ?: return@Route BackendStandIn.error(400, "no order")
            // An order is a signed-in user's: a guest's (no user id) is refused.
            if (body.get("userId")?.takeIf { it.isJsonPrimitive }?.asString.isNullOrBlank()) return@Route BackendStandIn.error(401, "Sign in to order")
            val id = "LM${nextOrder.incrementAndGet()}"
            val now = System.currentTimeMillis().toString()
            val q = quote(body)
            body.addProperty("orderId", id)
            body.addProperty("status", "ASSIGNING_DRIVER")
            body.addProperty("createdAt", now)
            body.addProperty("updatedAt", now)
            body.addProperty("price", q.get("price").asFloat)
            // The order keeps its distance in metres (the order details read metres) and the coupon as checked.
            body.addProperty("distance", q.get("distance").asFloat * 1000)
            body.addProperty("duration", q.get("duration").asInt)
            q.get("coupon")?.let { body.add("coupon", it) } ?: body.remove("coupon")
            orders[id] = body
            Response(200, JsonObject().apply { add("order", body) }.toString())
        },
        Route("GET", Regex("/order/v1/orders")) { req ->
            val userId = req.query["userId"]
            // A user's own orders; a guest (no user id) has none.
            val list = JsonArray().apply { orders.values.filter { userId != null && it.get("userId")?.asString == userId }.forEach { add(it) } }
            Response(200, JsonObject().apply { add("data", list) }.toString())
        },
        Route("GET", Regex("/order/v1/orders/([^/]+)")) { req ->
            // A food order is the food part's: it is given as one, with its type and status.
            FoodOrderRoutes.orders[req.params[0]]?.let { food ->
                return@Route BackendStandIn.ok(mapOf("order" to mapOf("orderId" to food.id, "orderType" to "FOOD_PURCHASE",
                    "status" to if (food.cancelled) "CANCELED" else FoodOrderRoutes.statuses[food.step], "price" to food.total)))
            }
            val order = orders[req.params[0]] ?: return@Route orderNotFound(req.params[0])
            // By the time the app asks a second time, a driver has taken an order that is looking for one,
            // unless its route is longer than any driver goes: then the search has expired.
            if (order.get("status")?.asString == "ASSIGNING_DRIVER" && (lookups.merge(req.params[0], 1, Int::plus) ?: 0) >= 2) {
                if (routeKm(order) > MAX_DRIVER_KM) order.addProperty("status", "EXPIRED") else match(order)
            }
            Response(200, JsonObject().apply { add("order", order) }.toString())
        },
        Route("POST", Regex("/order/v1/orders/([^/]+)/rating")) { req ->
            val order = orders[req.params[0]] ?: return@Route orderNotFound(req.params[0])
            if (order.get("status")?.asString != "COMPLETED") return@Route BackendStandIn.error(409, "Only a completed order can be rated")
            order.add("rating", req.json())
            Response(200, JsonObject().apply { addProperty("orderId", req.params[0]) }.toString())
        },
        Route("POST", Regex("/order/v1/orders/([^/]+)/cancel")) { req ->
            orders[req.params[0]] ?: return@Route orderNotFound(req.params[0])
            BackendStandIn.ok(mapOf("cancellationReason" to cancellationReasons.map { mapOf("code" to it.first, "description" to it.second) }))
        },
        Route("POST", Regex("/order/v1/orders/([^/]+)/cancel_reason")) { req ->
            val order = orders[req.params[0]] ?: return@Route orderNotFound(req.params[0])
            val code = req.json()?.asJsonObject?.entrySet()?.firstOrNull()?.value?.asString
            if (cancellationReasons.none { it.first == code }) return@Route BackendStandIn.error(400, "Unknown reason $code")
            order.addProperty("status", "CANCELLED")
            order.addProperty("statusCause", code)
            Response(200, "")
        },
        Route("POST", Regex("/order/v1/orders/([^/]+)/confirm")) { req ->
            val order = orders[req.params[0]] ?: return@Route orderNotFound(req.params[0])
            order.addProperty("priceConfirmed", true)
            Response(200, JsonObject().apply { addProperty("orderId", req.params[0]) }.toString())
        },
        Route("GET", Regex("/order/v1/orders-recent-delivery-memos")) { req -> memos(req) { it.get("deliveryMemo")?.asString } },
        Route("GET", Regex("/order/v1/orders-recent-address-memos")) { req ->
            memos(req) { o -> o.getAsJsonArray("to")?.firstOrNull()?.asJsonObject?.get("addressMemo")?.takeIf { !it.isJsonNull }?.asString }
        },
        Route("GET", Regex("/proxy/v1/map/distance")) { req ->
            fun lngLat(s: String?) = s?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
            val from = lngLat(req.query["origin"]) ?: return@Route BackendStandIn.error(400, "bad origin")
            val to = lngLat(req.query["destination"]) ?: return@Route BackendStandIn.error(400, "bad destination")
            val km = distanceKm(from[1], from[0], to[1], to[0])
            val leg = mapOf("distance" to (km * 1000).toFloat(), "duration" to (km / SPEED_KMH * 3600).toFloat())
            BackendStandIn.ok(mapOf("routes" to listOf(mapOf("legs" to listOf(leg)))))
        },
        Route("POST", Regex("/setting/v1/get-popup")) { req ->
            val page = req.json()?.asJsonObject?.get("page")?.asString
            val notice = page?.let { weatherNotices[it] }
            BackendStandIn.ok(mapOf("resultCode" to 0, "resultData" to notice?.let { mapOf("iconType" to it.first, "message" to it.second) }))
        },
        Route("GET", Regex("/setting/v1/get-force-update")) { req ->
            if (req.query["os"] != "android") return@Route BackendStandIn.ok(mapOf("forceUpdate" to null))
            BackendStandIn.ok(mapOf("forceUpdate" to mapOf("lastBuildVersion" to lastAndroidBuild, "minBuildVersion" to minAndroidBuild)))
        },
        Route("GET", Regex("/config/v1/remote-config")) { BackendStandIn.ok(configSettings() + remoteConfig) },
        Route("POST", Regex("/cs/v1/tickets")) { req ->
            val fields = Regex("name=\"([^\"]+)\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)").findAll(req.body)
                .associate { it.groupValues[1] to it.groupValues[2] }
            if (fields["userId"].isNullOrEmpty()) return@Route BackendStandIn.error(400, "userId is required")
            tickets += fields
            BackendStandIn.ok(mapOf("ticketId" to tickets.size))
        },
        Route("GET", Regex("/account/v1/user/([^/]+)")) { req ->
            val user = users[req.params[0]] ?: return@Route BackendStandIn.error(404, "No user ${req.params[0]}")
            Response(200, user.toString())
        },
        Route("POST", Regex("/account/v1/user/([^/]+)")) { req ->
            val body = req.json()?.asJsonObject ?: return@Route BackendStandIn.error(400, "no profile")
            body.addProperty("userId", req.params[0])
            if (!body.has("referenceId")) body.addProperty("referenceId", users[req.params[0]]?.get("referenceId")?.asString ?: "LM${100001 + users.size}")
            users[req.params[0]] = body
            Response(200, "")
        },
        Route("POST", Regex("/account/v1/users/login")) { req ->
            val userId = req.json()?.asJsonObject?.get("userId")?.asString
            if (userId == null || users[userId] == null) return@Route BackendStandIn.error(401, "No account $userId")
            val token = "tok-$userId-${sessions.size + 1}"
            sessions[token] = userId
            BackendStandIn.ok(mapOf("userId" to userId, "status" to "ACTIVE", "accessToken" to token, "tokenType" to "Bearer", "expiresIn" to 3600))
        },
        Route("POST", Regex("/account/v1/users/logout")) { req ->
            if (req.headers["authorization"].isNullOrEmpty()) BackendStandIn.error(401, "Not signed in") else Response(200, "")
        },
        // Every image address this backend gives out (splash, banners, icons, coupon book ...): a small plain PNG, its colour from the address.
        Route("GET", Regex("/.+\\.png")) { req -> Response(200, "", "image/png", plainImage(req.path.hashCode() and 0xFFFFFF)) },
    )

    private fun plainImage(rgb: Int): ByteArray {
        val image = java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 16) for (y in 0 until 16) image.setRGB(x, y, rgb)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }
}
