/*
 * Stand-in backend: the legacy delivery screens' own endpoints. The place search finds places of
 * its small gazetteer whose name or address holds every typed word, nearest to the caller's
 * position first when one is sent. The LINE friends list answers the friends each user has, by
 * display name. Customer support's inquiry categories are answered per service, as a tree.
 */
package backend

object LegacyScreenRoutes : Routes {

    class Place(val placeId: String, val name: String, val address: String, val lat: Double, val lng: Double)

    /** The places the search knows. */
    val places: MutableList<Place> = java.util.concurrent.CopyOnWriteArrayList(listOf(
        Place("pl-siam-paragon", "Siam Paragon", "991 Rama I Rd, Pathum Wan, Bangkok", 13.7462, 100.5347),
        Place("pl-siam-square", "Siam Square One", "388 Rama I Rd, Pathum Wan, Bangkok", 13.7449, 100.5331),
        Place("pl-silom-complex", "Silom Complex", "191 Silom Rd, Bang Rak, Bangkok", 13.7286, 100.5345),
        Place("pl-lumphini", "Lumphini Park", "Rama IV Rd, Pathum Wan, Bangkok", 13.7315, 100.5417),
        Place("pl-chatuchak", "Chatuchak Market", "Kamphaeng Phet 2 Rd, Chatuchak, Bangkok", 13.7999, 100.5500),
    ))

    class Friend(val mid: String, val displayName: String)

    /** The LINE friends of each user id. */
    val friends: MutableMap<String, List<Friend>> = java.util.concurrent.ConcurrentHashMap()

    private fun friendList(req: Request): Response {
        val list = friends[req.query["userId"].orEmpty()].orEmpty().sortedBy { it.displayName }
        return BackendStandIn.ok(mapOf("total" to list.size, "contacts" to list.map {
            mapOf("mid" to it.mid, "displayName" to it.displayName, "pictureUrl" to "", "statusMessage" to "")
        }))
    }

