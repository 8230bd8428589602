/* Stand-in backend: food restaurants (list with search text or the key of a category or campaign they are in, open-only filter and sort) and their menus with options and prices,
 * their reviews, the user's favourites (per user) and share links,
 * and each restaurant's detail with its order limits (cash, RLP, items) and whether it takes RLP; the food home's sections
 * (categories and banners near the point), the service-area check, the user's experiment settings and the restaurants
 * ordered from before (from FoodOrderRoutes' orders); a franchise's branch closest to a point. */
package backend

import kotlin.math.cos
import kotlin.math.sqrt

/**
 * Serves fixed in-memory restaurants, menus, reviews and branches through regex routes, each
 * reading path captures from request.params and query or JSON body values, then wrapping results
 * with BackendStandIn.ok or a 404 from BackendStandIn.error. Distances use a flat approximation of
 * 111 km per degree, with longitude scaled by the cosine of the request's latitude, and are 0 when
 * the request has no point, so the default distance sort then keeps declaration order. near()
 * returns every restaurant when the point is missing or exactly 0,0, otherwise those within 30 km,
 * nearest first, and it feeds the landing, brands, trending and service-area routes. The
 * favourites map and the experiment settings are the only mutable state here; favourites are keyed
 * by the Authorization header, and adding a restaurant again moves it to the front. Recent
 * restaurants walk FoodOrderRoutes.orders' values in reverse and keep each restaurant once.
 */
object FoodRoutes : Routes {
    class OptionValue(val name: String, val displayName: String, val additionalPrice: Double)
    class Option(val name: String, val displayName: String, val minSelect: Int, val maxSelect: Int, val values: List<OptionValue>)
    class MenuItem(val id: String, val name: String, val price: Double, val category: String, val options: List<Option> = emptyList())
    class Restaurant(val id: String, val name: String, val category: String, val lat: Double, val lng: Double, val rating: Double, val open: Boolean, val menu: List<MenuItem>,
        val limits: Map<String, Int> = emptyMap(), val rlp: Boolean = false, val type: String = "SOCIAL", val photoMenu: Boolean = false,
        val campaigns: Set<String> = emptySet())

    private val spicy = Option("spicy", "Spiciness", 1, 1, listOf(OptionValue("mild", "Mild", 0.0), OptionValue("hot", "Hot", 0.0)))
    private val extras = Option("extras", "Extras", 0, 2, listOf(OptionValue("egg", "Fried egg", 10.0), OptionValue("pork", "Extra pork", 20.0), OptionValue("rice", "Extra rice", 5.0)))
    private val size = Option("size", "Size", 1, 1, listOf(OptionValue("s", "Small", 0.0), OptionValue("l", "Large", 15.0)))

    val restaurants = listOf(
        Restaurant("r1", "Basil Kitchen", "thai", 13.7466, 100.5393, 4.6, true, listOf(
            MenuItem("m11", "Pad Kra Pao", 60.0, "Rice", listOf(spicy, extras)),
            MenuItem("m12", "Green Curry", 80.0, "Curry", listOf(spicy)),
            MenuItem("m13", "Thai Iced Tea", 35.0, "Drinks", listOf(size))),
            limits = mapOf("CURRENCY" to 500, "CURRENCY_RLP" to 2000, "ITEM" to 10), rlp = true, photoMenu = true, campaigns = setOf("halfhalf")),
        Restaurant("r2", "Noodle Corner", "noodles", 13.7563, 100.5018, 4.2, true, listOf(
            MenuItem("m21", "Boat Noodles", 50.0, "Noodles", listOf(size)),
            MenuItem("m22", "Tom Yum Noodles", 65.0, "Noodles", listOf(spicy, extras))),
            limits = mapOf("CURRENCY" to 300, "ITEM" to 5)),
        Restaurant("r3", "Sweet Mango", "dessert", 13.7308, 100.5695, 4.8, false, listOf(
            MenuItem("m31", "Mango Sticky Rice", 90.0, "Dessert"),
            MenuItem("m32", "Coconut Ice Cream", 45.0, "Dessert", listOf(extras))), type = "FRANCHISE"),
    )

