/*
 * Stand-in backend: the mart/grocery endpoints. The grocery site's token is issued per account
 * (a fresh token each time, lasting one hour) and kept, so a later call can check it; the grocery
 * site itself is a small page that names the page it was opened for and links each category tag
 * (lineman://app/mart/store/category/<tag>). The category screen gets
 * the categories of the asked tag (all without one); a store listing gets the stores of the asked
 * category, nearest first, PAGE_SIZE a page. An item page gets the item's price, stock, order limit
 * and description; the cart of a signed-in user (known by its bearer token) holds one store's items:
 * setting a quantity checks the stock and the limit, 0 takes the item out. The mart coupon book
 * gets the mart coupons, each checked against the user's cart total (its minimum spend). The
 * grocery best sellers are the goods sold most, most first, BEST_SELLERS of them.
 */
package backend

object MartRoutes : Routes {

    /** Tokens issued, token -> account id. */
    val tokens: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()
    private val counter = java.util.concurrent.atomic.AtomicInteger()

    class Category(val id: String, val name: String, val tags: Set<String>, val deepLink: String?)

    /** The mart's categories; a tag groups them (a store type, a campaign); a link is one a deep-link command opens (the categories of a tag, a restaurant of FoodRoutes). */
    val categories: MutableList<Category> = java.util.concurrent.CopyOnWriteArrayList(listOf(
        Category("c-fruit", "Fruit", setOf("fresh"), "lineman://app/mart/store/category/fruit"),
        Category("c-veg", "Vegetables", setOf("fresh"), "lineman://app/mart/store/category/vegetables"),
        Category("c-meals", "Ready meals", setOf("fresh", "meals"), "lineman://app/food/restaurant/detail/r1"),
        Category("c-drinks", "Drinks", setOf("drinks"), null),
        Category("c-home", "Household", emptySet(), null),
        Category("c-tropical", "Tropical fruit", setOf("fruit"), null),
        Category("c-citrus", "Citrus", setOf("fruit"), null),
        Category("c-greens", "Leafy greens", setOf("vegetables"), null),
        Category("c-herbs", "Herbs", setOf("vegetables"), null),
    ))

    private fun categories(req: Request): Response {
        val tag = req.query["tag"]?.takeIf { it.isNotEmpty() }
        return BackendStandIn.ok(categories.filter { tag == null || tag in it.tags }
            .map { mapOf("id" to it.id, "name" to it.name, "deepLink" to it.deepLink) })
    }

    class Store(val id: String, val name: String, val category: String, val km: Double, val items: List<String>)

    const val PAGE_SIZE = 3

    /** The mart's stores, each with a few of its items. */
    val stores: MutableList<Store> = java.util.concurrent.CopyOnWriteArrayList(listOf(
        Store("s-silom", "Silom Fresh", "fresh", 0.8, listOf("Mango", "Lime")),
        Store("s-ari", "Ari Greens", "fresh", 2.5, listOf("Kale")),
        Store("s-bangna", "Bangna Market", "fresh", 9.1, listOf("Durian", "Rambutan")),
        Store("s-thonglor", "Thonglor Organic", "fresh", 4.0, listOf("Spinach")),
        Store("s-drinks", "Drink Depot", "drinks", 1.2, listOf("Soda")),
    ))

