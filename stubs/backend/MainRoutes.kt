/* Stand-in backend: the main screen's tabs — the home page for the caller's location, the on-going
 * order card, the order list, the More tab's menu and client config, and the price policy pages. */
package backend

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object MainRoutes : Routes {

    class Order(val id: String, val service: String, val title: String, val createdAtMillis: Long, val minutesToDeliver: Int, val canceled: Boolean = false)

    /** Where the home page is centred when the request carries no location (Bangkok centre). */
    private const val DEFAULT_LAT = 13.7466
    private const val DEFAULT_LNG = 100.5393
    private const val DELIVERY_RADIUS_KM = 10.0
    private const val PAGE_SIZE = 10

    /** The restaurants the food part serves (one list for the home and the food screens). */
    private val restaurants get() = FoodRoutes.restaurants

    private val FoodRoutes.Restaurant.cuisine get() = category.replaceFirstChar { it.uppercase() }

    /** The service tiles, each with a link a deep-link command of the app opens (no command opens the courier booking). */
    private val services = listOf("food" to "Food", "mart/store/category/fresh" to "Mart", "taxi" to "Taxi")

    /** The orders this backend knows; an order is on-going until its delivery time has passed. */
    val orders = mutableListOf(
        Order("LM-1001", "food", "Noodle Corner", System.currentTimeMillis() - 10 * 60_000L, 30),
        Order("LM-0998", "mart", "Mart groceries", System.currentTimeMillis() - 26 * 3_600_000L, 40),
        Order("LM-0995", "messenger", "Parcel to Silom", System.currentTimeMillis() - 50 * 3_600_000L, 45, canceled = true),
    )

    private fun status(order: Order, now: Long): String = when {
        order.canceled -> "canceled"
        now < order.createdAtMillis + order.minutesToDeliver * 60_000L -> "ongoing"
        else -> "completed"
    }

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 6371.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    private fun homePage(request: Request): Response {
        val lat = request.headers["x-lat"]?.toDoubleOrNull() ?: DEFAULT_LAT
        val lng = request.headers["x-lng"]?.toDoubleOrNull() ?: DEFAULT_LNG
        val nearby = restaurants
            .map { it to distanceKm(lat, lng, it.lat, it.lng) }
            .filter { it.second <= DELIVERY_RADIUS_KM }
            .sortedBy { it.second }
        val components = mutableListOf<Map<String, Any?>>(
            mapOf(
                "id" to "services", "class" to "section",
                "payload" to mapOf("title" to "Services", "items" to services.map { (key, name) ->
                    mapOf("title" to name, "deeplink" to "lineman://app/$key")
                }),
            ),
        )
        components += mapOf(
            "id" to "nearby", "class" to "section",
            "payload" to mapOf(
                "title" to if (nearby.isEmpty()) "No restaurants deliver here yet" else "Restaurants near you",
                "items" to nearby.map { (r, km) ->
                    mapOf(
                        "title" to r.name,
                        "subtitle" to "${r.cuisine} · ${(km * 10).roundToInt() / 10.0} km",
                        "deeplink" to "lineman://app/food/restaurant/detail/${r.id}",
                    )
                },
            ),
        )
        return BackendStandIn.ok(mapOf("data" to mapOf("itemCount" to nearby.size), "root" to mapOf("id" to "home", "components" to components)))
    }

    private fun orderJson(order: Order, now: Long) = mapOf(
        "orderId" to order.id,
        "service" to order.service,
        "title" to order.title,
        "status" to status(order, now),
        "createdAt" to order.createdAtMillis,
        "deeplink" to "lineman://order/${order.service}/${order.id}",
    )

    private fun onGoingCard(): Response {
        val now = System.currentTimeMillis()
        val order = orders.filter { status(it, now) == "ongoing" }.maxByOrNull { it.createdAtMillis }
            ?: return BackendStandIn.ok(mapOf("data" to null))
        val minutesLeft = ((order.createdAtMillis + order.minutesToDeliver * 60_000L - now) / 60_000L).coerceAtLeast(1)
        return BackendStandIn.ok(mapOf("data" to orderJson(order, now) + ("status" to "Arriving in $minutesLeft min")))
    }

    /** status: ongoing / completed / canceled (empty = all); orderType: a service or empty; page from 1. */
    private fun orderList(request: Request): Response {
        val now = System.currentTimeMillis()
        val status = request.query["status"].orEmpty()
        val types = request.query["orderType"].orEmpty().split(',').filter { it.isNotEmpty() }
        val page = request.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val matching = orders
            .filter { status.isEmpty() || status(it, now).equals(status, ignoreCase = true) }
            .filter { types.isEmpty() || it.service in types }
            .sortedByDescending { it.createdAtMillis }
        val pageItems = matching.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        return BackendStandIn.ok(mapOf("data" to mapOf(
            "orders" to pageItems.map { orderJson(it, now) },
            "page" to page,
            "hasNext" to (matching.size > page * PAGE_SIZE),
        )))
    }

    /** The More tab's help entries, in the caller's language (X-Lang). */
    private fun settingMenu(request: Request): Response {
        val thai = request.headers["x-lang"].orEmpty().startsWith("th")
        val menus = listOf(
            Triple("help_center", if (thai) "ศูนย์ช่วยเหลือ" else "Help center", "/help"),
            Triple("terms", if (thai) "ข้อกำหนดการใช้งาน" else "Terms of service", "/terms"),
            Triple("privacy", if (thai) "นโยบายความเป็นส่วนตัว" else "Privacy policy", "/privacy"),
        )
        return BackendStandIn.ok(mapOf("menus" to menus.map { (id, title, path) ->
            mapOf("id" to id, "title" to title, "url" to BackendStandIn.url().trimEnd('/') + path)
        }))
    }

    private fun clientConfig(request: Request): Response =
        BackendStandIn.ok(mapOf("facebookEnabled" to (request.headers["x-platform"].orEmpty().lowercase() != "huawei")))

    /** Pages of each service's price policy; a franchise has its own pages on top of food's. */
    private val policyPages = mapOf("food" to 2, "convenience" to 1, "messenger" to 1)
    private val franchisePages = mapOf("f1" to 1)

    /** serviceType empty = every service; franchiseId picks a franchise's pages; the images are in the caller's language. */
    private fun pricePolicies(request: Request): Response {
        val service = request.query["serviceType"].orEmpty()
        val franchise = request.query["franchiseId"].orEmpty()
        val locale = request.query["locale"].orEmpty().ifEmpty { "en" }
        val pages = mutableListOf<String>()
        franchisePages[franchise]?.let { n -> (1..n).forEach { pages += "franchise-$franchise-$it" } }
        policyPages.filterKeys { service.isEmpty() || it == service }.forEach { (name, n) -> (1..n).forEach { pages += "$name-$it" } }
        return BackendStandIn.ok(pages.map { mapOf("imageUrl" to BackendStandIn.url() + "policy/images/$it-$locale.png") })
    }

    /**
     * The legacy home's banner sections for a place: a large section with a deal banner for each
     * restaurant that delivers there (nearest first, linking to its page) and, everywhere, the
     * rider safety page (a web page). Deals run from today for a week.
     */
    private fun mainBanners(request: Request): Response {
        val lat = request.query["lat"]?.toDoubleOrNull() ?: DEFAULT_LAT
        val lng = request.query["lng"]?.toDoubleOrNull() ?: DEFAULT_LNG
        val now = System.currentTimeMillis() / 1000
        val deals = restaurants
            .map { it to distanceKm(lat, lng, it.lat, it.lng) }
            .filter { it.second <= DELIVERY_RADIUS_KM }
            .sortedBy { it.second }
            .map { (r, _) ->
                mapOf(
                    "id" to "deal-${r.id}", "title" to "${r.name}: 20% off", "detail2" to r.cuisine,
                    "image" to mapOf("androidUrl" to BackendStandIn.url() + "images/banner/${r.id}.png"),
                    "link" to mapOf("type" to "DEEPLINK", "url" to "lineman://app/food/restaurant/detail/${r.id}"),
                    "startDate" to mapOf("epoch" to now), "endDate" to mapOf("epoch" to now + 7 * 86_400),
                )
            }
        val safety = mapOf(
            "id" to "rider-safety", "title" to "Ride safe with us", "detail2" to "News",
            "image" to mapOf("androidUrl" to BackendStandIn.url() + "images/banner/safety.png"),
            "link" to mapOf("type" to "EXTERNAL", "url" to BackendStandIn.url() + "web/notice/rider_safety"),
        )
        return BackendStandIn.ok(mapOf("message" to listOf(
            mapOf("name" to "Deals near you", "description" to "", "viewType" to "MAIN_LARGE", "banners" to deals + safety),
        )))
    }

    /** The consent documents and their current versions. */
    private val consentDocuments = mapOf("terms_of_service" to 3.0, "privacy_policy" to 2.0, "pdpa" to 1.0)

    private fun consents(request: Request): Response {
        val type = request.query["type"]
        val list = consentDocuments.filterKeys { type == null || it == type }
            .map { (t, v) -> mapOf("type" to t, "version" to v, "url" to BackendStandIn.url() + "web/legal/$t?v=$v") }
        return BackendStandIn.ok(mapOf("consents" to list))
    }

    private fun legalPage(request: Request, type: String = request.path.substringAfterLast('/')): Response {
        val version = consentDocuments[type] ?: return BackendStandIn.error(404, "no document $type")
        return Response(200, "<html><body><h1>${type.replace('_', ' ')}</h1><p>Version $version</p></body></html>", "text/html")
    }

    /** The More tab's pages: the help center lists its topics; terms and privacy are the current legal documents. */
    private fun menuPage(request: Request): Response = when (request.path) {
        "/terms" -> legalPage(request, "terms_of_service")
        "/privacy" -> legalPage(request, "privacy_policy")
        else -> Response(200, "<html><body><h1>Help center</h1><ul>" + listOf("Orders and delivery", "Payments and refunds", "Your account")
            .joinToString("") { "<li>$it</li>" } + "</ul></body></html>", "text/html")
    }

    /** The display names users saved, by user id. */
    val displayNames = mutableMapOf<String, String>()

    private fun updateProfile(request: Request): Response {
        val userId = request.params[0]
        val name = request.json()?.asJsonObject?.get("displayName")?.takeIf { it.isJsonPrimitive }?.asString?.trim()
        if (name.isNullOrEmpty() || name.length > 50) return BackendStandIn.error(400, "display name must be 1 to 50 characters")
        displayNames[userId] = name
        return BackendStandIn.ok(mapOf("userId" to userId, "displayName" to name))
    }

    /** The notice board's pages: the legal notices list the libraries the app is built on. */
    private val notices = mapOf(
        "rider_safety" to listOf("Wear your helmet", "Share your trip with a friend"),
        "elmedex_legal_notices_android" to listOf("AndroidX (Apache 2.0)", "Kotlin (Apache 2.0)", "Retrofit (Apache 2.0)", "Glide (BSD)"),
    )

    private fun noticePage(request: Request): Response {
        val key = request.path.substringAfterLast('/')
        val items = notices[key] ?: return BackendStandIn.error(404, "no notice $key")
        return Response(200, "<html><body><ul>" + items.joinToString("") { "<li>$it</li>" } + "</ul></body></html>", "text/html")
    }

    /** Each user's PDPA answers: consent type to (version, enabled). */
    val pdpaConsents = mutableMapOf<String, MutableMap<String, Pair<Double, Boolean>>>()

    private fun updatePdpa(request: Request): Response {
        val versions = request.json()?.asJsonObject?.getAsJsonObject("pdpaVersion") ?: return BackendStandIn.error(400, "pdpaVersion missing")
        val answers = pdpaConsents.getOrPut(request.params[0]) { mutableMapOf() }
        for ((type, data) in versions.entrySet()) {
            val version = data.asJsonObject.get("version")?.asDouble ?: return BackendStandIn.error(400, "version missing for $type")
            val current = consentDocuments[type] ?: return BackendStandIn.error(400, "unknown consent $type")
            if (version != current) return BackendStandIn.error(409, "$type is at version $current")
            answers[type] = version to (data.asJsonObject.get("enabled")?.asBoolean ?: false)
        }
        return Response(200, "")
    }

    /** The consent versions each user agreed to. */
    val agreedConsents = mutableMapOf<String, MutableMap<String, Double>>()

    private fun updateConsents(request: Request): Response {
        val list = request.json()?.asJsonObject?.getAsJsonArray("consents") ?: return BackendStandIn.error(400, "consents missing")
        val agreed = agreedConsents.getOrPut(request.params[0]) { mutableMapOf() }
        for (item in list) {
            val type = item.asJsonObject.get("type")?.asString ?: return BackendStandIn.error(400, "type missing")
            val version = item.asJsonObject.get("version")?.asDouble ?: return BackendStandIn.error(400, "version missing")
            if (consentDocuments[type] != version) return BackendStandIn.error(409, "$type is not at version $version")
            agreed[type] = version
        }
        return Response(200, "")
    }

    /** The analytics ids (AppsFlyer id, Firebase app instance id) each signed-in user's app sent, by access token. */
    val analyticsIds: MutableMap<String, MutableMap<String, String>> = java.util.concurrent.ConcurrentHashMap()

    override fun routes(): List<Route> = listOf(
        // Each id sent is kept under the caller's token; a call without a token is refused.
        Route("POST", Regex("/user/v1/analytics-ids")) { req ->
            val token = req.headers["authorization"]?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
                ?: return@Route BackendStandIn.error(401, "sign in first")
            val ids = analyticsIds.getOrPut(token) { java.util.concurrent.ConcurrentHashMap() }
            req.json()?.asJsonObject?.entrySet()?.forEach { (k, v) -> ids[k] = v.asString }
            BackendStandIn.ok(ids)
        },
        Route("PUT", Regex("/account/v1/user/([^/]+)/consents")) { updateConsents(it) },
        Route("PUT", Regex("/account/v1/user/([^/]+)/pdpa")) { updatePdpa(it) },
        Route("GET", Regex("/web/notice/[A-Za-z0-9_]+")) { noticePage(it) },
        Route("PUT", Regex("/account/v1/user/([^/]+)/profile")) { updateProfile(it) },
        Route("GET", Regex("/account/v1/consents")) { consents(it) },
        Route("GET", Regex("/web/legal/[a-z_]+")) { legalPage(it) },
        Route("GET", Regex("/(help|terms|privacy)")) { menuPage(it) },
        Route("GET", Regex("/policy/v1/policies")) { pricePolicies(it) },
        Route("GET", Regex("/mobile/view/home/page")) { homePage(it) },
        Route("GET", Regex("/api/v1/main/banners")) { mainBanners(it) },
        Route("GET", Regex("/mobile/view/order/ongoing/card")) { onGoingCard() },
        Route("GET", Regex("/mobile/view/orders")) { orderList(it) },
        Route("GET", Regex("/lm-csc/v1/client/menu/settings")) { settingMenu(it) },
        Route("GET", Regex("/lm-csc/v1/client/config")) { clientConfig(it) },
    )
}