    class Branch(val id: String, val lat: Double, val lng: Double, val open: Boolean)

    /** Each franchise's branches (by the franchise's restaurant id). */
    val branches = mapOf("r3" to listOf(Branch("r3-siam", 13.7455, 100.5340, true), Branch("r3-ekkamai", 13.7308, 100.5695, false)))

    /** A branch delivers to points within this many km of it. */
    private const val BRANCH_RADIUS_KM = 10.0

    /** Rough distance in km from the request's point, or 0 when the request has none. */
    private fun distance(r: Restaurant, request: Request): Double = distance(r.lat, r.lng, request)

    private fun distance(pointLat: Double, pointLng: Double, request: Request): Double {
        val lat = request.query["spatialInfo.coordinate.latitude"]?.toDoubleOrNull() ?: request.query["lat"]?.toDoubleOrNull() ?: return 0.0
        val lng = request.query["spatialInfo.coordinate.longitude"]?.toDoubleOrNull() ?: request.query["lng"]?.toDoubleOrNull() ?: return 0.0
        val dy = (pointLat - lat) * 111.0
        val dx = (pointLng - lng) * 111.0 * cos(Math.toRadians(lat))
        return sqrt(dx * dx + dy * dy)
    }

    private fun matches(r: Restaurant, q: String?): Boolean = q.isNullOrBlank() ||
        r.name.contains(q, true) || r.category.contains(q, true) || r.menu.any { it.name.contains(q, true) } || q in r.campaigns

    private fun summary(r: Restaurant, request: Request) = mapOf(
        "id" to r.id, "name" to r.name, "category" to r.category, "rating" to r.rating, "isOpen" to r.open,
        "distance" to Math.round(distance(r, request) * 100) / 100.0,
        "minPrice" to r.menu.minOf { it.price },
        "coordinate" to mapOf("latitude" to r.lat, "longitude" to r.lng),
    )

    private fun detail(r: Restaurant, request: Request) = summary(r, request) + mapOf(
        "menu" to r.menu.groupBy { it.category }.map { (category, items) ->
            mapOf("name" to category, "items" to items.map { item ->
                mapOf("id" to item.id, "name" to item.name, "price" to item.price,
                    "options" to item.options.map { o ->
                        mapOf("name" to o.name, "displayName" to o.displayName, "minSelect" to o.minSelect, "maxSelect" to o.maxSelect,
                            "values" to o.values.map { mapOf("name" to it.name, "displayName" to it.displayName, "additionalPrice" to it.additionalPrice) })
                    })
            })
        },
    )

    /** The detail the food screens read: status, order limits, RLP, and the menu by category. */
    private fun mobileDetail(r: Restaurant) = mapOf("data" to mapOf(
        "id" to r.id, "name" to r.name, "type" to "SOCIAL", "status" to if (r.open) "OPEN" else "CLOSED", "rating" to r.rating,
        "categories" to listOf(r.category), "coordinate" to mapOf("latitude" to r.lat, "longitude" to r.lng),
        "limitations" to r.limits.map { (type, value) -> mapOf("type" to type, "value" to value) },
        "delivery" to mapOf("payments" to mapOf("rlp" to r.rlp)),
        "multiplePickupDetails" to FoodOrderRoutes.multiplePickupDetails(),
        "menuCategories" to r.menu.groupBy { it.category }.map { (category, items) ->
            mapOf("name" to category, "items" to items.map { item ->
                mapOf("id" to item.id, "name" to item.name, "price" to item.price, "options" to item.options.map { o ->
                    mapOf("name" to o.name, "displayName" to o.displayName, "minSelect" to o.minSelect, "maxSelect" to o.maxSelect,
                        "values" to o.values.map { mapOf("name" to it.name, "displayName" to it.displayName, "additionalPrice" to it.additionalPrice) })
                })
            })
        },
        "photoMenus" to photoPages(r).map { mapOf("name" to it["title"]) },
    ))