    private fun search(req: Request): Response {
        val words = req.query["query"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        if (words.isEmpty()) return BackendStandIn.error(400, "query is required")
        val lat = req.query["lat"]?.toDoubleOrNull()
        val lng = req.query["lng"]?.toDoubleOrNull()
        val found = places.filter { p -> words.all { w -> p.name.lowercase().contains(w) || p.address.lowercase().contains(w) } }
            .sortedBy { p -> if (lat != null && lng != null) SharedRoutes.distanceKm(lat, lng, p.lat, p.lng) else 0.0 }
            .map { p ->
                mapOf("placeId" to p.placeId, "name" to p.name, "formattedAddress" to "${p.name}, ${p.address}",
                    "coordinate" to mapOf("lat" to p.lat, "lng" to p.lng))
            }
        return BackendStandIn.ok(mapOf("result" to found))
    }

    class Category(val name: String, val children: List<Category> = emptyList())

    /** The inquiry categories of each service type (as the app sends it, lower case). */
    val csCategories: MutableMap<String, List<Category>> = java.util.concurrent.ConcurrentHashMap(mapOf(
        "food" to listOf(
            Category("Order problem", listOf(Category("Missing item"), Category("Wrong item"), Category("Late delivery", listOf(Category("Under 30 minutes"), Category("Over 30 minutes"))))),
            Category("Payment", listOf(Category("Charged twice"), Category("Refund"))),
            Category("Other"),
        ),
        "messenger" to listOf(
            Category("Parcel problem", listOf(Category("Damaged"), Category("Not delivered"))),
            Category("Driver", listOf(Category("Behaviour"), Category("Extra charge"))),
            Category("Other"),
        ),
        "convenience" to listOf(Category("Shopping problem", listOf(Category("Missing item"), Category("Wrong price"))), Category("Other")),
        "taxi" to listOf(Category("Trip problem", listOf(Category("Route"), Category("Fare"))), Category("Lost item"), Category("Other")),
    ))

    private fun tree(list: List<Category>): List<Map<String, Any>> = list.map { mapOf("name" to it.name, "categories" to tree(it.children)) }

    private fun categories(req: Request): Response {
        val service = req.query["serviceType"].orEmpty()
        val list = csCategories[service] ?: return BackendStandIn.error(404, "no categories for '$service'")
        return BackendStandIn.ok(mapOf("name" to service, "categories" to tree(list)))
    }

    /** Tickets of the inquiry form that has no order, as received. */
    val otherTickets: MutableList<com.google.gson.JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    private fun otherTicket(req: Request): Response {
        val ticket = req.json()?.asJsonObject ?: return BackendStandIn.error(400, "a ticket is required")
        val missing = listOf("userId", "type", "detail", "email", "phone").filter { ticket.get(it)?.asString.isNullOrBlank() }
        if (missing.isNotEmpty()) return BackendStandIn.error(400, "missing " + missing.joinToString())
        otherTickets += ticket
        return BackendStandIn.ok(mapOf("ticketId" to "OT-" + otherTickets.size, "type" to ticket.get("type").asString))
    }

    class Shop(val placeId: String, val name: String, val address: String, val postalCode: String, val lat: Double, val lng: Double)

    /** The grocery shops the map can find. */
    val shops: MutableList<Shop> = java.util.concurrent.CopyOnWriteArrayList(listOf(
        Shop("gs-siam", "Mini Mart Siam", "400 Rama I Rd, Pathum Wan", "10330", 13.7456, 100.5340),
        Shop("gs-ratchadamri", "Mini Mart Ratchadamri", "12 Ratchadamri Rd, Pathum Wan", "10330", 13.7440, 100.5400),
        Shop("gs-bang-phli", "Mini Mart Bang Phli", "88 Bang Na-Trat Rd, Bang Phli", "10540", 13.7460, 100.5360),
        Shop("gs-chatuchak", "Mini Mart Chatuchak", "5 Kamphaeng Phet Rd, Chatuchak", "10900", 13.7990, 100.5510),
    ))

    /** Shops within 3 km of the asked point, nearest first; distances in metres (from the user when the user's position is sent). */
    private fun nearbyShops(req: Request): Response {
        val lat = req.query["lat"]?.toDoubleOrNull() ?: return BackendStandIn.error(400, "lat and lng are required")
        val lng = req.query["lng"]?.toDoubleOrNull() ?: return BackendStandIn.error(400, "lat and lng are required")
        val userLat = req.query["currentLat"]?.toDoubleOrNull() ?: lat
        val userLng = req.query["currentLng"]?.toDoubleOrNull() ?: lng
        val found = shops.map { it to SharedRoutes.distanceKm(lat, lng, it.lat, it.lng) * 1000 }.filter { it.second <= 3000 }
            .sortedBy { it.second }
            .map { (s, d) ->
                mapOf("placeId" to s.placeId, "name" to s.name, "address" to s.address, "postalCode" to s.postalCode,
                    "location" to mapOf("lat" to s.lat, "lng" to s.lng), "distance" to d.toInt(),
                    "distanceFromCurrent" to (SharedRoutes.distanceKm(userLat, userLng, s.lat, s.lng) * 1000).toInt())
            }
        return BackendStandIn.ok(mapOf("results" to found))
    }

    override fun routes(): List<Route> = listOf(
        Route("GET", Regex("/grocery/v1/shops/nearby")) { req -> nearbyShops(req) },
        Route("POST", Regex("/cs/v1/tickets/others")) { req -> otherTicket(req) },
        Route("GET", Regex("/cs/v1/categories")) { req -> categories(req) },
        Route("GET", Regex("/proxy/v1/map/place/search")) { req -> search(req) },
        Route("GET", Regex("/lm-user/v1/line/friends")) { req -> friendList(req) },
    )
}