    private fun stores(req: Request): Response {
        val category = req.query["category"]?.takeIf { it.isNotEmpty() }
        val page = req.query["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: return BackendStandIn.error(400, "page is required")
        val found = stores.filter { category == null || it.category == category }.sortedBy { it.km }
        val shown = found.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        return BackendStandIn.ok(mapOf(
            "stores" to shown.map { s ->
                mapOf("id" to s.id, "name" to s.name, "url" to "lineman://app/mart/store/${s.id}",
                    "items" to s.items.mapIndexed { i, name -> mapOf("id" to "${s.id}-$i", "name" to name) })
            },
            "hasMore" to (found.size > page * PAGE_SIZE),
        ))
    }

    class Item(val price: Double, val fullPrice: Double, val stock: Int, val limit: Int?, val description: String)

    /** Item details by "<store id>-<index in the store's items>". */
    val items: MutableMap<String, Item> = java.util.concurrent.ConcurrentHashMap(mapOf(
        "s-silom-0" to Item(45.0, 60.0, 5, 3, "Sweet ripe mango, about 400 g."),
        "s-silom-1" to Item(20.0, 20.0, 0, null, "Fresh lime, pack of 4."),
        "s-ari-0" to Item(35.5, 35.5, 12, null, "Curly kale, 250 g."),
    ))

    class CartLine(val storeId: String, val quantity: Int, val note: String)

    /** Carts by bearer token: item id -> line. */
    val carts: MutableMap<String, MutableMap<String, CartLine>> = java.util.concurrent.ConcurrentHashMap()

    private fun item(req: Request): Response {
        val (storeId, itemId) = req.params
        if (!itemId.startsWith("$storeId-")) return BackendStandIn.error(404, "no item $itemId in $storeId")
        val item = items[itemId] ?: return BackendStandIn.error(404, "no item $itemId")
        return BackendStandIn.ok(mapOf("price" to item.price, "fullPrice" to item.fullPrice, "description" to item.description,
            "stockQuantity" to item.stock, "quantityLimitPerOrder" to item.limit))
    }

    private fun setCartItem(req: Request): Response {
        val token = req.headers["authorization"]?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
            ?: return BackendStandIn.error(401, "sign in first")
        val itemId = req.params[0]
        val body = req.json()?.asJsonObject ?: return BackendStandIn.error(400, "no body")
        val storeId = body.get("storeId")?.takeIf { it.isJsonPrimitive }?.asString ?: return BackendStandIn.error(400, "storeId is required")
        val quantity = body.get("quantity")?.asInt ?: return BackendStandIn.error(400, "quantity is required")
        val item = items[itemId]?.takeIf { itemId.startsWith("$storeId-") } ?: return BackendStandIn.error(404, "no item $itemId")
        val cart = carts.getOrPut(token) { java.util.concurrent.ConcurrentHashMap() }
        when {
            quantity < 0 -> return BackendStandIn.error(400, "quantity can't be negative")
            quantity > item.stock -> return BackendStandIn.error(409, "Only ${item.stock} left")
            item.limit != null && quantity > item.limit -> return BackendStandIn.error(409, "At most ${item.limit} an order")
            cart.values.any { it.storeId != storeId } -> return BackendStandIn.error(409, "Your cart holds another store's items")
        }
        if (quantity == 0) cart.remove(itemId)
        else cart[itemId] = CartLine(storeId, quantity, body.get("note")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty())
        return BackendStandIn.ok(mapOf("itemCount" to cart.values.sumOf { it.quantity },
            "total" to cart.entries.sumOf { (id, line) -> (items[id]?.price ?: 0.0) * line.quantity }))
    }

    class Coupon(val code: String, val title: String, val minSpend: Double)

    val coupons: MutableList<Coupon> = java.util.concurrent.CopyOnWriteArrayList(listOf(
        Coupon("MART20", "20 THB off", 0.0),
        Coupon("MART50", "50 THB off mart orders above 300 THB", 300.0),
    ))

    private fun coupons(req: Request): Response {
        val token = req.headers["authorization"]?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
            ?: return BackendStandIn.error(401, "sign in first")
        val total = carts[token].orEmpty().entries.sumOf { (id, line) -> (items[id]?.price ?: 0.0) * line.quantity }
        return BackendStandIn.ok(coupons.map { c ->
            val short = c.minSpend - total
            mapOf("code" to c.code, "title" to c.title,
                "description" to if (c.minSpend > 0) "Minimum spend ${c.minSpend.toInt()} THB" else "No minimum spend",
                "validation" to if (short > 0) mapOf("status" to "WARN", "message" to "Add ${"%.2f".format(short)} THB more to use it")
                else mapOf("status" to "SUCCESS"))
        })
    }

    class Goods(val en: String, val th: String, val size: String, val unit: String, val sold: Int)

    const val BEST_SELLERS = 10

    val goods: MutableList<Goods> = java.util.concurrent.CopyOnWriteArrayList(listOf(
        Goods("Drinking water", "น้ำดื่ม", "600 ml", "bottle", 940),
        Goods("Eggs", "ไข่ไก่", "10", "pack", 1210),
        Goods("Jasmine rice", "ข้าวหอมมะลิ", "5 kg", "bag", 310),
        Goods("Fresh milk", "นมสด", "1 l", "bottle", 655),
        Goods("Instant noodles", "บะหมี่กึ่งสำเร็จรูป", "60 g", "pack", 0),
    ))

    private fun bestSellers(): Response = BackendStandIn.ok(mapOf("data" to goods.filter { it.sold > 0 }
        .sortedByDescending { it.sold }.take(BEST_SELLERS).map { g ->
            mapOf("item" to mapOf("en" to g.en, "th" to g.th), "size" to mapOf("en" to g.size, "th" to g.size),
                "unit" to mapOf("en" to g.unit, "th" to g.unit))
        }))

    private fun token(req: Request): Response {
        val accountId = req.json()?.asJsonObject?.get("accountId")?.takeIf { it.isJsonPrimitive }?.asLong
            ?: return BackendStandIn.error(400, "accountId is required")
        if (accountId <= 0) return BackendStandIn.error(404, "no account $accountId")
        val token = "gr-$accountId-${counter.incrementAndGet()}"
        tokens[token] = accountId
        return BackendStandIn.ok(mapOf("accessToken" to token, "tokenType" to "Bearer", "expiresIn" to 3600))
    }

    private fun site(req: Request): Response {
        val redirect = req.query["url"]
        val page = if (redirect.isNullOrEmpty()) "Mart home" else "Mart: $redirect"
        // each tag of the mart's categories, as the app link that opens its categories
        val links = categories.flatMap { it.tags }.distinct()
            .joinToString("") { "<li><a href=\"lineman://app/mart/store/category/$it\">$it</a></li>" }
        return Response(200, "<html><body><h1>$page</h1><ul>$links</ul></body></html>", "text/html")
    }

    override fun routes(): List<Route> = listOf(
        Route("POST", Regex("/groceries/v1/token")) { req -> token(req) },
        Route("GET", Regex("/groceries/web/?")) { req -> site(req) },
        Route("GET", Regex("/mart/v1/categories")) { req -> categories(req) },
        Route("GET", Regex("/mart/v1/stores")) { req -> stores(req) },
        Route("GET", Regex("/mart/v1/stores/([^/]+)/items/([^/]+)")) { req -> item(req) },
        Route("PUT", Regex("/mart/v1/cart/items/([^/]+)")) { req -> setCartItem(req) },
        Route("GET", Regex("/mart/v1/coupons")) { req -> coupons(req) },
        Route("GET", Regex("/grocery/v1/best-sellers")) { _ -> bestSellers() },
    )
}