    /** A restaurant with a photo menu has one photographed page per menu category, listing its dishes and prices. */
    private fun photoPages(r: Restaurant): List<Map<String, String>> = if (!r.photoMenu) emptyList() else
        r.menu.groupBy { it.category }.entries.mapIndexed { i, (category, items) ->
            mapOf("title" to "$category: " + items.joinToString(", ") { "${it.name} ${it.price.toInt()}" },
                "imageUrl" to "${BackendStandIn.url()}img/${r.id}-menu-${i + 1}.png")
        }

    class Review(val id: String, val restaurantId: String, val rating: Int, val text: String)

    /** What diners wrote of the restaurants (a review may have a rating only). */
    val reviews = listOf(
        Review("rv1", "r1", 5, "Spicy and fresh, just right."), Review("rv2", "r1", 4, "Generous portions, a bit slow."), Review("rv3", "r1", 3, ""),
        Review("rv4", "r2", 4, "Rich broth."),
    )

    /** Each user's favourite restaurants (by Authorization header, "" when none is sent), newest first (a test may change them). */
    val favorites = mutableMapOf<String, MutableList<String>>()

    private fun favoritesOf(request: Request) = favorites.getOrPut(request.headers["authorization"].orEmpty()) { mutableListOf() }

    /** The restaurant a favourite or share request names. */
    private fun favoriteId(request: Request) = request.json()?.asJsonObject?.get("restaurantId")?.asString

    /** The experiment settings every user is assigned (a test may change them). */
    val experiments = mutableMapOf<String, Any>("food_show_popular_restaurants" to true)

    /** Restaurants within this many km of a point deliver there. */
    private const val SERVICE_RADIUS_KM = 30.0

    private fun near(request: Request, lat: Double?, lng: Double?): List<Restaurant> {
        if (lat == null || lng == null || (lat == 0.0 && lng == 0.0)) return restaurants
        val probe = Request(request.method, request.path, mapOf("lat" to "$lat", "lng" to "$lng"), request.headers, "", emptyList())
        return restaurants.filter { distance(it, probe) <= SERVICE_RADIUS_KM }.sortedBy { distance(it, probe) }
    }

    /** The food home's sections near the request's point: a category per cuisine there, a large banner per open restaurant by rating. */
    private fun landing(request: Request): Response {
        val around = near(request, request.query["lat"]?.toDoubleOrNull(), request.query["lng"]?.toDoubleOrNull())
        return BackendStandIn.ok(mapOf(
            "category" to around.map { it.category }.distinct().map { c ->
                mapOf("id" to c, "key" to c, "name" to c.replaceFirstChar { it.uppercase() }, "iconUrl" to "${BackendStandIn.url()}img/$c.png")
            },
            "restaurantLargeBanner" to around.filter { it.open }.sortedByDescending { it.rating }.map {
                mapOf("id" to it.id, "title" to it.name, "detail" to "★ ${it.rating}", "image" to mapOf("androidUrl" to "${BackendStandIn.url()}img/${it.id}.png"))
            },
            "restaurantSmallBanner" to around.map {
                mapOf("id" to "promo-${it.id}", "title" to it.name, "detail" to "${it.menu.size} dishes from ${it.menu.minOf { m -> m.price }.toInt()} THB",
                    "image" to mapOf("androidUrl" to "${BackendStandIn.url()}img/promo-${it.id}.png"),
                    "text" to if (it.open) null else mapOf("title" to "Closed", "color" to "#FFFFFF", "backgroundColor" to "#888888"))
            },
            "collection" to around.filter { it.open && it.rating >= 4.5 }.map { it.category }.distinct().mapIndexed { i, c ->
                mapOf("id" to c, "title" to "Top rated " + c.replaceFirstChar { it.uppercase() }, "description" to "Open now, rated 4.5 or more", "ordering" to i)
            },
        ))
    }

    /** Restaurants for the request: its search text, open-only flag and sort, one page of page.size. */
    private fun list(request: Request): Response {
        val q = request.query["q"] ?: request.query["keyword"]
        val openOnly = request.query["features.open"] == "true"
        var found = restaurants.filter { matches(it, q) && (!openOnly || it.open) }
        found = when (request.query["sort.type"]) {
            "popular", "rating" -> found.sortedByDescending { it.rating }
            else -> found.sortedBy { distance(it, request) }
        }
        val size = request.query["page.size"]?.toIntOrNull() ?: 20
        val page = request.query["page.number"]?.toIntOrNull() ?: 1
        val items = found.drop((page - 1).coerceAtLeast(0) * size).take(size)
        return BackendStandIn.ok(mapOf("total" to found.size, "page" to page, "data" to items.map { summary(it, request) }))
    }

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/mobile/food/restaurants/([^/]+)/menus/search")) { request ->
            val r = restaurants.firstOrNull { it.id == request.params[0] } ?: return@Route BackendStandIn.error(404, "no restaurant ${request.params[0]}")
            val keyword = request.query["keyword"].orEmpty().trim()
            BackendStandIn.ok(mapOf("data" to r.menu.filter { keyword.isNotEmpty() && (it.name.contains(keyword, true) || it.category.contains(keyword, true)) }
                .map { mapOf("id" to it.id, "name" to it.name, "price" to it.price) }))
        },
        Route("GET", Regex("/mobile/food/restaurants/([^/]+)/photo-menus")) { request ->
            val r = restaurants.firstOrNull { it.id == request.params[0] } ?: return@Route BackendStandIn.error(404, "no restaurant ${request.params[0]}")
            BackendStandIn.ok(mapOf("data" to photoPages(r)))
        },
        Route("GET", Regex("/mobile/food/restaurants/([^/]+)")) { request ->
            val r = restaurants.firstOrNull { it.id == request.params[0] } ?: return@Route BackendStandIn.error(404, "no restaurant ${request.params[0]}")
            BackendStandIn.ok(mobileDetail(r))
        },
        Route("GET", Regex("/lm-restaurant/api/v2/restaurants")) { list(it) },
        Route("GET", Regex("/lm-restaurant/api/v1/landing")) { landing(it) },
        Route("GET", Regex("/lm-restaurant/franchises/([^/]+)/branch")) { request ->
            val closest = branches[request.params[0]].orEmpty().map { it to distance(it.lat, it.lng, request) }
                .filter { it.second <= BRANCH_RADIUS_KM }.minByOrNull { it.second }?.first
                ?: return@Route BackendStandIn.error(404, "no branch of ${request.params[0]} delivers here")
            BackendStandIn.ok(mapOf("branch" to closest.id, "branchOpened" to closest.open))
        },
        Route("GET", Regex("/lm-restaurant/brands")) { request ->
            BackendStandIn.ok(near(request, request.query["lat"]?.toDoubleOrNull(), request.query["lng"]?.toDoubleOrNull()).filter { it.type == "FRANCHISE" }.map {
                mapOf("id" to it.id, "displayName" to it.name, "deepLinkUrl" to "lineman://app/food/restaurant/detail/${it.id}")
            })
        },
        Route("GET", Regex("/lm-restaurant/trending/restaurants")) { request ->
            BackendStandIn.ok(near(request, request.query["lat"]?.toDoubleOrNull(), request.query["lng"]?.toDoubleOrNull()).filter { it.open }
                .sortedByDescending { it.rating }.map { mapOf("id" to it.id, "name" to it.name, "rating" to it.rating) })
        },
        Route("POST", Regex("/lm-restaurant/favorite/add")) { request ->
            val r = restaurants.firstOrNull { it.id == favoriteId(request) } ?: return@Route BackendStandIn.error(404, "no restaurant ${favoriteId(request)}")
            favoritesOf(request).apply { remove(r.id); add(0, r.id) }
            BackendStandIn.ok(mapOf("restaurantId" to r.id))
        },
        Route("DELETE", Regex("/lm-restaurant/favorite/remove")) { request ->
            if (!favoritesOf(request).remove(favoriteId(request))) return@Route BackendStandIn.error(404, "not a favourite: ${favoriteId(request)}")
            BackendStandIn.ok(mapOf("restaurantId" to favoriteId(request)))
        },
        Route("GET", Regex("/mobile/food/restaurant/([^/]+)/reviews")) { request ->
            val rating = request.query["rating"]?.toIntOrNull()
            val withText = request.query["hasBody"] == "true"
            BackendStandIn.ok(mapOf("data" to reviews.filter { it.restaurantId == request.params[0] && (rating == null || it.rating == rating) && (!withText || it.text.isNotBlank()) }
                .map { mapOf("id" to it.id, "rating" to it.rating, "text" to it.text) }))
        },
        Route("POST", Regex("/lm-csc/v1/share/restaurant")) { request ->
            val r = restaurants.firstOrNull { it.id == favoriteId(request) } ?: return@Route BackendStandIn.error(404, "no restaurant ${favoriteId(request)}")
            BackendStandIn.ok(mapOf("url" to "lineman://app/food/restaurant/detail/${r.id}?name=" + java.net.URLEncoder.encode(r.name, "UTF-8")))
        },
        Route("GET", Regex("/lm-restaurant/favorite/([^/]+)/info")) { request ->
            if (request.params[0] !in favoritesOf(request)) return@Route BackendStandIn.error(404, "not a favourite: ${request.params[0]}")
            BackendStandIn.ok(mapOf("restaurantId" to request.params[0]))
        },
        Route("GET", Regex("/lm-restaurant/api/v2/favorites")) { request ->
            val size = request.query["limit"]?.toIntOrNull() ?: 20
            val page = request.query["page"]?.toIntOrNull() ?: 1
            val found = favoritesOf(request).mapNotNull { id -> restaurants.firstOrNull { it.id == id } }
            BackendStandIn.ok(mapOf("total" to found.size, "data" to found.drop((page - 1).coerceAtLeast(0) * size).take(size).map {
                summary(it, request) + ("pageUrl" to "lineman://app/food/restaurant/detail/${it.id}")
            }))
        },
        Route("POST", Regex("/mobile/lm-polygon/v1/polygon/food/destination-address")) { request ->
            val body = request.json()?.asJsonObject
            val inside = near(request, body?.get("lat")?.asDouble, body?.get("lng")?.asDouble).isNotEmpty()
            BackendStandIn.ok(mapOf("data" to mapOf("isInPolygon" to inside)))
        },
        Route("GET", Regex("/lm-rgb/api/v1/exp-remote-config")) { BackendStandIn.ok(experiments) },
        Route("GET", Regex("/lm-restaurant/api/v1/restaurants/recent")) {
            val ids = FoodOrderRoutes.orders.values.reversed().map { it.restaurantId }.distinct()
            BackendStandIn.ok(ids.mapNotNull { id -> restaurants.firstOrNull { it.id == id } }
                .map { mapOf("id" to it.id, "name" to it.name, "type" to it.type, "deeplink" to "") })
        },
        Route("GET", Regex("/lm-restaurant/restaurants")) { list(it) },
        Route("GET", Regex("/lm-restaurant/restaurant/([^/]+)")) { request ->
            val r = restaurants.firstOrNull { it.id == request.params[0] } ?: return@Route BackendStandIn.error(404, "no restaurant ${request.params[0]}")
            BackendStandIn.ok(detail(r, request))
        },
    )
}
